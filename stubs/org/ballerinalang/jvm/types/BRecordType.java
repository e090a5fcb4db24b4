/* Stand-in for the language runtime's record type (outside code, not served by any registry). */
package org.ballerinalang.jvm.types;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A record type: its fields in declared order and, for an open record, the type of any other field
 * (null for a closed record).
 */
public class BRecordType extends BType {
    public BType restFieldType;
    public final boolean sealed;
    private Map<String, BField> fields = new LinkedHashMap<>();

    public BRecordType(String typeName, BPackage pkg, int flags, boolean sealed, int typeFlags) {
        super(typeName, pkg);
        this.sealed = sealed;
    }

    public Map<String, BField> getFields() {
        return fields;
    }

    public void setFields(Map<String, BField> fields) {
        this.fields = fields;
    }
}

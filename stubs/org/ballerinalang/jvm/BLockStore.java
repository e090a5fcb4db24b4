/* Stand-in for the language runtime's lock store (outside code, not served by any registry). */
package org.ballerinalang.jvm;

/**
 * The store of a module's named locks. This module takes no lock, so the store stays empty.
 */
public class BLockStore {
}

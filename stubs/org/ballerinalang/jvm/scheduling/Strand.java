/* Stand-in for the language runtime's strand (outside code, not served by any registry). */
package org.ballerinalang.jvm.scheduling;

import java.util.Map;

/**
 * A logical thread of the language. A resumable function that yields saves its locals in a frame
 * on frames[resumeIndex++]; when the strand runs again, the function pops that frame to resume.
 */
public class Strand {
    public boolean cancel;
    public boolean yield;
    public int resumeIndex;
    public Object[] frames;
    public boolean blockedOnExtern;
    public Object returnValue;
    public final Scheduler scheduler;
    public final Strand parent;
    public final Map<String, Object> metadata;

    public Strand(Scheduler scheduler) {
        this(scheduler, null, null);
    }

    public Strand(Scheduler scheduler, Strand parent, Map<String, Object> metadata) {
        this.scheduler = scheduler;
        this.parent = parent;
        this.metadata = metadata;
    }

    public boolean isYielded() {
        return yield;
    }

    public boolean isBlockedOnExtern() {
        return blockedOnExtern;
    }
}

/* Stand-in for the language runtime's scheduler (outside code, not served by any registry). */
package org.ballerinalang.jvm.scheduling;

import java.util.ArrayDeque;
import java.util.Deque;

import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;

/**
 * Runs scheduled functions, each on a strand of its own, on the thread that calls start(). A
 * function whose strand yields is run again later, resuming from its saved frames; a function that
 * ends keeps its result, or the panic that it threw, on its future.
 */
public class Scheduler {
    private final Deque<Runnable> ready = new ArrayDeque<>();
    private final boolean immortal;

    public Scheduler(boolean immortal) {
        this(1, immortal);
    }

    /**
     * numThreads is ignored here; the runtime runs strands on that many worker threads.
     */
    public Scheduler(int numThreads, boolean immortal) {
        this.immortal = immortal;
    }

    /**
     * Schedules fp on a new strand, which is placed in params[0]. Nothing runs before start().
     */
    public FutureValue scheduleFunction(Object[] params, FPValue<Object[], Object> fp, Strand parent,
                                        BType returnType) {
        Strand strand = new Strand(this, parent, null);
        params[0] = strand;
        FutureValue future = new FutureValue(strand);
        ready.add(new Runnable() {
            @Override
            public void run() {
                try {
                    Object result = fp.call(params);
                    if (strand.isYielded()) {
                        strand.yield = false;
                        ready.add(this);
                    } else {
                        future.result = result;
                    }
                } catch (Throwable panic) {
                    future.panic = panic;
                }
            }
        });
        return future;
    }

    /**
     * Runs everything scheduled, including what the running functions schedule, to the end.
     */
    public void start() {
        Runnable next;
        while ((next = ready.poll()) != null) {
            next.run();
        }
    }
}

/*
 * Checks how the module starts and stops. Two tests schedule the init and start lambdas in this
 * JVM and inspect the futures, including a strand cancelled before it runs. The other tests
 * compile replacement ___init classes for dependency modules whose init, start and stop print or
 * fail as given, then run the module's main in a child JVM with those classes ahead of the test
 * class path. They assert the exit code, the order of lines on stdout and the messages on stderr.
 */
package ballerina.jvm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.tools.ToolProvider;

import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.ValueCreator;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The program's start and stop: the scheduled module init and start, and main's handling of a
 * panic, an error and the stops, run in a child JVM where some dependency modules are replaced by
 * versions that report what they do.
 */
class ModuleStartTest {
    /**
     * An instance TempDir is fresh for each test, so replacement modules compiled by one test
     * never reach another's child JVM.
     */
    @TempDir
    Path dir;

    @Test
    void initAndStartRunScheduledAndRegisterTheValueCreator() {
        Scheduler scheduler = new Scheduler(false);
        FutureValue init = scheduler.scheduleFunction(new Object[1],
                new FPValue<>(___init::$lambda$$moduleInit$, null, false), null, BTypes.typeAny);
        init.strand.frames = new Object[100];
        // Init must complete here before moduleStart is scheduled on the same scheduler.
        init.strand.scheduler.start();
        assertNull(init.panic);
        assertNull(init.result);
        FutureValue start = scheduler.scheduleFunction(new Object[1],
                new FPValue<>(___init::$lambda$$moduleStart$, null, false), null, BTypes.typeAny);
        start.strand.frames = new Object[100];
        start.strand.scheduler.start();
        assertNull(start.panic);
        // Only after init and start is the value creator for ballerina/jvm registered and the
        // record types filled in.
        assertTrue(ValueCreator.getValueCreator("ballerina", "jvm", "") instanceof ___init);
        assertEquals("Method", ___init.$type$Method.getName());
    }

    @Test
    void cancelledStrandPanicsAndThePanicIsKeptOnTheFuture() {
        Scheduler scheduler = new Scheduler(false);
        FutureValue init = scheduler.scheduleFunction(new Object[1],
                new FPValue<>(___init::$lambda$$moduleInit$, null, false), null, BTypes.typeAny);
        // Marking the strand cancelled before the scheduler runs it makes it panic: the future
        // holds the ErrorValue and no result.
        init.strand.cancel = true;
        scheduler.start();
        assertTrue(init.panic instanceof ErrorValue);
        assertNull(init.result);
    }

    @Test
    void panicInADependencyInitIsReportedAndEndsTheProgramBeforeStart() throws Exception {
        // A panicking io init must end the program before any module's start runs, so "start io"
        // never appears.
        module("io", "throw new ErrorValue(\"io init failed\");", "System.out.println(\"start io\");", "");
        Result run = runMain();
        assertNotEquals(0, run.exitCode);
        assertTrue(run.err.contains("io init failed"), run.err);
        assertFalse(run.out.contains("start io"), run.out);
    }

    @Test
    void errorReturnedByInitIsReportedAndStopsLaterInits() throws Exception {
        // lang_int's init returns an error, and bir, initialised after it, must never print.
        module("lang_int", "return new ErrorValue(\"int init error\");", "", "");
        module("bir", "System.out.println(\"init bir\");", "", "");
        Result run = runMain();
        assertNotEquals(0, run.exitCode);
        assertTrue(run.err.contains("int init error"), run.err);
        assertFalse(run.out.contains("init bir"), run.out);
    }

    @Test
    void everyModuleStopsInReverseOrderEvenAfterAStopPanics() throws Exception {
        module("lang_annotations", "", "System.out.println(\"start annotations\");",
                "System.out.println(\"stop annotations\");");
        module("io", "", "System.out.println(\"start io\");",
                "System.out.println(\"stop io\"); throw new ErrorValue(\"io stop failed\");");
        module("bir", "", "System.out.println(\"start bir\");", "System.out.println(\"stop bir\");");
        Result run = runMain();
        assertEquals(0, run.exitCode, run.err);
        // Starts run annotations, io, bir, and stops run in exactly the reverse order; annotations
        // still stops after io's stop panics, and the exit code stays 0.
        assertEquals(List.of("start annotations", "start io", "start bir", "stop bir", "stop io",
                "stop annotations"), run.out.lines().toList());
        assertTrue(run.err.contains("io stop failed"), run.err);
    }

    /**
     * Compiles a replacement for a dependency module whose init, start and stop run the given
     * statements before returning nil.
     */
    private void module(String name, String init, String start, String stop) throws Exception {
        Path source = dir.resolve("src/ballerina/" + name + "/___init.java");
        Files.createDirectories(source.getParent());
        // The generated static methods are named ballerina_<name>__init_, __start_ and __stop_,
        // each taking a Strand.
        String prefix = "public static Object ballerina_" + name;
        // Wrapping the statements in if (true) keeps a throw or return from making the final
        // return null unreachable, which javac would reject.
        Files.writeString(source, "package ballerina." + name + ";\n"
                + "import org.ballerinalang.jvm.scheduling.Strand;\n"
                + "import org.ballerinalang.jvm.values.ErrorValue;\n"
                + "public class ___init {\n"
                + prefix + "__init_(Strand s) { if (true) { " + init + " } return null; }\n"
                + prefix + "__start_(Strand s) { if (true) { " + start + " } return null; }\n"
                + prefix + "__stop_(Strand s) { if (true) { " + stop + " } return null; }\n}\n");
        // Compiled against the test class path so Strand and ErrorValue resolve.
        int status = ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d",
                dir.resolve("classes").toString(), "-cp", System.getProperty("java.class.path"),
                source.toString());
        assertEquals(0, status);
    }

    private Result runMain() throws Exception {
        List<String> command = new ArrayList<>(List.of(
                Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
                dir.resolve("classes") + File.pathSeparator + System.getProperty("java.class.path"),
                "ballerina.jvm.___init"));
        // Output goes to files so the child cannot block on a full pipe; both are read back after
        // it exits.
        Process process = new ProcessBuilder(command).redirectError(dir.resolve("err").toFile())
                .redirectOutput(dir.resolve("out").toFile()).start();
        // Fails the test if the child has not finished within 60 seconds.
        assertTrue(process.waitFor(60, TimeUnit.SECONDS));
        return new Result(process.exitValue(), Files.readString(dir.resolve("out"), StandardCharsets.UTF_8),
                Files.readString(dir.resolve("err"), StandardCharsets.UTF_8));
    }

    private record Result(int exitCode, String out, String err) {
    }
}

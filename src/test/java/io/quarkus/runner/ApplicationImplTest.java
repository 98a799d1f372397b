/*
 * Starts the application inside the test JVM to check that the tasks share their results through
 * the start-up context and that stop closes them. It then launches GeneratedMain in child JVMs to
 * check the log of a normal start and stop, and of a start that fails on a bad property. startMain
 * builds each child command from this JVM's java executable and class path.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.netty.channel.EventLoopGroup;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.vertx.core.Context;
import io.vertx.core.Vertx;
import io.vertx.core.impl.VertxThread;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;
import java.util.stream.StreamSupport;

import org.junit.jupiter.api.Test;

class ApplicationImplTest {

    @Test
    @SuppressWarnings("unchecked")
    void startsEveryStepAndStopsVertxAndThePool() throws Exception {
        ApplicationImpl application = new ApplicationImpl();
        // Loading ApplicationImpl ran the static-init tasks, and start runs doStart, so every key
        // read below is already in the shared context.
        application.start(new String[] { "one", "two" });
        StartupContext context = ApplicationImpl.STARTUP_CONTEXT;
        // The pool and the event-loop group are fetched before the try, so the checks after stop
        // can confirm that they were shut down.
        ExecutorService pool = (ExecutorService) context.getValue("proxykey57");
        EventLoopGroup main = ((Supplier<EventLoopGroup>) context.getValue("proxykey67")).get();
        try {
            assertTrue(((ThreadFactory) context.getValue("proxykey44")).newThread(() -> {
            }) instanceof VertxThread);
            assertEquals(3, ((Supplier<?>) context.getValue("proxykey34")).get());
            // Counting the group's executors checks that the configured size of 3 reached the
            // Vert.x instance that VertxCoreProcessor.build creates.
            assertEquals(3, StreamSupport.stream(main.spliterator(), false).count());
            Vertx vertx = ((Supplier<Vertx>) context.getValue("proxykey65")).get();
            // A task handed to the pool from a Vert.x context runs on a Vert.x thread in that context.
            Context vertxContext = vertx.getOrCreateContext();
            CompletableFuture<Future<Context>> task = new CompletableFuture<>();
            vertxContext.runOnContext(ignored -> task.complete(pool.submit(() -> {
                assertTrue(Thread.currentThread() instanceof VertxThread);
                return Vertx.currentContext();
            })));
            // Both waits are bounded to ten seconds, so a task that never runs fails the test
            // instead of blocking it.
            assertSame(vertxContext, task.get(10, TimeUnit.SECONDS).get(10, TimeUnit.SECONDS));
            Map<String, Supplier<?>> beans = ArcRecorder.supplierMap;
            assertSame(vertx, beans.get("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c").get());
            assertSame(main, beans.get("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0").get());
            assertSame(((Supplier<?>) context.getValue("proxykey68")).get(),
                    beans.get("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d").get());
            assertArrayEquals(new String[] { "one", "two" },
                    (String[]) beans.get("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707").get());
        } finally {
            // stop runs in finally, so Vert.x and the pool are closed even when an assertion
            // fails.
            application.stop();
        }
        assertTrue(pool.isShutdown());
        assertTrue(main.isShutdown());
    }

    @Test
    void mainLogsTheStartAndStopsCleanlyOnSigterm() throws Exception {
        Path log = Files.createTempFile("start", ".log");
        Process process = startMain(log);
        try {
            // Polls the log every 100 ms for at most 600 rounds, about a minute, until the start
            // message appears.
            for (int i = 0; i < 600 && !Files.readString(log).contains("started in"); i++) {
                Thread.sleep(100);
            }
            // destroy asks for normal termination, which is SIGTERM on Unix-like systems, so the
            // child runs its shutdown and logs its stop message.
            process.destroy();
            assertTrue(process.waitFor(60, TimeUnit.SECONDS));
        } finally {
            process.destroyForcibly();
        }
        String output = Files.readString(log);
        assertTrue(output.contains("started in") && output.contains("stopped in"), output);
        assertFalse(output.contains("ERROR"), output);
    }

    @Test
    void anInvalidValueStopsTheStartNamingThePropertyAndTheStep() throws Exception {
        Path log = Files.createTempFile("start", ".log");
        Process process = startMain(log, "-Dquarkus.thread-pool.max-threads=abc");
        try {
            assertTrue(process.waitFor(60, TimeUnit.SECONDS));
        } finally {
            process.destroyForcibly();
        }
        String output = Files.readString(log);
        // exitValue throws while the child is still running; the waitFor assertion above ensures
        // that it has exited.
        assertNotEquals(0, process.exitValue());
        assertTrue(output.contains("The config property quarkus.thread-pool.max-threads"), output);
        // The logging step is the one named because it is the first task to touch Config.
        assertTrue(output.contains("step LoggingSetup.initializeLogging failed"), output);
    }

    private static Process startMain(Path log, String... options) throws IOException {
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path")));
        command.addAll(List.of(options));
        command.add(GeneratedMain.class.getName());
        // Standard error is merged into standard output and both go to the log file, so the
        // assertions see everything the child prints.
        return new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(log.toFile()).start();
    }
}

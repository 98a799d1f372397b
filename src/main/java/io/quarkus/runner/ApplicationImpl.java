package io.quarkus.runner;

import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.LoggingSetup$initializeLogging;
import io.quarkus.deployment.steps.OtherExtensionsStandIn;
import io.quarkus.deployment.steps.ShutdownSetup$setListeners;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initRuntime;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initStatic;
import io.quarkus.deployment.steps.ThreadPoolSetup$createExecutor;
import io.quarkus.deployment.steps.VertxCoreProcessor$build;
import io.quarkus.deployment.steps.VertxCoreProcessor$createVertxThreadFactory;
import io.quarkus.deployment.steps.VertxCoreProcessor$eventLoopCount;
import io.quarkus.deployment.steps.VertxCoreProcessor$executionContextHandler;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.configuration.ProfileManager;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

import org.jboss.logging.Logger;

/**
 * The application that Quarkus.run loads by name: it runs the static-init steps when the class
 * loads and the runtime steps, in the order their comments require, on start.
 */
public class ApplicationImpl extends Application {

    static final StartupContext STARTUP_CONTEXT;

    static {
        Timing.staticInitStarted(false);
        STARTUP_CONTEXT = new StartupContext();
        deploy(new OtherExtensionsStandIn(), new SyntheticBeansProcessor$initStatic());
    }

    public ApplicationImpl() {
        super(false);
    }

    @Override
    protected void doStart(String[] args) {
        STARTUP_CONTEXT.setCommandLineArguments(args);
        deploy(new LoggingSetup$initializeLogging(), new VertxCoreProcessor$createVertxThreadFactory(),
                new VertxCoreProcessor$executionContextHandler(), new ThreadPoolSetup$createExecutor(),
                new VertxCoreProcessor$eventLoopCount(), new VertxCoreProcessor$build(),
                new SyntheticBeansProcessor$initRuntime(), new ShutdownSetup$setListeners());
        Timing.printStartupTime(getName(), null, Application.class.getPackage().getImplementationVersion(),
                "cdi, vertx", ProfileManager.getActiveProfile(), false, false);
    }

    private static void deploy(StartupTask... steps) {
        try {
            for (StartupTask step : steps) {
                step.deploy(STARTUP_CONTEXT);
            }
        } catch (Throwable t) {
            IllegalStateException failure = new IllegalStateException(
                    "Failed to start: step " + STARTUP_CONTEXT.getCurrentBuildStepName() + " failed", t);
            // Logging may not be set up yet, and Quarkus.run logs only the innermost cause, which may
            // name neither the step nor the property.
            LoggingSetupRecorder.handleFailedStart();
            Logger.getLogger(ApplicationImpl.class).error(failure.getMessage(), t);
            throw failure;
        }
    }

    @Override
    protected void doStop() {
        // Runs the shutdown tasks that the recorders registered: Vert.x is closed, the worker pool shut down.
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        return "startup";
    }
}

package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class LoggingSetup$initializeLogging implements StartupTask {

    @Override
    public void deploy(StartupContext shutdownContext) {
        shutdownContext.setCurrentBuildStepName("LoggingSetup.initializeLogging");
        deploy_0(shutdownContext, new Object[5]);
    }

    /**
     * Runs first, so that the log messages buffered since boot and those of the later tasks are
     * written out.
     */
    public void deploy_0(StartupContext shutdownContext, Object[] _recordObjectArray) {
        _recordObjectArray[1] = Config.LogConfig;
        _recordObjectArray[2] = Config.LogBuildTimeConfig;
        _recordObjectArray[3] = Config.ConsoleRuntimeConfig;
        // No extra handlers or formatters: the one empty list serves all three list parameters.
        _recordObjectArray[4] = new ArrayList();
        _recordObjectArray[0] = new LoggingSetupRecorder();
        ((LoggingSetupRecorder) _recordObjectArray[0]).initializeLogging((LogConfig) _recordObjectArray[1], (LogBuildTimeConfig) _recordObjectArray[2], (ConsoleRuntimeConfig) _recordObjectArray[3], false, new RuntimeValue<>(Optional.empty()), (List) _recordObjectArray[4], (List) _recordObjectArray[4], (List) _recordObjectArray[4], new RuntimeValue<>(Optional.empty()), LaunchMode.NORMAL);
    }
}

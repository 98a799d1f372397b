/*
 * Builds the application's worker executor from the thread-pool configuration for normal launch
 * mode and stores it in the start-up context under proxykey57. It reads the thread factory under
 * proxykey44 and the context handler under proxykey42, so the tasks that store those keys must run
 * first. It also passes the shutdown context along to setupRunTime.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;

import java.util.concurrent.ThreadFactory;

import org.jboss.threads.ContextHandler;

public class ThreadPoolSetup$createExecutor implements StartupTask {

    @Override
    public void deploy(StartupContext shutdownContext) {
        shutdownContext.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        // Two slots are needed: the recorder at 0 and the configuration at 1.
        deploy_0(shutdownContext, new Object[2]);
    }

    /**
     * proxykey44 comes from VertxCoreProcessor.createVertxThreadFactory, so that task must run
     * before this one.
     */
    public void deploy_0(StartupContext shutdownContext, Object[] _recordObjectArray) {
        _recordObjectArray[1] = Config.ThreadPoolConfig;
        _recordObjectArray[0] = new ExecutorRecorder();
        Object _k51io_quarkus_runtime_ShutdownContext = shutdownContext.getValue("io.quarkus.runtime.ShutdownContext");
        // Each getValue result is cast before the call. A missing key gives null, which the casts
        // let through, while a value of another type throws ClassCastException here, before
        // setupRunTime runs.
        Object _k52proxykey57 = ((ExecutorRecorder) _recordObjectArray[0]).setupRunTime((ShutdownContext) _k51io_quarkus_runtime_ShutdownContext, (ThreadPoolConfig) _recordObjectArray[1], LaunchMode.NORMAL, (ThreadFactory) shutdownContext.getValue("proxykey44"), (ContextHandler) shutdownContext.getValue("proxykey42"));
        // VertxCoreProcessor.build reads this value back as an ExecutorService.
        shutdownContext.putValue("proxykey57", _k52proxykey57);
    }
}

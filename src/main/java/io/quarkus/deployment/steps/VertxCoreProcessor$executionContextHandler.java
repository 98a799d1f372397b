package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$executionContextHandler implements StartupTask {

    @Override
    public void deploy(StartupContext shutdownContext) {
        shutdownContext.setCurrentBuildStepName("VertxCoreProcessor.executionContextHandler");
        deploy_0(shutdownContext, new Object[1]);
    }

    /**
     * The context handler stored as proxykey42 is read by ThreadPoolSetup.createExecutor, so this
     * task must run before that one.
     */
    public void deploy_0(StartupContext shutdownContext, Object[] _recordObjectArray) {
        _recordObjectArray[0] = new VertxCoreRecorder();
        Object _k50proxykey42 = ((VertxCoreRecorder) _recordObjectArray[0]).executionContextHandler();
        shutdownContext.putValue("proxykey42", _k50proxykey42);
    }
}

/*
 * Creates the Vert.x thread factory for normal launch mode and stores it in the start-up context
 * under proxykey44. It reads nothing from the context, so it can run as soon as the context
 * exists.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$createVertxThreadFactory implements StartupTask {

    @Override
    public void deploy(StartupContext shutdownContext) {
        shutdownContext.setCurrentBuildStepName("VertxCoreProcessor.createVertxThreadFactory");
        deploy_0(shutdownContext, new Object[1]);
    }

    /**
     * The thread factory stored as proxykey44 is read by ThreadPoolSetup.createExecutor, so this
     * task must run before that one.
     */
    public void deploy_0(StartupContext shutdownContext, Object[] _recordObjectArray) {
        _recordObjectArray[0] = new VertxCoreRecorder();
        // The launch mode is fixed at NORMAL rather than read from the running application.
        Object _k50proxykey44 = ((VertxCoreRecorder) _recordObjectArray[0]).createThreadFactory(LaunchMode.NORMAL);
        shutdownContext.putValue("proxykey44", _k50proxykey44);
    }
}

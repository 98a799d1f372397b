/*
 * Computes the event loop thread count from Config.VertxConfiguration with a fresh
 * VertxCoreRecorder. It stores the result in the StartupContext under proxykey34, so other steps
 * can read it by that key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

public class VertxCoreProcessor$eventLoopCount implements StartupTask {

    @Override
    public void deploy(StartupContext shutdownContext) {
        shutdownContext.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
        // Two slots: slot 0 for the recorder, slot 1 for the configuration.
        deploy_0(shutdownContext, new Object[2]);
    }

    public void deploy_0(StartupContext shutdownContext, Object[] _recordObjectArray) {
        _recordObjectArray[1] = Config.VertxConfiguration;
        _recordObjectArray[0] = new VertxCoreRecorder();
        Object _k50java_lang_Integer = ((VertxCoreRecorder) _recordObjectArray[0]).calculateEventLoopThreads((VertxConfiguration) _recordObjectArray[1]);
        shutdownContext.putValue("proxykey34", _k50java_lang_Integer);
    }
}

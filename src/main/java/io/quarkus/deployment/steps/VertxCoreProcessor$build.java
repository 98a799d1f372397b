/*
 * Starts the core Vert.x setup: a VertxCoreRecorder configures Vert.x from
 * Config.VertxConfiguration in NORMAL launch mode, then takes its main and boss suppliers. All
 * three results go into the StartupContext as proxykey65, 67 and 68, where
 * SyntheticBeansProcessor$initRuntime later reads them.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class VertxCoreProcessor$build implements StartupTask {

    @Override
    public void deploy(StartupContext shutdownContext) {
        shutdownContext.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0(shutdownContext, new Object[4]);
    }

    public void deploy_0(StartupContext shutdownContext, Object[] _recordObjectArray) {
        _recordObjectArray[1] = Config.VertxConfiguration;
        _recordObjectArray[2] = new ArrayList();
        // Slot 3 refers to the same new, empty ArrayList as slot 2, and that list is what
        // configureVertx receives.
        _recordObjectArray[3] = _recordObjectArray[2];
        _recordObjectArray[0] = new VertxCoreRecorder();
        // The shutdown context here and the executor under proxykey57 are read from the startup
        // context and cast; a value of the wrong type throws ClassCastException.
        Object _k50io_quarkus_runtime_ShutdownContext = shutdownContext.getValue("io.quarkus.runtime.ShutdownContext");
        Object _k51proxykey65 = ((VertxCoreRecorder) _recordObjectArray[0]).configureVertx((VertxConfiguration) _recordObjectArray[1], LaunchMode.NORMAL, (ShutdownContext) _k50io_quarkus_runtime_ShutdownContext, (List) _recordObjectArray[3], (ExecutorService) shutdownContext.getValue("proxykey57"));
        shutdownContext.putValue("proxykey65", _k51proxykey65);
        // Both suppliers come from the same recorder instance that ran configureVertx.
        Object _k52proxykey67 = ((VertxCoreRecorder) _recordObjectArray[0]).mainSupplier();
        shutdownContext.putValue("proxykey67", _k52proxykey67);
        Object _k53proxykey68 = ((VertxCoreRecorder) _recordObjectArray[0]).bossSupplier();
        shutdownContext.putValue("proxykey68", _k53proxykey68);
    }
}

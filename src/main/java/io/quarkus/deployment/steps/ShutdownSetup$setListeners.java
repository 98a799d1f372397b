/*
 * Registers the application's shutdown listeners with the shutdown recorder, together with the
 * shutdown configuration. The listener list passed is always empty.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.shutdown.ShutdownRecorder;

import java.util.ArrayList;
import java.util.List;

public class ShutdownSetup$setListeners implements StartupTask {

    @Override
    public void deploy(StartupContext shutdownContext) {
        shutdownContext.setCurrentBuildStepName("ShutdownSetup.setListeners");
        // The array needs three slots: the recorder at 0, the list at 1 and the configuration at
        // 2. A smaller array would throw ArrayIndexOutOfBoundsException in deploy_0.
        deploy_0(shutdownContext, new Object[3]);
    }

    /**
     * Application.stop runs the shutdown listeners set here; no part of this code contributes one.
     */
    public void deploy_0(StartupContext shutdownContext, Object[] _recordObjectArray) {
        _recordObjectArray[1] = new ArrayList();
        _recordObjectArray[2] = Config.ShutdownConfig;
        _recordObjectArray[0] = new ShutdownRecorder();
        ((ShutdownRecorder) _recordObjectArray[0]).setListeners((List) _recordObjectArray[1], (ShutdownConfig) _recordObjectArray[2]);
    }
}

/*
 * Runs at startup to register static-init supplier beans: one ArcRecorder wraps the context value
 * proxykey50 into a supplier stored as proxykey129. Three context values are then collected into a
 * HashMap and passed to initStaticSupplierBeans.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initStatic implements StartupTask {

    @Override
    public void deploy(StartupContext shutdownContext) {
        shutdownContext.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        deploy_0(shutdownContext, new Object[3]);
    }

    public void deploy_0(StartupContext shutdownContext, Object[] _recordObjectArray) {
        _recordObjectArray[0] = new ArcRecorder();
        Object _k50proxykey50 = shutdownContext.getValue("proxykey50");
        // The fetched value must be a RuntimeValue or the cast throws ClassCastException.
        Object _k51proxykey129 = ((ArcRecorder) _recordObjectArray[0]).createSupplier((RuntimeValue) _k50proxykey50);
        shutdownContext.putValue("proxykey129", _k51proxykey129);
        _recordObjectArray[1] = new HashMap();
        Object _k52proxykey127 = shutdownContext.getValue("proxykey127");
        ((Map) _recordObjectArray[1]).put("io_quarkus_smallrye_reactivemessaging_runtime_SmallRyeReactiveMessagingRecorder$SmallRyeReactiveMessagingContext_97d170e1550eee4afc0af065b78cda302a97674c", _k52proxykey127);
        // Reads back the supplier stored just above, so the put of proxykey129 has to come before
        // this lookup; it becomes the DataSourcesExcludedFromHealthChecks entry.
        Object _k53proxykey129 = shutdownContext.getValue("proxykey129");
        ((Map) _recordObjectArray[1]).put("io_quarkus_datasource_runtime_DataSourcesExcludedFromHealthChecks_97d170e1550eee4afc0af065b78cda302a97674c", _k53proxykey129);
        Object _k54proxykey38 = shutdownContext.getValue("proxykey38");
        ((Map) _recordObjectArray[1]).put("io_quarkus_agroal_runtime_DataSourceSupport_97d170e1550eee4afc0af065b78cda302a97674c", _k54proxykey38);
        // Slot 2 is the same map as slot 1, holding three entries before the recorder call.
        _recordObjectArray[2] = _recordObjectArray[1];
        ((ArcRecorder) _recordObjectArray[0]).initStaticSupplierBeans((Map) _recordObjectArray[2]);
    }
}

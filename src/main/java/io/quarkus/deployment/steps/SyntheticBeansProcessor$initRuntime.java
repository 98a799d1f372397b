/*
 * Runs at startup to register runtime supplier beans: one ArcRecorder wraps four context values
 * into suppliers and stores them back under new keys. It then gathers fifteen context values into
 * a HashMap keyed by type-based names and hands that map to initRuntimeSupplierBeans. The
 * StartupContext is the only channel between steps, so keys read here must already have been put
 * there by steps that ran earlier. For example, proxykey65, proxykey67 and proxykey68 are written
 * by VertxCoreProcessor$build.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initRuntime implements StartupTask {

    @Override
    public void deploy(StartupContext shutdownContext) {
        // Names the current step in the context before any value is read or written for it.
        shutdownContext.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        // Slot 0 holds the recorder, slot 1 the bean map and slot 2 a second reference to that
        // same map, so three slots are needed.
        deploy_0(shutdownContext, new Object[3]);
    }

    public void deploy_0(StartupContext shutdownContext, Object[] _recordObjectArray) {
        _recordObjectArray[0] = new ArcRecorder();
        Object _k50proxykey70 = shutdownContext.getValue("proxykey70");
        // The fetched value is cast to RuntimeValue; a stored object of another type would make
        // the cast throw ClassCastException before createSupplier runs.
        Object _k51proxykey131 = ((ArcRecorder) _recordObjectArray[0]).createSupplier((RuntimeValue) _k50proxykey70);
        // The supplier is stored under a new key so it can be read back below: proxykey131 becomes
        // the value for the web Router entry, so this put must come before that lookup.
        shutdownContext.putValue("proxykey131", _k51proxykey131);
        // The same wrap-and-store step repeats for proxykey75, 107 and 109, giving proxykey132,
        // 133 and 134, which later fill the mutiny Router, PgPool and mutiny PgPool entries.
        Object _k51proxykey75 = shutdownContext.getValue("proxykey75");
        Object _k53proxykey132 = ((ArcRecorder) _recordObjectArray[0]).createSupplier((RuntimeValue) _k51proxykey75);
        shutdownContext.putValue("proxykey132", _k53proxykey132);
        Object _k54proxykey107 = shutdownContext.getValue("proxykey107");
        Object _k55proxykey133 = ((ArcRecorder) _recordObjectArray[0]).createSupplier((RuntimeValue) _k54proxykey107);
        shutdownContext.putValue("proxykey133", _k55proxykey133);
        Object _k56proxykey109 = shutdownContext.getValue("proxykey109");
        Object _k57proxykey134 = ((ArcRecorder) _recordObjectArray[0]).createSupplier((RuntimeValue) _k56proxykey109);
        shutdownContext.putValue("proxykey134", _k57proxykey134);
        // Keys are strings made of a type name plus a suffix; HashMap keeps one value per key, so
        // a repeated key would drop the earlier value, but the fifteen keys put here are all
        // distinct.
        _recordObjectArray[1] = new HashMap();
        // proxykey65 holds the result of configureVertx from VertxCoreProcessor$build.
        Object _k58proxykey65 = shutdownContext.getValue("proxykey65");
        ((Map) _recordObjectArray[1]).put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", _k58proxykey65);
        Object _k59proxykey133 = shutdownContext.getValue("proxykey133");
        ((Map) _recordObjectArray[1]).put("io_vertx_pgclient_PgPool_aee89c01c07eb96690b216ec925fce9e6b29f8e2", _k59proxykey133);
        Object _k60proxykey131 = shutdownContext.getValue("proxykey131");
        ((Map) _recordObjectArray[1]).put("io_vertx_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", _k60proxykey131);
        Object _k61proxykey74 = shutdownContext.getValue("proxykey74");
        ((Map) _recordObjectArray[1]).put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c", _k61proxykey74);
        Object _k62proxykey78 = shutdownContext.getValue("proxykey78");
        ((Map) _recordObjectArray[1]).put("org_flywaydb_core_Flyway_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", _k62proxykey78);
        // Unlike the rest, this value is read by its named context key rather than by a proxykey.
        Object _k63io_quarkus_runtime_StartupContext_raw_command_line_args = shutdownContext.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args");
        ((Map) _recordObjectArray[1]).put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", _k63io_quarkus_runtime_StartupContext_raw_command_line_args);
        // proxykey67 and proxykey68 are the mainSupplier and bossSupplier results from
        // VertxCoreProcessor$build, filling two EventLoopGroup entries with different suffixes.
        Object _k64proxykey67 = shutdownContext.getValue("proxykey67");
        ((Map) _recordObjectArray[1]).put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", _k64proxykey67);
        Object _k65proxykey68 = shutdownContext.getValue("proxykey68");
        ((Map) _recordObjectArray[1]).put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", _k65proxykey68);
        Object _k66proxykey132 = shutdownContext.getValue("proxykey132");
        ((Map) _recordObjectArray[1]).put("io_vertx_mutiny_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", _k66proxykey132);
        Object _k67proxykey85 = shutdownContext.getValue("proxykey85");
        ((Map) _recordObjectArray[1]).put("org_eclipse_microprofile_openapi_OASFilter_97d170e1550eee4afc0af065b78cda302a97674c", _k67proxykey85);
        Object _k68proxykey36 = shutdownContext.getValue("proxykey36");
        ((Map) _recordObjectArray[1]).put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c", _k68proxykey36);
        Object _k69proxykey134 = shutdownContext.getValue("proxykey134");
        ((Map) _recordObjectArray[1]).put("io_vertx_mutiny_pgclient_PgPool_aee89c01c07eb96690b216ec925fce9e6b29f8e2", _k69proxykey134);
        Object _k70proxykey82 = shutdownContext.getValue("proxykey82");
        ((Map) _recordObjectArray[1]).put("io_quarkus_oidc_runtime_TenantConfigBean_97d170e1550eee4afc0af065b78cda302a97674c", _k70proxykey82);
        Object _k71proxykey32 = shutdownContext.getValue("proxykey32");
        ((Map) _recordObjectArray[1]).put("io_agroal_api_AgroalDataSource_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", _k71proxykey32);
        Object _k72proxykey80 = shutdownContext.getValue("proxykey80");
        ((Map) _recordObjectArray[1]).put("io_quarkus_oidc_runtime_DefaultTokenIntrospectionUserInfoCache_97d170e1550eee4afc0af065b78cda302a97674c", _k72proxykey80);
        // Slot 2 aliases slot 1, so the map filled above is exactly what initRuntimeSupplierBeans
        // receives, and it is called only after all fifteen entries are in.
        _recordObjectArray[2] = _recordObjectArray[1];
        ((ArcRecorder) _recordObjectArray[0]).initRuntimeSupplierBeans((Map) _recordObjectArray[2]);
    }
}

package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.function.Supplier;

/**
 * Stand-in, not a real step: the start-up steps of the application's other extensions (reactive
 * messaging, datasources, Flyway, context propagation, OpenAPI, security, OIDC) and their
 * build-time data are not part of this code. Under each key that those steps would store, it puts
 * a supplier that refuses to give the bean.
 */
public class OtherExtensionsStandIn implements StartupTask {

    private static final String[][] BEANS = {
            { "proxykey127", "SmallRyeReactiveMessagingContext" },
            { "proxykey38", "DataSourceSupport" },
            { "proxykey74", "SmallRyeManagedExecutor" },
            { "proxykey78", "Flyway" },
            { "proxykey85", "OASFilter" },
            { "proxykey36", "BasicAuthenticationMechanism" },
            { "proxykey82", "TenantConfigBean" },
            { "proxykey32", "AgroalDataSource" },
            { "proxykey80", "DefaultTokenIntrospectionUserInfoCache" } };

    @Override
    public void deploy(StartupContext shutdownContext) {
        shutdownContext.setCurrentBuildStepName("OtherExtensionsStandIn");
        for (String[] bean : BEANS) {
            Supplier<Object> refusing = () -> {
                throw new IllegalStateException(bean[1] + " is not available: its extension is not part of this build");
            };
            shutdownContext.putValue(bean[0], refusing);
        }
    }
}

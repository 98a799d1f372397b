/*
 * Holds the configuration roots as static fields and fills them in the static initializer. Java
 * runs that initializer after every field initializer, so each root already exists when it is
 * handled. The config built for normal launch mode is installed before any root is handled.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.configuration.ConfigInstantiator;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

/**
 * The configuration roots that the start-up steps read, filled once when this class loads from
 * application.properties, system properties and the environment; each root keeps its own defaults.
 */
public class Config {

    public static final ThreadPoolConfig ThreadPoolConfig = new ThreadPoolConfig();
    public static final VertxConfiguration VertxConfiguration = new VertxConfiguration();
    public static final LogConfig LogConfig = new LogConfig();
    public static final LogBuildTimeConfig LogBuildTimeConfig = new LogBuildTimeConfig();
    public static final ConsoleRuntimeConfig ConsoleRuntimeConfig = new ConsoleRuntimeConfig();
    public static final ShutdownConfig ShutdownConfig = new ShutdownConfig();

    static {
        // This must come first: each handleObject call below reads its values from the config
        // installed here.
        QuarkusConfigFactory.setConfig(ConfigUtils.configBuilder(true, LaunchMode.NORMAL).build());
        // A value that fails to convert throws here, for example a non-numeric
        // quarkus.thread-pool.max-threads. The first access to Config happens in
        // LoggingSetup.initializeLogging, so that step is reported as the one that failed.
        ConfigInstantiator.handleObject(ThreadPoolConfig);
        ConfigInstantiator.handleObject(VertxConfiguration);
        ConfigInstantiator.handleObject(LogConfig);
        ConfigInstantiator.handleObject(LogBuildTimeConfig);
        ConfigInstantiator.handleObject(ConsoleRuntimeConfig);
        ConfigInstantiator.handleObject(ShutdownConfig);
    }
}

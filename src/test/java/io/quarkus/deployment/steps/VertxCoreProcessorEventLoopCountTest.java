/*
 * Checks that the event-loop-count task stores, under proxykey34, a supplier that yields the
 * configured pool size.
 */
package io.quarkus.deployment.steps;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.quarkus.runtime.StartupContext;

import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

class VertxCoreProcessorEventLoopCountTest {

    @Test
    void storesTheConfiguredEventLoopCount() {
        // quarkus.vertx.event-loops-pool-size=3 is set by surefire's systemPropertyVariables.
        StartupContext context = new StartupContext();
        new VertxCoreProcessor$eventLoopCount().deploy(context);
        // The stored value is a supplier, not the Integer itself, so get is called before
        // comparing.
        assertEquals(3, ((Supplier<?>) context.getValue("proxykey34")).get());
    }
}

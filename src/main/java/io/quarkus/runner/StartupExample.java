/*
 * Fills one shared StartupContext with supplier values under proxy keys, then calls the static
 * synthetic bean step's deploy, stores the command-line arguments, and calls the runtime step's
 * deploy on that same context. Both steps put their providers into the static
 * ArcRecorder.syntheticBeanProviders map, which the final loop reads.
 */
package io.quarkus.runner;

// Stand-in for the application class that the framework generates at build time, and for the
// steps that run before the two synthetic bean steps: it publishes their values, runs the two
// steps in the host's order and prints the bean providers they register.

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initRuntime975230615;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initStatic1190120725;
import io.quarkus.runtime.StartupContext;

import java.util.Arrays;
import java.util.TreeMap;
import java.util.function.Supplier;

public class StartupExample {

    public static void main(String[] args) {
        StartupContext context = new StartupContext();
        context.putValue("proxykey27", (Supplier<String>) () -> "jackson support");
        context.putValue("proxykey31", (Supplier<String>) () -> "message bundle context");
        context.putValue("proxykey34", (Supplier<String>) () -> "qute context");
        context.putValue("proxykey5", (Supplier<String>) () -> "application event loop group");
        context.putValue("proxykey6", (Supplier<String>) () -> "other event loop group");
        // The executor key holds a plain object rather than a supplier, and the runtime step's
        // provider hands back that same object, as the test's assertSame shows.
        context.putValue("proxykey20", "scheduled executor");
        new SyntheticBeansProcessor$initStatic1190120725().deploy(context);
        // The arguments are stored between the two steps so that they are in place when the
        // runtime step registers its arguments provider.
        context.setCommandLineArguments(args);
        new SyntheticBeansProcessor$initRuntime975230615().deploy(context);
        // Copying into a TreeMap sorts the output by provider id.
        new TreeMap<>(ArcRecorder.syntheticBeanProviders).forEach((id, function) -> {
            // Each provider is applied with a null argument, the same way the tests call them.
            Object value = function.apply(null);
            // A String array goes through Arrays.toString so that its elements print, not the
            // array's identity string.
            System.out.println(id + " = " + (value instanceof String[] ? Arrays.toString((String[]) value) : value));
        });
    }
}

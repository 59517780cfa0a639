/*
 * Checks the two synthetic bean steps against the static ArcRecorder.syntheticBeanProviders map.
 * Each test runs the static step through deployStatic and then inspects the shared map and the
 * context. The runtime test then runs the runtime step on that same context, in the same order as
 * the startup entry point. Each provider is called through provide to check the value it returns.
 */
package io.quarkus.deployment.steps;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;

import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

class SyntheticBeansProcessorTest {

    /**
     * Each provider id is a type name plus a fixed suffix, so the two EventLoopGroup ids below
     * differ only by that suffix.
     */
    static final String JACKSON = "io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017dac718758e82b45da";
    static final String BUNDLE = "io_quarkus_qute_runtime_MessageBundleRecorder$BundleContext_662efe5f1fb66c569cd58cf75682aa9b3f34c8fa";
    static final String QUTE = "io_quarkus_qute_runtime_QuteRecorder$QuteContext_a4c5659db1920e9eac7e2dee4095d9a4a28919dd";
    static final String ARGS = "java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a";
    static final String LOOP = "io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3";
    static final String OTHER_LOOP = "io_netty_channel_EventLoopGroup_67c518110073b27accf75cf9340a9d4b218043d8";
    static final String EXECUTOR = "java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e428c17b35c11784b2a51";

    /**
     * Publishes only the three suppliers that the static step reads. Their short distinct strings
     * show which key each provider reads from. The context is returned so that callers can inspect
     * it or run the runtime step next.
     */
    static StartupContext deployStatic() {
        StartupContext context = new StartupContext();
        context.putValue("proxykey27", (Supplier<String>) () -> "jackson");
        context.putValue("proxykey31", (Supplier<String>) () -> "bundle");
        context.putValue("proxykey34", (Supplier<String>) () -> "qute");
        new SyntheticBeansProcessor$initStatic1190120725().deploy(context);
        return context;
    }

    /**
     * Applies the provider with a null argument; an id with no entry makes get return null and the
     * call throws NullPointerException.
     */
    static Object provide(String id) {
        return ArcRecorder.syntheticBeanProviders.get(id).apply(null);
    }

    @Test
    void staticStepRegistersWrappedSuppliers() {
        StartupContext context = deployStatic();
        assertEquals(Set.of(JACKSON, BUNDLE, QUTE), ArcRecorder.syntheticBeanProviders.keySet());
        assertEquals("jackson", provide(JACKSON));
        assertEquals("bundle", provide(BUNDLE));
        assertEquals("qute", provide(QUTE));
        // Besides the providers, the static step writes Function values back into the context
        // under these keys; only their type is checked.
        for (String key : new String[] { "proxykey36", "proxykey43", "proxykey44" }) {
            assertInstanceOf(Function.class, context.getValue(key));
        }
        // The context keeps the name of the last step that ran.
        assertEquals("SyntheticBeansProcessor.initStatic", context.getCurrentBuildStepName());
    }

    @Test
    void runtimeStepAddsArgumentsEventLoopsAndExecutor() {
        StartupContext context = deployStatic();
        Object executor = new Object();
        context.setCommandLineArguments(new String[] { "alpha", "beta" });
        context.putValue("proxykey5", (Supplier<String>) () -> "loop");
        context.putValue("proxykey6", (Supplier<String>) () -> "other");
        // Passing a bare Object lets assertSame below prove that the provider returns this exact
        // instance, not a copy or a supplier result.
        context.putValue("proxykey20", executor);
        new SyntheticBeansProcessor$initRuntime975230615().deploy(context);
        // The three static ids are still present, so the runtime step adds its four providers
        // without replacing the earlier ones.
        assertEquals(Set.of(JACKSON, BUNDLE, QUTE, ARGS, LOOP, OTHER_LOOP, EXECUTOR),
                ArcRecorder.syntheticBeanProviders.keySet());
        assertArrayEquals(new String[] { "alpha", "beta" }, (String[]) provide(ARGS));
        assertEquals("loop", provide(LOOP));
        assertEquals("other", provide(OTHER_LOOP));
        assertSame(executor, provide(EXECUTOR));
        for (String key : new String[] { "proxykey38", "proxykey39", "proxykey40", "proxykey41" }) {
            assertInstanceOf(Function.class, context.getValue(key));
        }
        // After the runtime step runs, the context's step name changes from initStatic to
        // initRuntime.
        assertEquals("SyntheticBeansProcessor.initRuntime", context.getCurrentBuildStepName());
    }
}

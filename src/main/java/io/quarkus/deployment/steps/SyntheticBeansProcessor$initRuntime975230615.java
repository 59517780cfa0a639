/*
 * Registers four synthetic beans with ArcRecorder for runtime init. It reads supplier values
 * already held in the StartupContext, wraps each one with createFunction, and stores each result
 * under a new context key. It then reads those new keys back into a map keyed by bean identifier
 * and passes the map to initRuntimeSupplierBeans. Each source key is read as it stands when deploy
 * runs.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public class SyntheticBeansProcessor$initRuntime975230615 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        // Sets the step name before deploy_0 so that it is in place for all of that method's work.
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        // The array is empty, and deploy_0 never reads its second argument.
        deploy_0(context, $quarkus$createArray());
    }
    
    public void deploy_0(StartupContext context, Object[] parameters) {
        ArcRecorder arcRecorder = new ArcRecorder();
        Function rawCommandLineArgs = arcRecorder
                .createFunction((Supplier) context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args"));
        context.putValue("proxykey38", rawCommandLineArgs);
        Function applicationNettyEventLoopGroupProvider = arcRecorder
                .createFunction((Supplier) context.getValue("proxykey5"));
        context.putValue("proxykey39", applicationNettyEventLoopGroupProvider);
        Function otherNettyEventLoopGroupProvider = arcRecorder
                .createFunction((Supplier) context.getValue("proxykey6"));
        context.putValue("proxykey40", otherNettyEventLoopGroupProvider);
        // Unlike the three lookups above, this value goes to createFunction without a Supplier
        // cast.
        Function executorSupport = arcRecorder.createFunction(context.getValue("proxykey20"));
        context.putValue("proxykey41", executorSupport);
        // Each map value is read back from a key written just above, so it is the same Function
        // stored there; these puts must stay after those writes.
        Map suppliers = new HashMap();
        suppliers.put("io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3",
                context.getValue("proxykey39"));
        suppliers.put("io_netty_channel_EventLoopGroup_67c518110073b27accf75cf9340a9d4b218043d8",
                context.getValue("proxykey40"));
        suppliers.put("java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a", context.getValue("proxykey38"));
        suppliers.put("java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e428c17b35c11784b2a51",
                context.getValue("proxykey41"));
        // Hands all four entries to the recorder in one call, as runtime supplier beans.
        arcRecorder.initRuntimeSupplierBeans(suppliers);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

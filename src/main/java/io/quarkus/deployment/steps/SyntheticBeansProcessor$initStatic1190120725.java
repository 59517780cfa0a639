/*
 * Registers three synthetic beans for static init, in the same way as the runtime step. It wraps
 * supplier values from the StartupContext with createFunction, stores each result under a new key,
 * and gathers those keys into a map keyed by bean identifier for initStaticSupplierBeans.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        deploy_0(context, $quarkus$createArray());
    }
    
    public void deploy_0(StartupContext context, Object[] parameters) {
        ArcRecorder arcRecorder = new ArcRecorder();
        // Each source value is cast to Supplier before it is wrapped. A non-null value of another
        // type would throw ClassCastException here.
        Function jacksonSupport = arcRecorder.createFunction((Supplier) context.getValue("proxykey27"));
        context.putValue("proxykey36", jacksonSupport);
        Function bundleContext = arcRecorder.createFunction((Supplier) context.getValue("proxykey31"));
        context.putValue("proxykey43", bundleContext);
        Function quteContext = arcRecorder.createFunction((Supplier) context.getValue("proxykey34"));
        context.putValue("proxykey44", quteContext);
        // The map values are read back from the keys written above, so this block must come after
        // those puts.
        Map suppliers = new HashMap();
        suppliers.put("io_quarkus_qute_runtime_QuteRecorder$QuteContext_a4c5659db1920e9eac7e2dee4095d9a4a28919dd",
                context.getValue("proxykey44"));
        suppliers.put("io_quarkus_qute_runtime_MessageBundleRecorder$BundleContext_662efe5f1fb66c569cd58cf75682aa9b3f34c8fa",
                context.getValue("proxykey43"));
        suppliers.put("io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017dac718758e82b45da",
                context.getValue("proxykey36"));
        // Registers all three entries in one call, for static init rather than runtime.
        arcRecorder.initStaticSupplierBeans(suppliers);
    }

    /**
     * Returns an empty array; deploy_0 never reads it.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

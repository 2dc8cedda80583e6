package com.talriro.androidmonk;

import java.util.ArrayList;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric's runner, with the javax.microedition classes loaded inside the sandbox. Robolectric
 * leaves every javax.* class to the outer class loader, but this port's MIDlet is an Activity and
 * its Graphics draws on a Canvas, so they must see the sandbox's Android classes.
 */
public class MidpTestRunner extends RobolectricTestRunner {

    public MidpTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        InstrumentationConfiguration.Builder config =
                new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
        return new InstrumentationConfiguration(config.classNameTranslations,
                config.interceptedMethods, new ArrayList<>(config.instrumentedPackages),
                config.instrumentedClasses, config.classesToNotAcquire,
                config.packagesToNotAcquire, config.classesToNotInstrument,
                config.packagesToNotInstrument, config.classesToNotInstrumentRegex) {
            @Override
            public boolean shouldAcquire(String name) {
                return name.startsWith("javax.microedition.") || super.shouldAcquire(name);
            }
        };
    }
}

// Stand-in for the GrowingIO analytics SDK's entry point (com.growingio.android.sdk.collection.GrowingIO),
// which no registry serves. Nothing is collected or sent; starting only records the configuration.
package com.growingio.android.sdk.collection;

import android.app.Application;

public class GrowingIO {

    private static GrowingIO sInstance;

    private final Configuration mConfiguration;

    private GrowingIO(Configuration configuration) {
        mConfiguration = configuration;
    }

    public static GrowingIO startWithConfiguration(Application application, Configuration configuration) {
        sInstance = new GrowingIO(configuration);
        return sInstance;
    }
}

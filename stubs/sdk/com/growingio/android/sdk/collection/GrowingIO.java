// Stand-in for the GrowingIO analytics SDK's entry point (com.growingio.android.sdk.collection.GrowingIO),
// which no registry serves. Nothing is collected or sent.
package com.growingio.android.sdk.collection;

import android.app.Application;

public class GrowingIO {

    private GrowingIO() {
    }

    public static GrowingIO startWithConfiguration(Application application, Configuration configuration) {
        return new GrowingIO();
    }
}

// Stand-in for the GrowingIO analytics SDK's Configuration (com.growingio.android.sdk.collection),
// which no registry serves. The settings the app chains together, none of them kept.
package com.growingio.android.sdk.collection;

public class Configuration {

    public Configuration useID() {
        return this;
    }

    public Configuration trackAllFragments() {
        return this;
    }

    public Configuration setDebugMode(boolean debugMode) {
        return this;
    }

    public Configuration setChannel(String channel) {
        return this;
    }
}

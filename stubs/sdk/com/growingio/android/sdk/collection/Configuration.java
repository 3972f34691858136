// Stand-in for the GrowingIO analytics SDK's Configuration (com.growingio.android.sdk.collection),
// which no registry serves. It only keeps the settings the app chains together.
package com.growingio.android.sdk.collection;

public class Configuration {

    boolean useID;
    boolean trackAllFragments;
    boolean debugMode;
    String channel;

    public Configuration() {
    }

    public Configuration useID() {
        useID = true;
        return this;
    }

    public Configuration trackAllFragments() {
        trackAllFragments = true;
        return this;
    }

    public Configuration setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        return this;
    }

    public Configuration setChannel(String channel) {
        this.channel = channel;
        return this;
    }
}

/*
 * Carries the version-check reply: the inherited ResponseMsg fields plus the newest version name,
 * a download address and a force flag, each in a private field behind a plain getter and setter.
 */
package com.belderen.djscg.response;

/**
 * 版本检查; resultCode "1" = 有新版本
 */
public class VersionResponse extends ResponseMsg {

    private String latestVersion;
    /**
     * url : 下载地址
     */
    private String url;
    /**
     * force : true 强制升级
     */
    private boolean force;

    public String getLatestVersion() {
        return latestVersion;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Uses the is-prefix for a boolean and returns false unless set, since a boolean field starts
     * at false.
     */
    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }
}

/*
 * A mutable holder of three strings: a latest version, the update versions and an update URL. The
 * versions are strings, so comparing them with the int from Constant.getVersionCode requires
 * parsing them first.
 */
package com.talsavel.youzy.jg01.Entity;

public class UpDateDto {

    private String LatestVersion;
    private String UpdateVersions;
    private String UpdateUrl;

    public String getLatestVersion() {
        return LatestVersion;
    }

    public void setLatestVersion(String latestVersion) {
        LatestVersion = latestVersion;
    }

    public String getUpdateVersions() {
        return UpdateVersions;
    }

    public void setUpdateVersions(String updateVersions) {
        UpdateVersions = updateVersions;
    }

    public String getUpdateUrl() {
        return UpdateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        UpdateUrl = updateUrl;
    }
}

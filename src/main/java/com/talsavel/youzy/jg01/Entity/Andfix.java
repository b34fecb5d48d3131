/*
 * A mutable holder of three strings (a version number, a patch version and a URL), each with a
 * getter and a setter that do no checks.
 */
package com.talsavel.youzy.jg01.Entity;

public class Andfix {

    private String VersionNumber;
    private String PatchVersion;
    private String Url;

    public String getVersionNumber() {
        return VersionNumber;
    }

    public void setVersionNumber(String versionNumber) {
        VersionNumber = versionNumber;
    }

    public String getPatchVersion() {
        return PatchVersion;
    }

    public void setPatchVersion(String patchVersion) {
        PatchVersion = patchVersion;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }
}

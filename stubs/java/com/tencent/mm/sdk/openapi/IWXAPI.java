// Stand-in for the WeChat SDK's IWXAPI: registering the app id.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
    boolean registerApp(String appId);
}

// Stand-in for the WeChat OpenSDK request base (com.tencent.mm.opensdk); only the members the app calls.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public abstract int getType();
}

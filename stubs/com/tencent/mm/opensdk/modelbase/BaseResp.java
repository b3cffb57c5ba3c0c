// Stand-in for the WeChat OpenSDK response base (com.tencent.mm.opensdk); only the members the app calls.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    public abstract int getType();
}

/*
 * Receives intents that the WeChat SDK delivers to this activity, lets the API parse them, and
 * turns a login authorization response into a LoginInput value set on the shared WxLoginHolder
 * flow. The activity does no UI work of its own and finishes after every response. Both the API
 * and the holder come from Koin and are resolved lazily on first use.
 */
package com.ralterix.android.humming.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.login.LoginInput;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;

import wechat.WxLoginHolder;
import factory.LazyFactory;

public final class WXEntryActivity extends AppCompatActivity implements KoinComponent, IWXAPIEventHandler {

    /**
     * Read only after construction, so the holder field declared below is already set when this
     * lambda runs.
     */
    public final Lazy<IWXAPI> wxApi = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> this.wxLoginHolder.getValue().api.getValue());
    public final Lazy<WxLoginHolder> wxLoginHolder = KoinJavaComponent.inject(WxLoginHolder.class);

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ((IWXAPI) wxApi.getValue()).handleIntent(getIntent(), this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the most recent delivery.
        setIntent(intent);
        ((IWXAPI) wxApi.getValue()).handleIntent(intent, this);
    }

    @Override
    public final void onReq(BaseReq baseReq) {
        Intrinsics.checkNotNullParameter(baseReq, "req");
    }

    @Override
    public final void onResp(BaseResp baseResp) {
        Intrinsics.checkNotNullParameter(baseResp, "response");
        // Only responses of type 1 are mapped, and the success branch casts to SendAuth.Resp on
        // that basis; responses of any other type just close the activity.
        if (baseResp.getType() == 1) {
            int errCode = baseResp.errCode;
            if (errCode == -4) {
                wxLoginHolder.getValue().flow.setValue(new LoginInput.AuthError("请求被拒绝"));
            } else if (errCode == -2) {
                wxLoginHolder.getValue().flow.setValue(new LoginInput.AuthError("操作取消"));
            } else if (errCode != 0) {
                wxLoginHolder.getValue().flow.setValue(new LoginInput.AuthError("未知错误"));
            } else {
                String code = ((SendAuth.Resp) baseResp).code;
                wxLoginHolder.getValue().flow.setValue(new LoginInput.AuthSuccess(code));
            }
        }
        finish();
    }

}

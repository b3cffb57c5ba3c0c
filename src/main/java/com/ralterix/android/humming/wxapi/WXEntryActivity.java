package com.ralterix.android.humming.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.util.Intrinsics;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import auth.AuthFailure;
import auth.AuthSuccess;
import auth.AuthViewModel;

import lazy.Lazy;
import lazy.LazyThreadSafetyMode;

import factory.LazyFactory;

import support.KoinPlatform;
import support.MappingUtil;

import koin.Koin;

import component.KoinComponent;

public final class WXEntryActivity extends AppCompatActivity implements KoinComponent, IWXAPIEventHandler {

    public final Lazy wxApi = MappingUtil.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyFactory(this, 24));
    public final Lazy authViewModel = MappingUtil.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyFactory(this, 25));

    @Override
    public final Koin getKoin() {
        return KoinPlatform.instance();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ((IWXAPI) wxApi.getValue()).handleIntent(getIntent(), this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see this one, not the launch intent.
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
        // Type 1 is the SDK's send-auth command. Other response types post nothing but still
        // finish.
        if (baseResp.getType() == 1) {
            int i = baseResp.errCode;
            // The SDK codes are -4 for auth denied, -2 for user cancel, and 0 for success. Any
            // other code posts the generic failure.
            if (i == -4) {
                ((AuthViewModel) authViewModel.getValue()).authResult.post(new AuthFailure("请求被拒绝"));
            } else if (i == -2) {
                ((AuthViewModel) authViewModel.getValue()).authResult.post(new AuthFailure("操作取消"));
            } else if (i != 0) {
                ((AuthViewModel) authViewModel.getValue()).authResult.post(new AuthFailure("未知错误"));
            } else {
                // The cast is only reached for a successful send-auth response.
                String str = ((SendAuth.Resp) baseResp).code;
                ((AuthViewModel) authViewModel.getValue()).authResult.post(new AuthSuccess(str));
            }
        }
        // Always closes the activity, since it exists only to relay the SDK result.
        finish();
    }

}

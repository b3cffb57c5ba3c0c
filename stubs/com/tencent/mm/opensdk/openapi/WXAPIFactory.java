// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk), no WeChat app here. sendReq answers a sign-in
// request at once by starting <package>.wxapi.WXEntryActivity, as WeChat does: with the code a test set
// through answerAuthWith, else with user-cancel (-2).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public final class WXAPIFactory {
    public static boolean installed = true;
    private static String authCode;

    /** Makes the next sign-in answer success with this code (null: cancel). */
    public static void answerAuthWith(String code) {
        authCode = code;
    }

    /**
     * checkSignature is ignored here; the real SDK uses it to verify WeChat's signature.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api(context.getApplicationContext(), appId);
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    private static final class Api implements IWXAPI {
        private final Context context;
        private String appId;

        Api(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            // Reads a settable field, unlike the real SDK, which checks the device for WeChat.
            return installed;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            // Only sign-in requests are sent here; the real SDK also sends share and other
            // requests.
            if (!installed || !(req instanceof SendAuth.Req)) return false;
            String code = authCode;
            authCode = null;
            Intent intent = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("_wxapi_command_type", 1)
                    .putExtra("_wxapi_appid", appId)
                    .putExtra("_wxapi_baseresp_errcode", code != null ? 0 : -2)
                    .putExtra("_wxapi_sendauth_resp_token", code)
                    .putExtra("_wxapi_sendauth_resp_state", ((SendAuth.Req) req).state);
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || intent.getIntExtra("_wxapi_command_type", 0) != 1) return false;
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = intent.getIntExtra("_wxapi_baseresp_errcode", -2);
            resp.code = intent.getStringExtra("_wxapi_sendauth_resp_token");
            resp.state = intent.getStringExtra("_wxapi_sendauth_resp_state");
            handler.onResp(resp);
            return true;
        }
    }
}

/*
 * Holds the login state for the login fragments. The constructor pulls LoginRepository,
 * WxLoginHolder and AppChannel from Koin, builds two agreement URLs from Koin properties plus the
 * channel code, and exposes WxLoginHolder's flow as authResult. buildAgreementText turns those
 * URLs into linked checkbox text. requestWechatLogin writes either progress or an error into that
 * same flow, and sends the auth request through IWXAPI.
 */
package com.ralterix.android.humming.ui.login;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;

import androidx.lifecycle.ViewModel;

import app.login.LoginInput;

import channel.AppChannel;


import com.ralterix.android.humming.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import common.AppHelper;

import kotlin.Lazy;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;

import login.LoginRepository;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.java.KoinJavaComponent;

import text.LinkSpan;

import wechat.WxLoginHolder;

public final class LoginViewModel extends ViewModel implements KoinComponent {

    public final Lazy<LoginRepository> loginRepository;
    public final Lazy<WxLoginHolder> wxLoginHolder;
    public final String privacyPolicyUrl;
    public final String serviceAgreementUrl;
    public final StateFlow<LoginInput> authResult;
    public final MutableSharedFlow<Object> loginEvents;

    public LoginViewModel() {
        loginRepository = KoinJavaComponent.inject(LoginRepository.class);
        wxLoginHolder = KoinJavaComponent.inject(WxLoginHolder.class);
        Lazy<AppChannel> appConfig = KoinJavaComponent.inject(AppChannel.class);

        String policyBaseUrl = (String) AppHelper.koin().getProperty("policyUrl");
        String channelCode = ((AppChannel) appConfig.getValue()).getCode();
        // concat is called on the property value, so "policyUrl" must be set. The channel code is
        // appended with no separator: base "P" and code "c1" give "Pc1". The service URL below
        // follows the same rule.
        privacyPolicyUrl = policyBaseUrl.concat(channelCode);

        String serviceBaseUrl = (String) AppHelper.koin().getProperty("serviceUrl");
        String channelCode2 = ((AppChannel) appConfig.getValue()).getCode();
        serviceAgreementUrl = serviceBaseUrl.concat(channelCode2);

        // authResult is the holder's own flow object, so values set through the holder, including
        // those from requestWechatLogin, reach every collector of authResult.
        authResult = ((WxLoginHolder) wxLoginHolder.getValue()).flow;
        // There is no replay and one extra slot with DROP_OLDEST, so emits never suspend. An event
        // sent with no collector is lost, and a slow collector only gets the newest pending event.
        loginEvents = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
    }

    public final SpannedString buildAgreementText(Context context) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("已阅读并同意");

        // SPAN_EXCLUSIVE_EXCLUSIVE limits the span to the bracketed title, so the text appended
        // right after it is not pulled into the link.
        builder.append("《用户协议》", new LinkSpan(
                serviceAgreementUrl,
                context.getColor(R.color.app_color),
                "用户协议"
        ), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append("和");

        builder.append("《隐私政策》", new LinkSpan(
                privacyPolicyUrl,
                context.getColor(R.color.app_color),
                "隐私政策"
        ), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The result is copied into an immutable SpannedString, detached from the builder.
        return new SpannedString(builder);
    }

    public final void requestWechatLogin() {
        WxLoginHolder holder = (WxLoginHolder) wxLoginHolder.getValue();
        boolean wxAppInstalled = ((IWXAPI) holder.api.getValue()).isWXAppInstalled();
        MutableStateFlow<LoginInput> events = holder.flow;
        // AuthStarted is set before sendReq so observers see the pending state first. Because
        // StateFlow skips equal values, a second request while the state is already AuthStarted
        // emits nothing new.
        if (wxAppInstalled) {
            events.setValue(LoginInput.AuthStarted.INSTANCE);
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "menu";
            ((IWXAPI) holder.api.getValue()).sendReq(req);
        } else {
            // No request is sent in this branch; the error message reaches observers through the
            // same flow.
            events.setValue(new LoginInput.AuthError("您尚未安装微信"));
        }
    }

    /**
     * Gives KoinComponent lookups the same Koin instance the constructor reads properties from.
     */
    @Override
    public final Koin getKoin() {
        return AppHelper.koin();
    }
}

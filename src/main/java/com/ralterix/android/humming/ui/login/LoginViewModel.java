package com.ralterix.android.humming.ui.login;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;

import androidx.lifecycle.ViewModel;

import channel.AppChannel;

import channelimpl.ChannelInfo;

import com.ralterix.android.humming.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import common.AppHelper;
import common.MappingUtil;

import component.AppComponent;

import container.AppContainer;

import flow.EventFlow;
import flow.EventFlowFactory;
import flow.MutableEventFlow;

import initializer.LazyInitializer;

import lazy.LazyHolder;
import lazy.LazyMode;

import login.LoginState;

import span.AgreementSpan;

import wechat.AuthError;
import wechat.AuthStarted;
import wechat.WxLoginHolder;

/**
 * Builds the channel-specific agreement URLs and starts WeChat authorization.
 */
public final class LoginViewModel extends ViewModel implements AppComponent {

    public final LazyHolder loginRepository;
    public final LazyHolder wxLoginHolder;
    public final String privacyPolicyUrl;
    public final String serviceAgreementUrl;
    public final EventFlow authResult;
    public final MutableEventFlow loginEvents;

    public LoginViewModel() {
        LazyMode mode = LazyMode.SYNCHRONIZED;
        loginRepository = MappingUtil.lazy(mode, new LazyInitializer(this, 14));
        wxLoginHolder = MappingUtil.lazy(mode, new LazyInitializer(this, 15));
        // All three are lazy with SYNCHRONIZED mode. appConfig is read only in this constructor.
        LazyHolder appConfig = MappingUtil.lazy(mode, new LazyInitializer(this, 16));

        // Each URL is the base property with the channel code appended directly. For example, base
        // "p/" and code "x1" give "p/x1". A null property throws on concat.
        String policyBaseUrl = (String) AppHelper.koin().getProperty("policyUrl");
        String channelCode = ((ChannelInfo) ((AppChannel) appConfig.getValue())).getCode();
        privacyPolicyUrl = policyBaseUrl.concat(channelCode);

        String serviceBaseUrl = (String) AppHelper.koin().getProperty("serviceUrl");
        String channelCode2 = ((ChannelInfo) ((AppChannel) appConfig.getValue())).getCode();
        serviceAgreementUrl = serviceBaseUrl.concat(channelCode2);

        // Reading the flow here forces wxLoginHolder to initialize during construction.
        authResult = ((WxLoginHolder) wxLoginHolder.getValue()).flow;
        loginEvents = EventFlowFactory.create(LoginState.INITIAL);
    }

    /**
     * Produces the prefix, the user agreement link, "和", then the privacy link. Both links use
     * app_color. The result is an immutable copy.
     */
    public final SpannedString buildAgreementText(Context context) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("已阅读并同意");

        builder.append(com.bumptech.glide.f_2.l("《用户协议》", new Object[]{new AgreementSpan(
                serviceAgreementUrl,
                context.getColor(R.color.app_color),
                "用户协议"
        )}));

        builder.append("和");

        builder.append(com.bumptech.glide.f_2.l("《隐私政策》", new Object[]{new AgreementSpan(
                privacyPolicyUrl,
                context.getColor(R.color.app_color),
                "隐私政策"
        )}));

        return new SpannedString(builder);
    }

    public final void requestWechatLogin() {
        WxLoginHolder holder = (WxLoginHolder) wxLoginHolder.getValue();
        boolean wxAppInstalled = ((IWXAPI) holder.api.getValue()).isWXAppInstalled();
        MutableEventFlow events = holder.events;
        // AuthStarted is emitted before sendReq, so collectors see the start first. When WeChat is
        // not installed, only AuthError is emitted and no request is sent.
        if (wxAppInstalled) {
            events.emit(AuthStarted.INSTANCE);
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "menu";
            ((IWXAPI) holder.api.getValue()).sendReq(req);
        } else {
            events.emit(new AuthError("您尚未安装微信"));
        }
    }

    @Override
    public final AppContainer getKoin() {
        return AppHelper.koin();
    }
}

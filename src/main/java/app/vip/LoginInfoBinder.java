/*
 * Coroutine body that fills the VIP screen header from a login response: nickname, avatar, VIP
 * status text with expiry, and VIP badge. A null response is allowed throughout and gives the
 * placeholder nickname, no VIP marks and a null avatar URL. The expiry texts are updated only when
 * the response carries a non-empty expire time, so otherwise their earlier contents stay.
 */
package app.vip;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import kotlin.coroutines.Continuation;
import com.bumptech.glide.util.Preconditions;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.text.StringsKt;
import kotlin.Unit;
import com.ralterix.android.humming.databinding.ActivityVipBinding;
import com.ralterix.android.humming.ui.vip.VipActivity;
import com.ralterix.android.repository.network.api.model.LoginResponse;

public final class LoginInfoBinder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityVipBinding binding;
    public final LoginResponse loginInfo;
    public final VipActivity activity;

    public LoginInfoBinder(ActivityVipBinding activityVipBinding, LoginResponse loginResponse, VipActivity vipActivity, Continuation continuation) {
        super(2, continuation);
        this.binding = activityVipBinding;
        this.loginInfo = loginResponse;
        this.activity = vipActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoginInfoBinder(this.binding, this.loginInfo, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoginInfoBinder) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ActivityVipBinding activityVipBinding = this.binding;
        TextView textView = activityVipBinding.nicknameText;
        LoginResponse loginResponse = this.loginInfo;
        String nickname;
        // The placeholder is used when the response or its nickname is null.
        if (loginResponse == null || (nickname = loginResponse.getNickname()) == null) {
            nickname = "未登录";
        }
        textView.setText(nickname);
        // A nickname that is present but empty also ends up as the placeholder, checked on the
        // text actually set.
        if (activityVipBinding.nicknameText.getText().toString().length() == 0) {
            AppCompatTextView textView2 = activityVipBinding.nicknameText;
            textView2.setText("未登录");
        }
        VipActivity vipActivity = this.activity;
        // Fails with this message if the activity is null, before Glide is asked for a request
        // manager.
        Preconditions.checkNotNull(vipActivity,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        // The request manager is tied to the activity, so the avatar load follows its lifecycle.
        RequestManager with = Glide.get(vipActivity).getRequestManagerRetriever().get(vipActivity);
        // Circle-cropped avatar; a null response hands Glide a null model.
        with.load(loginResponse != null ? loginResponse.getHead_img_url() : null).circleCrop().into(activityVipBinding.avatarView);
        AppCompatTextView vipStatusText = activityVipBinding.vipStatusText;
        // The status text and badge are shown only for a VIP login.
        vipStatusText.setVisibility(loginResponse != null && loginResponse.is_vip() ? View.VISIBLE : View.GONE);
        // When an expire time is present, the status text becomes prefix + date + suffix; for
        // example a YYYY-MM-DD hh:mm:ss value yields its date part written as YYYY/MM/DD.
        String expireTime = loginResponse != null ? loginResponse.getExpire_time() : null;
        if (expireTime != null && expireTime.length() != 0) {
            StringBuilder sb = new StringBuilder("会员");
            String expire_time = loginResponse != null ? loginResponse.getExpire_time() : null;
            // The time is cut to its first 10 characters (the date), with "/" as separator
            if (expire_time == null || expire_time.length() == 0) {
                expire_time = null;
            } else {
                // "-" becomes "/" before the cut. The replacement keeps the length, so the same
                // first 10 characters are kept either way.
                expire_time = StringsKt.take(expire_time.replace("-", "/"), 10);
            }
            vipStatusText.setText(sb.append(expire_time).append("到期").toString());
            String expire_time2 = loginResponse != null ? loginResponse.getExpire_time() : null;
            // The second field gets the raw, unformatted expire time.
            activityVipBinding.expireTimeText.setText(expire_time2);
        }
        // Uses the same VIP test as the status text, so badge and status text are shown or hidden
        // together.
        activityVipBinding.vipBadge.setVisibility(loginResponse != null && loginResponse.is_vip() ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}

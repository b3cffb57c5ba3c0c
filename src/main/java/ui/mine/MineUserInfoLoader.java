/*
 * Refreshes the mine screen's user section from a login response, run as a Kotlin coroutine body.
 * create copies the fragment and response into a new instance, and invoke runs invokeSuspend on it
 * straight away, so the whole update happens in one step with no suspension. A null response is
 * treated as logged out: the VIP views are hidden and the name falls back to the not-logged-in
 * label. Every view access goes through the fragment's binding, which must already be set, or an
 * UninitializedPropertyAccessException is thrown.
 */
package ui.mine;

import android.view.View;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ralterix.android.humming.databinding.FragmentMineBinding;
import com.ralterix.android.humming.ui.mine.MineFragment;
import com.ralterix.android.repository.network.api.model.LoginResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

public final class MineUserInfoLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MineFragment fragment;
    public final LoginResponse response;

    public MineUserInfoLoader(MineFragment fragment, LoginResponse response, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new MineUserInfoLoader(this.fragment, this.response, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // invoke ignores the result of invokeSuspend and always returns Unit.
        MineUserInfoLoader loader = (MineUserInfoLoader) create((CoroutineScope) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // Rethrows if the coroutine resumed with a failure result, before any view is touched.
        ResultKt.throwOnFailure(o);
        MineFragment mineFragment = this.fragment;
        // adShown is reset first so a previous response cannot leave it set; in this method only
        // login type 2 turns it back on, which changes where menu entry 0 leads.
        mineFragment.adShown = false;
        String nullValue = null;
        LoginResponse response = this.response;
        if (response != null && response.getLogin_type() == 2) {
            mineFragment.adShown = true;
            FragmentMineBinding binding = mineFragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                throw null;
            }
            // The badge and the VIP layout always share one visibility.
            binding.vipBadgeView.setVisibility(View.VISIBLE);
            FragmentMineBinding binding1 = mineFragment.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                throw null;
            }
            binding1.vipLayout.setVisibility(View.VISIBLE);
        } else {
            FragmentMineBinding binding = mineFragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                throw null;
            }
            binding.vipBadgeView.setVisibility(View.GONE);
            FragmentMineBinding binding1 = mineFragment.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                throw null;
            }
            binding1.vipLayout.setVisibility(View.GONE);
        }
        FragmentMineBinding binding = mineFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        String nickname;
        // A null response and a null nickname both fall back to the not-logged-in label.
        if (response == null || (nickname = response.getNickname()) == null) {
            nickname = "未登录";
        }
        binding.nameText.setText(nickname);
        FragmentMineBinding binding1 = mineFragment.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        // Catches an empty nickname, which passes the null check above but would leave the name
        // blank.
        if (binding1.nameText.getText().toString().length() == 0) {
            FragmentMineBinding binding2 = mineFragment.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                throw null;
            }
            binding2.nameText.setText("未登录");
        }
        String headImgUrl = response != null ? response.getHead_img_url() : null;
        // The avatar URL may be null when there is no response; it is passed to Glide as is and
        // shown with a circular crop.
        RequestBuilder builder = Glide.with(mineFragment.requireContext()).load(headImgUrl).circleCrop();
        FragmentMineBinding binding2 = mineFragment.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        builder.into(binding2.avatarView);
        FragmentMineBinding binding3 = mineFragment.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        // The arrow and hint follow is_vip, while the badge and VIP layout above follow the login
        // type, so the two pairs can differ.
        int nameVisibility = response != null && response.is_vip() ? View.VISIBLE : View.GONE;
        binding3.arrowIcon.setVisibility(nameVisibility);
        FragmentMineBinding binding4 = mineFragment.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        int vipVisibility = response == null || !response.is_vip() ? View.GONE : View.VISIBLE;
        binding4.hintText.setVisibility(vipVisibility);
        String expireTime = response != null ? response.getExpire_time() : null;
        // The hint text is only rewritten when an expiry time is present; otherwise it keeps
        // whatever text it had.
        if (expireTime != null && expireTime.length() != 0) {
            FragmentMineBinding binding5 = mineFragment.binding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                throw null;
            }
            StringBuilder stringBuilder = new StringBuilder("会员");
            if (response != null) {
                nullValue = response.getExpire_time();
            }
            String expire_time = null;
            // The date is shown as yyyy/MM/dd, cut to its first 10 characters
            if (nullValue != null && nullValue.length() != 0) {
                expire_time = nullValue.replace("-", "/");
                expire_time = StringsKt.take(expire_time, 10);
            }
            // Wraps the date between the member prefix and the expiry suffix, so an expiry of the
            // form yyyy-MM-dd HH:mm:ss yields 会员yyyy/MM/dd到期.
            String expireText = stringBuilder.append(expire_time).append("到期").toString();
            binding5.hintText.setText(expireText);
        }
        return Unit.INSTANCE;
    }
}

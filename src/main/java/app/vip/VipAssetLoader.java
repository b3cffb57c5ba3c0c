/*
 * Coroutine body that refreshes the VIP screen from a successful asset result. It shows or hides
 * the status text and badge by the VIP flag and rewrites the expiry texts when an expire time is
 * present. It then shows a toast.
 */
package app.vip;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import app.network.ResultState;
import app.network.SuccessState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.text.StringsKt;
import kotlin.Unit;
import com.ralterix.android.humming.databinding.ActivityVipBinding;
import com.ralterix.android.humming.ui.vip.VipActivity;
import com.ralterix.android.repository.network.api.model.UserAssetResponse;

public final class VipAssetLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultState assetResult;
    public final VipActivity activity;

    public VipAssetLoader(VipActivity vipActivity, ResultState result, Continuation continuation) {
        super(2, continuation);
        this.activity = vipActivity;
        this.assetResult = result;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        VipActivity vipActivity = this.activity;
        ResultState result = this.assetResult;
        // Each create call builds a new instance carrying the same activity and result.
        return new VipAssetLoader(vipActivity, result, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VipAssetLoader vipAssetLoader = (VipAssetLoader) create((CoroutineScope) obj, (Continuation) obj2);
        return vipAssetLoader.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        VipActivity vipActivity = this.activity;
        ActivityVipBinding binding = vipActivity.binding;
        AppCompatTextView appCompatTextView = binding.vipStatusText;
        ResultState result = this.assetResult;
        // The result must be a SuccessState holding a UserAssetResponse; every access below
        // repeats that cast.
        appCompatTextView.setVisibility(((UserAssetResponse) ((SuccessState) result).data).is_vip() ? View.VISIBLE : View.GONE);
        // Requires a non-null expire time; an empty one skips the status-text rewrite and leaves
        // both expiry texts as they were.
        if (((UserAssetResponse) ((SuccessState) result).data).getExpire_time().length() > 0) {
            StringBuilder sb = new StringBuilder("会员");
            String expire_time2 = ((UserAssetResponse) ((SuccessState) result).data).getExpire_time();
            // The time is cut to its first 10 characters (the date), with "/" as separator
            if (expire_time2 != null && expire_time2.length() != 0) {
                // Replacing "-" by "/" keeps the length, so a 12-character value always loses its
                // last 2 characters.
                expire_time2 = StringsKt.take(expire_time2.replace("-", "/"), 10);
            } else {
                expire_time2 = null;
            }
            appCompatTextView.setText(sb.append(expire_time2).append("到期").toString());
            // The raw expire time goes into the second field unformatted.
            binding.expireTimeText.setText(((UserAssetResponse) ((SuccessState) result).data).getExpire_time());
        }
        binding.vipBadge.setVisibility(((UserAssetResponse) ((SuccessState) result).data).is_vip() ? View.VISIBLE : View.GONE);
        // The toast is shown on every run, whether or not the user is a VIP.
        Toast.makeText(vipActivity, "领取成功", Toast.LENGTH_LONG).show();
        // The coroutine completes with the binding rather than Unit.
        return binding;
    }
}

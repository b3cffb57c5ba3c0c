/*
 * Coroutine block that writes a login response into preferences. create binds a MutablePreferences
 * to a new instance carrying the same response, invoke runs that instance to completion at once,
 * and invokeSuspend copies eleven response fields into their UserDataStore keys. The expire-time,
 * usable-count, score-count and VIP keys are the same ones the asset writer sets, so whichever
 * runs later decides their values.
 */
package app.datastore;

import androidx.datastore.preferences.core.MutablePreferences;

import com.ralterix.android.repository.network.api.model.LoginResponse;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveLoginAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only on the copy made by create.
     */
    public Object prefs;

    /**
     * Every copy made by create shares this same response object.
     */
    public final LoginResponse response;

    public SaveLoginAction(LoginResponse loginResponse,  Continuation completion) {
        super(2, completion);
        this.response = loginResponse;
    }

    @Override
    public final  Continuation create(Object obj,  Continuation completion) {
        SaveLoginAction saveLoginAction = new SaveLoginAction(this.response, completion);
        saveLoginAction.prefs = obj;
        return saveLoginAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh copy per call keeps concurrent invocations from sharing prefs; the body never
        // suspends, so Unit is returned directly.
        SaveLoginAction create = (SaveLoginAction) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown before any key is written.
        ResultKt.throwOnFailure(obj);
        MutablePreferences preferences = (MutablePreferences) this.prefs;
        LoginResponse response2 = this.response;
        // The int fields, such as the user id and login type, are boxed to match their
        // Integer-valued keys.
        preferences.set(UserDataStore.userIdKey, new Integer(response2.getId()));
        preferences.set(UserDataStore.tokenKey, response2.getToken());
        preferences.set(UserDataStore.nicknameKey, response2.getNickname());
        preferences.set(UserDataStore.headImgUrlKey, response2.getHead_img_url());
        preferences.set(UserDataStore.mobileKey, response2.getMobile());
        preferences.set(UserDataStore.isBindWechatKey, response2.is_bind_wechat());
        preferences.set(UserDataStore.loginTypeKey, new Integer(response2.getLogin_type()));
        // From here on, the same four keys the asset response writes are overwritten with the
        // login response's values.
        preferences.set(UserDataStore.expireTimeKey, response2.getExpire_time());
        preferences.set(UserDataStore.usableCountKey, new Integer(response2.getUsable_count()));
        preferences.set(UserDataStore.scoreCountKey, new Integer(response2.getScore_count()));
        preferences.set(UserDataStore.isVipKey, response2.is_vip());
        return Unit.INSTANCE;
    }
}

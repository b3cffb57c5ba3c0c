/*
 * Coroutine block that writes a user-asset response into preferences. create binds a
 * MutablePreferences to a new instance carrying the same response, invoke builds that instance and
 * runs it to completion at once, and invokeSuspend copies five response fields into their
 * UserDataStore keys. It only sets keys; nothing is read back or removed.
 */
package app.datastore;

import androidx.datastore.preferences.core.MutablePreferences;

import com.ralterix.android.repository.network.api.model.UserAssetResponse;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveAssetAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only on the copy made by create.
     */
    public Object prefs;

    /**
     * Every copy made by create shares this same response object.
     */
    public final UserAssetResponse response;

    public SaveAssetAction(UserAssetResponse userAssetResponse,  Continuation completion) {
        super(2, completion);
        this.response = userAssetResponse;
    }

    @Override
    public final  Continuation create(Object obj,  Continuation completion) {
        SaveAssetAction saveAssetAction = new SaveAssetAction(this.response, completion);
        saveAssetAction.prefs = obj;
        return saveAssetAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh copy per call keeps concurrent invocations from sharing prefs; the body never
        // suspends, so Unit is returned directly.
        SaveAssetAction create = (SaveAssetAction) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown before any key is written.
        ResultKt.throwOnFailure(obj);
        MutablePreferences preferences = (MutablePreferences) this.prefs;
        UserAssetResponse userAssetResponse2 = this.response;
        preferences.set(UserDataStore.expireTimeKey, userAssetResponse2.getExpire_time());
        // The int counts are boxed to match the Integer-valued keys.
        preferences.set(UserDataStore.usableCountKey, new Integer(userAssetResponse2.getUsable_count()));
        preferences.set(UserDataStore.scoreCountKey, new Integer(userAssetResponse2.getScore_count()));
        preferences.set(UserDataStore.isVipKey, userAssetResponse2.is_vip());
        // is_give is stored boxed as an Integer under isGiveKey, while is_vip is passed as
        // returned.
        preferences.set(UserDataStore.isGiveKey, new Integer(userAssetResponse2.is_give()));
        return Unit.INSTANCE;
    }
}

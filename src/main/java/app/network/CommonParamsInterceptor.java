/*
 * OkHttp interceptor that turns each POST with a form body into a JSON POST. It copies the form
 * fields into a map, adds channel, version, app and device fields, serializes the map with the
 * shared Gson, and swaps the body in a rebuilt request. Other methods, and POSTs whose body is
 * absent or not a FormBody, pass through unchanged.
 */
package app.network;

import android.os.Build;

import channel.ChannelProvider;

import com.ralterix.android.ad.repository.localcache.AdLocalCache;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import sdk.AdSdk;

public final class CommonParamsInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        if (request.method().equals("POST")) {
            RequestBody body = request.body();
            if (body != null && (body instanceof FormBody)) {
                HashMap hashMap = new HashMap();
                for (int i = 0; i < ((FormBody) body).size(); i++) {
                    // Names and values are copied decoded, so the JSON carries the text as typed.
                    hashMap.put(((FormBody) body).name(i), ((FormBody) body).value(i));
                }
                // The common fields are put after the form fields, so a form field with the same
                // name, such as channel, is overwritten.
                hashMap.put("channel", ((ChannelProvider) AdSdk.getConfig().channelProvider).getChannel());
                hashMap.put("realChannel", ((ChannelProvider) AdSdk.getConfig().channelProvider).getRealChannel());
                AdSdk.getConfig().appInfo.getClass();
                hashMap.put("version", "1.1.1");
                hashMap.put("appClient", AdSdk.getConfig().appInfo.appClient);
                hashMap.put("projectId", AdSdk.getConfig().appInfo.projectId);
                AdLocalCache adLocalCache = AdLocalCache.INSTANCE;
                // Numbers are stored as strings, so the JSON carries them quoted.
                hashMap.put("deviceStartTime", String.valueOf(adLocalCache.getDeviceStartTime()));
                hashMap.put("model", Build.MODEL);
                hashMap.put("registerTime", String.valueOf(adLocalCache.getRegisterTime()));
                // Seconds, not milliseconds: 12345678 ms becomes 12345.
                hashMap.put("currentTime", String.valueOf(System.currentTimeMillis() / 1000));
                RequestBody.Companion companion = RequestBody.Companion;
                String json = GsonHolder.gson.toJson(hashMap);
                MediaType parse = MediaType.Companion.parse("application/json;charset=utf-8");
                // newBuilder keeps the URL and headers; only the method and body are replaced with
                // the JSON.
                request = request.newBuilder().post(companion.create(json, parse)).build();
            }
        }
        return chain.proceed(request);
    }
}

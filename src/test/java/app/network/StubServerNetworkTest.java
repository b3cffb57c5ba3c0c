/*
 * Runs the app's Retrofit services and RequestRunner against a local StubServer over HTTP. The
 * constructor starts the server and builds Retrofit with the AES converter, each test calls
 * through the request helper, and stop shuts the server down afterwards. The tests cover a search
 * page, business errors around guest registration, and a dropped connection.
 */
package app.network;

import static org.junit.Assert.assertEquals;

import app.network.request.ResponseMapper;
import com.ralterix.android.repository.network.api.converter.AESConverterFactory;
import com.ralterix.android.repository.network.api.model.SearchResponse;
import com.ralterix.android.repository.network.api.service.LoginService;
import com.ralterix.android.repository.network.api.service.RecentlyService;
import com.ralterix.android.repository.network.api.service.UserService;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Test;
import retrofit2.Retrofit;
import stubserver.StubServer;

/** The app's Retrofit services and request runner against the stand-in server. */
public class StubServerNetworkTest {
    private final StubServer server;
    private final Retrofit retrofit;
    /**
     * JUnit builds a new instance for each test, so every test gets its own server, Retrofit
     * instance and runner.
     */
    private final RequestRunner runner = new RequestRunner();

    public StubServerNetworkTest() throws Exception {
        server = new StubServer();
        // The port returned by start goes into the base URL.
        retrofit = new Retrofit.Builder().baseUrl("http://127.0.0.1:" + server.start(0) + "/")
                .client(new OkHttpClient.Builder().build())
                .addConverterFactory(new AESConverterFactory(GsonHolder.gson, null)).build();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Blocks on runner.request with a fallback that does nothing and with the given mapper, then
     * returns its ResultState.
     */
    private ResultState request(Function1<Continuation<Object>, Object> action, Function1 mapper) throws InterruptedException {
        return (ResultState) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> runner.request((Function1) action, (response, c2) -> Unit.INSTANCE, mapper, c));
    }

    @Test
    public void searchGivesSuccessWithAPage() throws Exception {
        RecentlyService service = retrofit.create(RecentlyService.class);
        HashMap<String, String> params = new HashMap<>();
        params.put("keyword", "林川");
        params.put("page", "1");
        params.put("pageSize", "2");
        // Each call gets its own copy of params. The total is 3 while the page size is 2, so the
        // total is not the length of the returned page.
        SuccessState result = (SuccessState) request(c -> service.searchList(new HashMap<>(params), c), ResponseMapper.searchMapper);
        SearchResponse page = (SearchResponse) result.data;
        assertEquals(3, page.getTotal());
        assertEquals("旧相册", page.getList().get(1).getTitle());
    }

    @Test
    public void apiErrorsReachTheCallerAsBusinessException() throws Exception {
        UserService users = retrofit.create(UserService.class);
        // Before registration, the asset call must fail as a BusinessException with code 401 and
        // the server's message.
        assertEquals(new ErrorResult(new BusinessException(401, "未登录")),
                request(c -> users.getUserAsset(new HashMap<>(), c), DefaultHandler.INSTANCE));
        // Its result is not checked. The giveToday calls after it are expected to succeed once and
        // then fail with code 1002.
        request(c -> retrofit.create(LoginService.class).guestRegister(new HashMap<>(), c), DefaultHandler.INSTANCE);
        assertEquals(SuccessState.class, request(c -> users.giveToday(new HashMap<>(), c), DefaultHandler.INSTANCE).getClass());
        assertEquals(new ErrorResult(new BusinessException(1002, "今日已领取")),
                request(c -> users.giveToday(new HashMap<>(), c), DefaultHandler.INSTANCE));
    }

    @Test
    public void droppedConnectionGivesMinus100() throws Exception {
        server.setDropConnections(true);
        RecentlyService service = retrofit.create(RecentlyService.class);
        ErrorResult result = (ErrorResult) request(c -> service.getVipList(new HashMap<>(), c), DefaultHandler.INSTANCE);
        // A connection the server drops must become an ErrorResult whose code is -100.
        assertEquals(-100, result.error.errorCode);
    }
}

/*
 * Exercises search, the search history chips, collecting, the favourites screen and the two list
 * pages opened through FragmentContainerActivity, against a StubServer on a free port. start
 * clears the cached AppDatabase and the user store and sets Koin's "host" property, so each test
 * begins empty. Tests seed the server directly: call posts JSON for login/guest, collect/toggle
 * and collect/list, addHistory adds history entries, and addSongs appends to the server's song
 * list. Screens are polled with waitFor, which fails on timeout. row lays a list out before
 * fetching a holder, and pull drives SmartRefreshLayout's refresh and load-more with synthetic
 * touches.
 */
package com.ralterix.android.humming.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import app.datastore.UserDataStore;
import com.ralterix.android.humming.HostMedia;
import com.ralterix.android.humming.R;
import com.ralterix.android.humming.bean.HomeItemBean;
import com.ralterix.android.humming.bean.HomeItemType;
import com.ralterix.android.humming.db.daobase.AppDatabase;
import com.ralterix.android.humming.ui.FragmentContainerActivity;
import com.ralterix.android.humming.ui.main.HomePageFragment;
import com.ralterix.android.humming.ui.player.PlayMusicActivity;
import com.ralterix.android.repository.network.api.model.RecentlySongBean;
import com.ralterix.android.repository.network.api.model.SongDetail;
import adlist.AdItem;
import events.VipEvent;
import helper.FlowHolder;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.greenrobot.eventbus.EventBus;
import org.koin.java.KoinJavaComponent;
import com.ralterix.android.humming.ui.collect.CollectActivity;
import com.ralterix.android.humming.ui.main.MusicFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import snow.player.PlayerService;
import stubserver.StubServer;

/** Search, search history, collecting, the favourites screen and the history list, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SearchListsTest {
    private StubServer server;
    private String base;

    @Before
    public void start() throws Exception {
        // Drops the database singleton left by an earlier test, so this test does not reuse it.
        AppDatabase.INSTANCE = null;
        server = new StubServer();
        base = "http://127.0.0.1:" + server.start(0) + "/";
        GlobalContext.INSTANCE.get().setProperty("host", base);
        UserDataStore store = KoinJavaComponent.get(UserDataStore.class);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> store.clear(c)); // the store outlives a test
    }

    @After
    public void stop() {
        server.stop();
        // Not closed: background work may still be opening it, and a close would wait on that lock for good.
        AppDatabase.INSTANCE = null;
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Runs up to 100 rounds of 50 ms looper time and a 50 ms sleep, about 5 s of each, then
     * asserts so that a timeout fails the test.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Uses a new OkHttpClient rather than the app's Koin client and returns the reply parsed as a
     * JSON object. The try closes the response.
     */
    private JsonObject call(String path, String json) throws Exception {
        Request request = new Request.Builder().url(base + path)
                .post(RequestBody.create(json, MediaType.get("application/json"))).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Adds songs "Echo 101".. to the catalogue, so that one search fills more than a page. */
    @SuppressWarnings("unchecked")
    private void addSongs(int count) throws Exception {
        // Reflection reaches the server's private song list. Each added song copies every field of
        // the first song and changes only id and title; for example, addSongs(25) adds ids 101 to
        // 125, titled "Echo 101" to "Echo 125".
        Field field = StubServer.class.getDeclaredField("songs");
        field.setAccessible(true);
        List<Map<String, Object>> songs = (List<Map<String, Object>>) field.get(server);
        for (int i = 101; i < 101 + count; i++) {
            Map<String, Object> song = new HashMap<>(songs.get(0));
            song.put("id", i);
            song.put("title", "Echo " + i);
            songs.add(song);
        }
    }

    /** A finger pull on the layout, from the list's top down to refresh or from its end up to load more. */
    private static void pull(SmartRefreshLayout layout, boolean more) {
        // Waits up to 5 s of looper time for any earlier refresh or load to end, so the new pull
        // starts from the idle state.
        for (int i = 0; i < 50 && layout.getState() != RefreshState.None; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // For a refresh only, each child is scrolled back to its top, so the downward pull reaches
        // the layout instead of scrolling the content.
        for (int i = 0; i < layout.getChildCount() && !more; i++) {
            View child = layout.getChildAt(i);
            if (child instanceof RecyclerView) ((RecyclerView) child).scrollToPosition(0);
            else child.scrollTo(0, 0);
        }
        layout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 480, 4000);
        long t = SystemClock.uptimeMillis();
        // Worked: a refresh starts at y = 400 and moves down 80 px per step, and a load-more
        // starts at y = 3600 and moves up 80 px per step. After 20 steps both end at y = 2000,
        // 1600 px from where they began.
        float y = more ? 3600 : 400, dy = more ? -80 : 80;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 240, y, 0));
        for (int i = 1; i <= 20; i++) {
            // Moves are stamped 16 ms apart, and the release comes at 400 ms, after the last move
            // at 320 ms.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, MotionEvent.ACTION_MOVE, 240, y + dy * i, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 240, y + dy * 20, 0));
        // Two seconds of looper time let the layout finish its motion and start the request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The list page the mine tab opens: 0 history, 1 the home song list. */
    private static Fragment page(int which) {
        // The bare FragmentActivity only serves as the caller of FragmentContainerActivity.open.
        // The container activity is then built from the intent that call started.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentContainerActivity.open(host, which);
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static long rows(HomePageFragment home, HomeItemType type) {
        // The home data mixes song rows with other types such as ads, so rows are counted by type.
        return home.mAdapter.getData().stream().filter(item -> item.type == type).count();
    }

    private SearchActivity open(String keyword) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
        if (keyword != null) intent.putExtra("searchKeyword", keyword);
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    private static SearchResultFragment results(SearchActivity activity) {
        return (SearchResultFragment) activity.getSupportFragmentManager().findFragmentByTag("SearchResultFragment");
    }

    private static SearchRecommendFragment recommend(SearchActivity activity) {
        return (SearchRecommendFragment) activity.getSupportFragmentManager().findFragmentByTag("SearchRecommendFragment");
    }

    private static View row(RecyclerView list, int position) {
        // Lays the list out at 480 by 2000 so rows get holders. A position that was not laid out
        // has no holder, and this throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void searchShowsAPageAndLoadsMore() throws Exception {
        addSongs(25);
        SearchResultFragment fragment = results(open("Echo"));
        // 20 of the 25 matches arrive first. Loading more brings the count to 25, and a refresh
        // replaces them with the first 20 again.
        waitFor(() -> fragment.ringtoneAdapter.getDataItems().size() == 20);
        assertEquals(View.VISIBLE, fragment.binding.ringtoneList.getVisibility());
        assertEquals(View.GONE, fragment.binding.searchEmpty.messageLayout.getVisibility());

        pull(fragment.binding.refreshLayout, true);
        waitFor(() -> fragment.ringtoneAdapter.getDataItems().size() == 25);
        assertEquals(25, fragment.results.size());
        pull(fragment.binding.refreshLayout, false);
        waitFor(() -> fragment.ringtoneAdapter.getDataItems().size() == 20);
    }

    @Test
    public void noResultShowsTheNoResultViewAndTheHistory() throws Exception {
        call("login/guest", "{}");
        // One history entry is added, so recentlyList gets one row while ringtoneList stays
        // hidden.
        server.addHistory(3);
        SearchResultFragment fragment = results(open("nothing-like-this"));
        waitFor(() -> fragment.recentlyAdapter.getDataItems().size() == 1);
        assertEquals(View.VISIBLE, fragment.binding.searchEmpty.messageLayout.getVisibility());
        assertEquals(View.VISIBLE, fragment.binding.recentlyList.getVisibility());
        assertEquals(View.GONE, fragment.binding.ringtoneList.getVisibility());
    }

    @Test
    public void historyChipsShowNewestFirstAndAtMostTen() throws Exception {
        SearchActivity activity = open(null);
        List<String> typed = new ArrayList<>();
        for (int i = 1; i <= 12; i++) typed.add("k" + i);
        // Searches k1 to k12, then k3 again, for 13 searches in all. Newest first and capped at
        // ten, the chips read k3, k12, k11 … k4. k3 moves to the front instead of appearing twice,
        // and k1 and k2 drop off.
        typed.add("k3");
        for (String keyword : typed) {
            activity.binding.etSearch.setText(keyword);
            activity.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // Each search must open the result fragment for its own keyword before the next
            // keyword is typed.
            waitFor(() -> results(activity) != null && keyword.equals(results(activity).keyword));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            Thread.sleep(100);
        }
        activity.onBackPressed();
        waitFor(() -> recommend(activity) != null && recommend(activity).binding.flexboxLayout.getChildCount() == 10);
        ViewGroup chips = recommend(activity).binding.flexboxLayout;
        assertEquals("k3", ((TextView) chips.getChildAt(0).findViewById(2131232179)).getText().toString());
        assertEquals("k12", ((TextView) chips.getChildAt(1).findViewById(2131232179)).getText().toString());
        assertEquals("k4", ((TextView) chips.getChildAt(9).findViewById(2131232179)).getText().toString());

        // Tapping the second chip, k12, runs that search again.
        chips.getChildAt(1).findViewById(2131232179).performClick();
        waitFor(() -> results(activity) != null && "k12".equals(results(activity).keyword));
    }

    @Test
    public void collectFromAResultFlipsTheIconAfterTheServerSaves() throws Exception {
        call("login/guest", "{}");
        SearchResultFragment fragment = results(open("纸飞机"));
        waitFor(() -> fragment.ringtoneAdapter.getDataItems().size() == 1);
        // row lays the list out and fetches the holder again on each round of the wait, so the
        // check sees the row as it is currently bound.
        View icon = row(fragment.binding.ringtoneList, 0).findViewById(2131231115);
        assertFalse(icon.isSelected());
        icon.performClick();
        waitFor(() -> row(fragment.binding.ringtoneList, 0).findViewById(2131231115).isSelected());
        JsonArray favourites = call("collect/list", "{}").getAsJsonObject("data").getAsJsonArray("list");
        assertEquals(1, favourites.size());
        assertEquals(3, favourites.get(0).getAsJsonObject().get("song_id").getAsInt());
    }

    @Test
    public void favouritesUncollectAndUploadTheOrder() throws Exception {
        call("login/guest", "{}");
        for (int id : new int[]{1, 2, 3}) call("collect/toggle", "{\"id\":\"" + id + "\"}");
        CollectActivity activity = Robolectric.buildActivity(CollectActivity.class).setup().get();
        waitFor(() -> activity.adapter.getData().size() == 3);

        // The first tap enters edit mode. Tapping the view with this id in row 0 removes that row
        // locally, and the second tap leaves edit mode, after which the server's list shows the
        // remaining order.
        activity.binding.tvEdit.performClick();
        assertTrue(activity.adapter.editMode);
        row(activity.binding.recyclerView, 0).findViewById(2131231112).performClick();
        assertEquals(2, activity.adapter.getData().size());
        activity.binding.tvEdit.performClick();
        // BooleanSupplier cannot throw checked exceptions, so those from call are rethrown
        // unchecked.
        waitFor(() -> {
            try {
                JsonArray list = call("collect/list", "{}").getAsJsonObject("data").getAsJsonArray("list");
                return list.size() == 2 && list.get(0).getAsJsonObject().get("order").getAsInt() == 1
                        && list.get(1).getAsJsonObject().get("order").getAsInt() == 2;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        assertEquals(2, call("collect/list", "{}").getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("song_id").getAsInt());
    }

    @Test
    public void historyListRefreshesAndLoadsMore() throws Exception {
        call("login/guest", "{}");
        // With twelve entries, the first page shows ten, load-more brings all twelve, and a
        // refresh goes back to ten.
        for (int id = 1; id <= 12; id++) server.addHistory(id);
        MusicFragment fragment = (MusicFragment) page(0);
        waitFor(() -> fragment.adapter.getDataItems().size() == 10);
        pull(fragment.binding.refreshLayout, true);
        waitFor(() -> fragment.adapter.getDataItems().size() == 12);
        pull(fragment.binding.refreshLayout, false);
        waitFor(() -> fragment.adapter.getDataItems().size() == 10);
    }

    @Test
    public void historyKeepsItsAdsWithoutVipAndDropsThemForVip() throws Exception {
        call("login/guest", "{}");
        for (int id = 1; id <= 12; id++) server.addHistory(id);
        MusicFragment history = (MusicFragment) page(0);
        // Ads live in displayItems alongside the history rows in getDataItems, so this looks for
        // any AdItem there.
        BooleanSupplier ads = () -> history.adapter.displayItems.stream().anyMatch(item -> item instanceof AdItem);
        waitFor(() -> history.adapter.getDataItems().size() == 10 && ads.getAsBoolean());
        EventBus.getDefault().post(new VipEvent(false));
        waitFor(() -> history.adapter.getDataItems().size() == 10 && ads.getAsBoolean());
        EventBus.getDefault().post(new VipEvent(true));
        // Checked without waiting, so the ads are dropped within the post call.
        assertFalse(ads.getAsBoolean());
    }

    @Test
    public void aListViewMadeAgainCollectsCollectChangesOnce() throws Exception {
        call("login/guest", "{}");
        for (int which = 0; which <= 1; which++) {
            Fragment list = page(which);
            shadowOf(Looper.getMainLooper()).idle();
            int collectors = FlowHolder.getCollectFlow().getSubscriptionCount().getValue();
            // Run once for each page. Detach destroys the fragment's view and attach creates a new
            // one. The subscriber count must return to its earlier value, so the old view's
            // collector is gone and the new view adds exactly one.
            list.getParentFragmentManager().beginTransaction().detach(list).commitNow();
            list.getParentFragmentManager().beginTransaction().attach(list).commitNow();
            waitFor(() -> FlowHolder.getCollectFlow().getSubscriptionCount().getValue() == collectors);
        }
    }

    @Test
    public void homeListGuessesUntilTenSongsAreHeardAndShowsAdsOnlyWithoutVip() throws Exception {
        call("login/guest", "{}");
        HomePageFragment guess = (HomePageFragment) page(1);
        waitFor(() -> rows(guess, HomeItemType.ITEM_MUSIC) > 0);
        assertEquals("猜你喜欢", guess.getHeaderTitle());

        for (int id = 1; id <= 12; id++) server.addHistory(id);
        MusicFragment history = (MusicFragment) page(0);
        waitFor(() -> history.adapter.getDataItems().size() == 10);
        HomePageFragment home = (HomePageFragment) page(1);
        waitFor(() -> rows(home, HomeItemType.ITEM_MUSIC) == 10);
        assertEquals("最近听过", home.getHeaderTitle());
        assertTrue(rows(home, HomeItemType.ITEM_AD) > 0);

        RecyclerView list = home.requireView().findViewById(R.id.recyclerView);
        int first = home.mAdapter.getData().indexOf(home.mAdapter.getData().stream()
                .filter(item -> item.type == HomeItemType.ITEM_MUSIC).findFirst().get());
        row(list, first).performClick();
        assertEquals(PlayMusicActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        EventBus.getDefault().post(new VipEvent(true));
        waitFor(() -> rows(home, HomeItemType.ITEM_MUSIC) >= 10 && rows(home, HomeItemType.ITEM_AD) == 0);
    }

    /** Taps the home list's song row [index] among the songs, and returns the song. */
    private static SongDetail tapSong(HomePageFragment home, int index) {
        // index counts song rows only, and get throws when fewer than index + 1 songs are listed.
        HomeItemBean item = home.mAdapter.getData().stream().filter(i -> i.type == HomeItemType.ITEM_MUSIC).skip(index).findFirst().get();
        row(home.requireView().findViewById(R.id.recyclerView), home.mAdapter.getData().indexOf(item)).performClick();
        return (SongDetail) item.data;
    }

    @Test
    public void aTappedSongPlaysWithItsLyrics() throws Exception {
        // Makes the shadow player take each WAV's length from its header, so the tapped song can
        // play.
        HostMedia.install();
        call("login/guest", "{}");
        HomePageFragment home = (HomePageFragment) page(1);
        waitFor(() -> rows(home, HomeItemType.ITEM_MUSIC) >= 3);
        SongDetail song = tapSong(home, 2);
        PlayMusicActivity player = Robolectric.buildActivity(PlayMusicActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        waitFor(PlayerService.INSTANCE::isPlaying);
        assertEquals(song.getTitle(), player.binding.titleText.getText().toString());
        // The player's lyrics view must have lyrics loaded for the tapped song.
        assertTrue(player.binding.lrcView.hasLrc());
    }

    @Test
    public void playedSongsShowInTheHistoryNewestFirst() throws Exception {
        HostMedia.install();
        call("login/guest", "{}");
        HomePageFragment home = (HomePageFragment) page(1);
        waitFor(() -> rows(home, HomeItemType.ITEM_MUSIC) >= 2);
        SongDetail first = tapSong(home, 0);
        waitFor(PlayerService.INSTANCE::isPlaying);
        PlayerService.INSTANCE.skipToNext();
        waitFor(PlayerService.INSTANCE::isPlaying);
        String second = PlayerService.INSTANCE.getCurrent().getTitle();
        MusicFragment history = (MusicFragment) page(0);
        // Exactly two entries, newest first: the song skipped to, then the one tapped.
        waitFor(() -> history.adapter.getDataItems().size() == 2);
        assertEquals(second, ((RecentlySongBean) history.adapter.getDataItems().get(0)).getSong().getTitle());
        assertEquals(first.getTitle(), ((RecentlySongBean) history.adapter.getDataItems().get(1)).getSong().getTitle());
    }
}

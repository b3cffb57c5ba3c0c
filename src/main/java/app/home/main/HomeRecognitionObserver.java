/*
 * Observes recognition results for the home fragment and turns each emitted value into a dialog.
 * The kind fixed at construction decides how onChanged reads the value: 0 treats it as a status
 * bean, any other kind as music data. A null value is ignored in both branches, so no dialog
 * appears. Failed or empty results reuse the fragment's empty-result dialog. A titled match opens
 * RecognizeResultDialog with a HomeSongTypeAction built with code 3.
 */
package app.home.main;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.ralterix.android.humming.bean.AcrMusicData;
import com.ralterix.android.humming.bean.AcrStatusBean;
import com.ralterix.android.humming.ui.main.HomeNewFragment;
import com.ralterix.android.humming.ui.song.RecognizeResultDialog;

import kotlin.jvm.internal.Intrinsics;

public final class HomeRecognitionObserver implements Observer {
    /**
     * The emitted value must have the type this branch expects, or the cast in onChanged throws
     * ClassCastException.
     */
    public final int kind;
    public final HomeNewFragment fragment;

    public HomeRecognitionObserver(HomeNewFragment homeNewFragment, int kind) {
        this.kind = kind;
        this.fragment = homeNewFragment;
    }

    @Override
    public final void onChanged(Object t) {
        int currentKind = this.kind;
        HomeNewFragment homeNewFragment = this.fragment;
        switch (currentKind) {
            case 0:
                AcrStatusBean acrStatusBean = (AcrStatusBean) t;
                Intrinsics.checkNotNullParameter(homeNewFragment, "this$0");
                if (acrStatusBean != null) {
                    // Status code 1001 picks one title and message pair; every other code picks
                    // the other pair.
                    if (acrStatusBean.getCode() != 1001) {
                        homeNewFragment.showEmptyResultDialog("未识别到音乐", "请检查录音状况后重试");
                    } else {
                        homeNewFragment.showEmptyResultDialog("识别无结果", "请检查音源再试试");
                    }
                }
                break;
            default:
                AcrMusicData acrMusicData = (AcrMusicData) t;
                Intrinsics.checkNotNullParameter(homeNewFragment, "this$0");
                if (acrMusicData != null) {
                    // getTitle() must be non-null. A non-empty title opens the result dialog with
                    // the songs found by searching it.
                    if (acrMusicData.getTitle().length() <= 0) {
                        homeNewFragment.showEmptyResultDialog("识别无结果", "请检查音源再试试");
                    }
                    else {
                        FragmentActivity requireActivity = homeNewFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                        new RecognizeResultDialog(requireActivity,
                                new HomeSongTypeAction(homeNewFragment,
                                        3)).setMusicData(acrMusicData).showWithSongs(homeNewFragment);
                    }
                }
                break;
        }
    }
}

package com.ralterix.android.humming.ui.song;

import androidx.lifecycle.Observer;

import com.ralterix.android.humming.bean.AcrMusicData;
import com.ralterix.android.humming.bean.AcrStatusBean;

/**
 * One observer class serves two LiveData streams of SongGuideActivity; type picks which handler
 * gets the value.
 */
public final class SongGuideObserver implements Observer {
    public final int type;
    public final SongGuideActivity activity;

    public SongGuideObserver(SongGuideActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        int i = this.type;
        SongGuideActivity songGuideActivity = this.activity;
        // 0 routes to the status observer; every other type to the music observer. A value of the
        // wrong class fails with ClassCastException at the cast.
        switch (i) {
            case 0:
                songGuideActivity.getMAcrStatusObserver().onChanged((AcrStatusBean) t);
                break;
            default:
                songGuideActivity.getMAcrMusicObserver().onChanged((AcrMusicData) t);
                break;
        }
    }
}

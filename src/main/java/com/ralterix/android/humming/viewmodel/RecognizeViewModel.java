package com.ralterix.android.humming.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import support.KoinPlatform;

import koin.Koin;

import component.KoinComponent;

/**
 * Both holders are untyped; readers must cast whatever the posting code puts in them.
 */
public final class RecognizeViewModel extends ViewModel implements KoinComponent {
    public final MutableLiveData resultData = new MutableLiveData();
    public final MutableLiveData statusData = new MutableLiveData();

    @Override
    public final Koin getKoin() {
        return KoinPlatform.instance();
    }
}

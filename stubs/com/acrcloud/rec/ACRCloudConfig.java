// Stand-in for the ACRCloud recognition SDK's config (vendor jar, not served): the recorder settings
// the audio sources read and the kind of recognition asked for.
package com.acrcloud.rec;

import android.content.Context;
import android.media.AudioDeviceInfo;

public class ACRCloudConfig {
    public enum RecognizerType { AUDIO, HUMMING }

    public String accessKey;
    public Context context;
    public RecognizerType recognizerType = RecognizerType.AUDIO;
    public RecorderConfig recorderConfig = new RecorderConfig();

    public static class RecorderConfig {
        public int rate = 8000;
        public int channels = 1;
        public int audioFormat = 2;
        public int source = 1;
        public AudioDeviceInfo audioDeviceInfo;
        public int volumeCallbackIntervalMS = 0;
        public int card = 0;
        public int device = 0;
        public int periodSize = 1024;
        public int periods = 4;
        public int initMaxRetryNum = 5;
    }
}

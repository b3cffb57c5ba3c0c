/*
 * Records microphone audio and sends it to the ACRCloud recogniser in growing chunks until an
 * answer is usable. It then hands the first music or humming match, or failing that a status, to
 * the shared RecognizeViewModel and closes. onCreate picks the mode from an intent extra, runs
 * record on the IO dispatcher inside lifecycleScope and parses the JSON answer with Gson.
 */
package com.ralterix.android.humming.ui.song

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.audio.AudioRecordSource
import com.acrcloud.rec.ACRCloudConfig
import com.acrcloud.rec.ACRCloudRecognizer
import com.google.gson.Gson
import com.ralterix.android.humming.bean.AcrResultBean
import com.ralterix.android.humming.bean.AcrStatusBean
import com.ralterix.android.humming.ui.BaseActivity
import com.ralterix.android.humming.viewmodel.RecognizeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream

/**
 * Records through the microphone and recognises music ("songType" 1) or humming (2), then posts
 * the first match, or the status, to [RecognizeViewModel] and finishes.
 */
class RecognizeSongActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any value other than the string "2", including a missing extra, means music mode.
        val humming = intent.getStringExtra("songType") == "2"
        setContentView(TextView(this).apply {
            gravity = Gravity.CENTER
            textSize = 18f
            text = if (humming) "请哼唱歌曲…" else "正在聆听…"
        })
        val config = ACRCloudConfig()
        if (humming) config.recognizerType = ACRCloudConfig.RecognizerType.HUMMING
        lifecycleScope.launch {
            val json = withContext(Dispatchers.IO) { record(config) }
            val result = json?.let { Gson().fromJson(it, AcrResultBean::class.java) }
            // Takes the list that matches the mode; a null answer, missing metadata or an empty
            // list all end as null.
            val music = result?.metadata?.let { if (humming) it.humming else it.music }?.firstOrNull()
            if (music != null) {
                RecognizeViewModel.get().resultData.value = music
            } else {
                // When no status was parsed a default AcrStatusBean is posted, so observers still
                // receive a value.
                RecognizeViewModel.get().statusData.value = result?.status ?: AcrStatusBean()
            }
            finish()
        }
    }

    /** The recogniser's answer, or null when the microphone could not record. */
    private suspend fun record(config: ACRCloudConfig): String? {
        val source = AudioRecordSource()
        // If init fails, start is never called; in either case the source is released before null
        // is returned.
        if (!source.init(config) || !source.start()) {
            source.release()
            return null
        }
        val recognizer = ACRCloudRecognizer(config)
        val rate = config.recorderConfig.rate
        // Example: at a rate of 8000 Hz, step is 32000 bytes, so the first recognition runs at
        // 64000 buffered bytes, later ones after every further 32000, and recording stops once the
        // buffer reaches 192000.
        val step = rate * 2 * 2
        val pcm = ByteArrayOutputStream()
        var next = step * 2
        try {
            // The loop stops when the coroutine is cancelled, when the buffer reaches six steps,
            // or when read returns null.
            while (kotlin.coroutines.coroutineContext.isActive && pcm.size() < step * 6) {
                val buf = source.read() ?: break
                pcm.write(buf, 0, buf.size)
                if (pcm.size() >= next) {
                    next += step
                    // Each call sends the whole buffer gathered so far, not just the newest chunk;
                    // any answer without the 1001 code string is returned at once.
                    val answer = recognizer.recognize(pcm.toByteArray(), pcm.size(), rate, 1)
                    if (!answer.contains("\"code\":1001")) return answer
                }
            }
            // Makes one last attempt on whatever audio was captured; if nothing was captured the
            // result is null.
            return if (pcm.size() > 0) recognizer.recognize(pcm.toByteArray(), pcm.size(), rate, 1) else null
        } finally {
            source.release()
        }
    }
}

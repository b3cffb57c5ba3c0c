package app.collect

import android.content.Intent
import android.graphics.Canvas
import android.os.Bundle
import android.view.Display
import android.view.View
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.core.os.CancellationSignal
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.FragmentKt
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.SpecialEffectsController
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.decoder.OutputBuffer
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider
import com.google.android.exoplayer2.extractor.BinarySearchSeeker
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.text.SimpleSubtitleDecoder
import com.google.android.exoplayer2.text.SubtitleOutputBuffer
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.RandomTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationView
import com.ralterix.android.humming.R
import com.ralterix.android.humming.adapter.HomePageAdapter
import com.ralterix.android.humming.bean.HomeItemBean
import com.ralterix.android.humming.ui.collect.CollectActivity
import com.ralterix.android.humming.ui.main.HomePageFragment
import com.ralterix.android.humming.ui.search.SearchResultFragment
import com.ralterix.android.repository.network.api.model.SongDetail
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.launch
import manager.SongListManager
import okhttp3.Call
import okhttp3.EventListener
import java.util.Calendar

// One callback object for many listener types; target is the receiver, kind picks the branch where needed.
class MultiCallback(val target: Any, val kind: Int) :
    Y3.e_2,
    Interpolator,
    InputConnectionCompat.OnCommitContentListener,
    FragmentResultListener,
    CancellationSignal.OnCancelListener,
    BinarySearchSeeker.SeekTimestampConverter,
    DrmSessionManagerProvider,
    OutputBuffer.Owner<OutputBuffer>,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    VideoFrameReleaseHelper.DisplayHelper.Listener,
    AccessibilityViewCommand,
    CanvasCompat.CanvasOperation,
    o1.a_2,
    Y3.d,
    EventListener.Factory {

    /**
     * Valid only when target is a String; any other target fails the cast with ClassCastException.
     */
    override fun getInterpolation(input: Float): Float {
        return Transition.d(target as String, input)
    }

    override fun onCancel() {
        SpecialEffectsController.Operation.a(target as SpecialEffectsController.Operation)
    }

    /**
     * Reloads with true for search types 1 and 2; any other searchType does nothing.
     */
    override fun b(refreshLayout: W3.d) {
        val fragment = target as SearchResultFragment
        when (fragment.searchType) {
            1 -> fragment.loadFirstType(true)
            2 -> fragment.loadSecondType(true)
        }
    }

    override fun get(mediaItem: MediaItem?): DrmSessionManager {
        return DashMediaSource.Factory.a(target as DrmSessionManager, mediaItem)
    }

    /**
     * Every call gets the same EventListener held in target, so one instance is shared by all
     * calls made through this factory.
     */
    override fun create(call: Call): EventListener {
        return target as EventListener
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        FragmentKt.a(target as (String, Bundle) -> Unit, requestKey, result)
    }

    @Suppress("UNCHECKED_CAST")
    override fun a(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (target as HomePageFragment).apply {
            // Debounce in milliseconds, inclusive: with clickInterval 500 and lastClickTime 1000,
            // a click at 1500 is dropped and one at 1501 is accepted.
            val now: Long = Calendar.getInstance().timeInMillis
            // Ignore clicks that come faster than the fragment's click interval
            if (now - lastClickTime <= clickInterval) {
                return
            }
            // Only accepted clicks move the timestamp, so a burst of dropped clicks cannot extend
            // the lockout.
            lastClickTime = now
            // position indexes this list, so it must be the data of the adapter that sent the
            // click.
            val childData: List<Any?> = adapter.d
            when (view.id) {
                R.id.mFloorListener -> {
                    // Runs in the fragment's lifecycleScope, so playback start is cancelled if
                    // that lifecycle is destroyed first.
                    lifecycleScope.launch {
                        play()
                    }
                }
                R.id.mFloorTopMoreTv -> {
                    val context = requireContext()
                    context.startActivity(Intent(context, CollectActivity::class.java))
                }
                R.id.mLikeImView -> {
                    // The flag is flipped on the shared item before the request starts, so the row
                    // shows the new state at once. collect captures that new value for the
                    // coroutine.
                    val songDetail = (childData[position] as HomeItemBean).data as SongDetail
                    val currentLike: Boolean = songDetail.collect
                    songDetail.collect = currentLike.not()
                    val collect = songDetail.collect
                    // Uses the view model's scope, so the request keeps running after a fragment
                    // lifecycle ends and stops only when the view model is cleared.
                    collectionViewModel.viewModelScope.launch {
                        collectSong(songDetail, collect)
                    }
                }
                R.id.mSaveListener -> {
                    val songDetail = (childData[position] as HomeItemBean).data as SongDetail
                    val list = (adapter as HomePageAdapter).d as List<HomeItemBean>
                    val songDetailList = ArrayList<SongDetail>()
                    // Only items whose type value is 0 are songs; entries with null data are
                    // skipped, and adapter order is kept.
                    list.filter { it.type.value == 0 }.forEachIndexed { _, item ->
                        val data = item.data
                        if (data != null) {
                            val song = data as SongDetail
                            songDetailList.add(song)
                            song.id
                            songDetail.id
                        }
                    }
                    // With no song items, nothing is opened.
                    if (songDetailList.isNotEmpty()) {
                        SongListManager.open(songDetailList, requireContext())
                    }

                }
            }
        }


    }

    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        return InputConnectionCompat.a(target as View, inputContentInfo, flags, opts)
    }

    /**
     * Kind 11 draws for a MaskableFrameLayout; every other kind expects a NavigationView.
     */
    override fun run(canvas: Canvas) {
        when (kind) {
            11 -> {
                MaskableFrameLayout.b(target as MaskableFrameLayout, canvas)
            }

            else -> {
                NavigationView.a(target as NavigationView, canvas)
            }
        }

    }

    /**
     * Both casts must hold: the target must be a SimpleSubtitleDecoder and the buffer a
     * SubtitleOutputBuffer.
     */
    override fun releaseOutputBuffer(outputBuffer: OutputBuffer) {
        (target as SimpleSubtitleDecoder).releaseOutputBuffer(outputBuffer as SubtitleOutputBuffer)
    }

    /**
     * Kind 0 expects a CollectActivity and any other kind a SearchResultFragment. page is set to 1
     * before loading so the refresh starts from the first page.
     */
    override fun g(layout: SmartRefreshLayout) {
        when (kind) {
            0 -> {
                val activity = target as CollectActivity
                activity.page = 1
                activity.loadData(false)
            }

            else -> {
                val fragment = target as SearchResultFragment
                fragment.page = 1
                when (fragment.searchType) {
                    1 -> fragment.loadFirstType(false)
                    2 -> fragment.loadSecondType(false)
                }
            }
        }
    }

    override fun onDefaultDisplayChanged(defaultDisplay: Display?) {
        VideoFrameReleaseHelper.a(target as VideoFrameReleaseHelper, defaultDisplay)
    }

    /**
     * Maps microseconds to a FLAC sample number, e.g. 1,000,000 us at 44100 Hz gives sample 44100.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        return (target as FlacStreamMetadata).getSampleNumber(timeUs)
    }

    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection {
        return RandomTrackSelection.Factory.a(target as RandomTrackSelection.Factory, definition)
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        return BottomSheetDragHandleView.d(
            target as BottomSheetDragHandleView,
            view,
            arguments
        )
    }
}

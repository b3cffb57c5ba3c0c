/*
 * Implements ten unrelated listener and factory interfaces in one class, each method casting the
 * single target to whatever that callback needs: an easing string, a fragment, an activity, a
 * view, a decoder, a DRM session manager, an event listener or a result lambda. A target of the
 * wrong type fails with ClassCastException only when that callback fires, not at construction.
 * kind is read only by onRefresh, to tell a CollectActivity target from a SearchResultFragment
 * one. The paging callbacks reset or keep the target's pageIndex and call its load methods, and
 * the home-page click handler throttles taps and routes them by view id.
 */
package app.collect

import android.content.ClipData
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Interpolator
import androidx.constraintlayout.core.motion.utils.Easing
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.decoder.DecoderOutputBuffer
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider
import com.google.android.exoplayer2.text.SimpleSubtitleDecoder
import com.google.android.exoplayer2.text.SubtitleOutputBuffer
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.RandomTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil
import com.ralterix.android.humming.R
import com.ralterix.android.humming.adapter.HomePageAdapter
import com.ralterix.android.humming.bean.HomeItemBean
import com.ralterix.android.humming.ui.collect.CollectActivity
import com.ralterix.android.humming.ui.main.HomePageFragment
import com.ralterix.android.humming.ui.search.SearchResultFragment
import com.ralterix.android.repository.network.api.model.SongDetail
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.EventListener
import repository.SearchRepository
import java.util.Calendar
import java.util.Random
import android.graphics.Canvas
import android.view.Display
import androidx.constraintlayout.core.state.Transition
import androidx.core.os.CancellationSignal
import androidx.core.view.accessibility.AccessibilityViewCommand
import com.google.android.exoplayer2.extractor.BinarySearchSeeker
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.navigation.NavigationView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

// One callback object for many listener types; target is the receiver, kind picks the branch where needed.
class MultiCallback(val target: Any, val kind: Int) :
    OnLoadMoreListener,
    Interpolator,
    InputConnectionCompat.OnCommitContentListener,
    FragmentResultListener,
    DrmSessionManagerProvider,
    DecoderOutputBuffer.Owner<DecoderOutputBuffer>,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    OnItemChildClickListener,
    OnRefreshListener,
    EventListener.Factory {

    /**
     * target must be a String that Easing.getInterpolator accepts; the curve is evaluated in
     * double precision and narrowed back to Float for the animation framework.
     */
    override fun getInterpolation(input: Float): Float {
        return Easing.getInterpolator(target as String).get(input.toDouble()).toFloat()
    }

    /**
     * Loads the next page without touching pageIndex, passing true to the search fragment's
     * loader; searchType values other than 1 and 2 do nothing.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val fragment = target as SearchResultFragment
        when (fragment.searchType) {
            1 -> fragment.loadData(true)
            2 -> fragment.loadResults(true)
        }
    }

    /**
     * Every media item gets the same DrmSessionManager, the target itself.
     */
    override fun get(mediaItem: MediaItem): DrmSessionManager {
        return target as DrmSessionManager
    }

    /**
     * Every OkHttp call shares the one EventListener held as target rather than getting its own.
     */
    override fun create(call: Call): EventListener {
        return target as EventListener
    }

    /**
     * The cast only checks that target is a two-argument function; parameter types are erased, so
     * a lambda expecting other types fails when it is invoked, not here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        (target as (String, Bundle) -> Unit)(requestKey, result)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (target as HomePageFragment).apply {
            val now: Long = Calendar.getInstance().timeInMillis
            // Ignore clicks that come faster than the fragment's click interval
            if (now - lastClickTime <= clickInterval) {
                return
            }
            // Only accepted taps update lastClickTime, so with clickInterval 500 and lastClickTime
            // 1000, a tap at 1400 is dropped and leaves it at 1000, and a tap at 1501 gets
            // through.
            lastClickTime = now
            val childData: List<Any?> = adapter.data
            when (view.id) {
                R.id.mFloorListener -> {
                    // play runs in the fragment's lifecycleScope, so it is cancelled along with
                    // the fragment's lifecycle.
                    lifecycleScope.launch {
                        play()
                    }
                }
                R.id.mFloorTopMoreTv -> {
                    val context = requireContext()
                    context.startActivity(Intent(context, CollectActivity::class.java))
                }
                R.id.mLikeImView -> {
                    // Both casts throw if the clicked item is not a HomeItemBean whose data is a
                    // SongDetail.
                    val songDetail = (childData[position] as HomeItemBean).data as SongDetail
                    val currentLike: Boolean = songDetail.collect
                    // The flag is flipped on the SongDetail held by the adapter before collectSong
                    // is launched, and collectSong receives the new value.
                    songDetail.collect = currentLike.not()
                    val collect = songDetail.collect
                    // This work is tied to the view model's scope instead of the fragment's
                    // lifecycle.
                    collectionViewModel.viewModelScope.launch {
                        collectSong(songDetail, collect)
                    }
                }
                R.id.mSaveListener -> {
                    val songDetail = (childData[position] as HomeItemBean).data as SongDetail
                    val list = (adapter as HomePageAdapter).data as List<HomeItemBean>
                    val songDetailList = ArrayList<SongDetail>()
                    // Builds the playlist from items whose type value is 0 and whose data is
                    // non-null, in adapter order; with items [A type 0, X type 1, B type 0] and B
                    // tapped, the list is [A, B] and the start index is 1.
                    list.filter { it.type.value == 0 }.forEachIndexed { _, item ->
                        val data = item.data
                        if (data != null) {
                            val song = data as SongDetail
                            songDetailList.add(song)
                            song.id
                            songDetail.id
                        }
                    }
                    // An empty playlist means no navigation happens.
                    if (songDetailList.isNotEmpty()) {
                        SearchRepository.navigateToPlaySongActivity(songDetailList, requireContext(), songDetailList.indexOf(songDetail))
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
        // A temporary URI permission is requested only when the input method grants read access;
        // if that request throws, the content is declined by returning false.
        if (flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION != 0) {
            try {
                inputContentInfo.requestPermission()
            } catch (e: Exception) {
                return false
            }
        }
        // Wraps the content URI and its description in a ClipData marked as coming from the input
        // method, keeping the link URI and the extras.
        val clip = ClipData(inputContentInfo.description, ClipData.Item(inputContentInfo.contentUri))
        val payload = ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
            .setLinkUri(inputContentInfo.linkUri).setExtras(opts).build()
        // performReceiveContent returns whatever the view did not consume, so true means the
        // target View took all of it.
        return ViewCompat.performReceiveContent(target as View, payload) == null
    }

    override fun releaseOutputBuffer(outputBuffer: DecoderOutputBuffer) {
        // The decoder's own subtitle buffers hand themselves back to it on release().
        (target as SimpleSubtitleDecoder).run { (outputBuffer as SubtitleOutputBuffer).release() }
    }

    /**
     * Refresh resets pageIndex to 1 and loads with false; kind 0 means target is a
     * CollectActivity, and any other kind means a SearchResultFragment dispatched by searchType as
     * in onLoadMore.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        when (kind) {
            0 -> {
                val activity = target as CollectActivity
                activity.pageIndex = 1
                activity.loadData(false)
            }

            else -> {
                val fragment = target as SearchResultFragment
                fragment.pageIndex = 1
                when (fragment.searchType) {
                    1 -> fragment.loadData(false)
                    2 -> fragment.loadResults(false)
                }
            }
        }
    }

    /**
     * Each call builds a new unseeded Random, so the chosen track can differ between selections.
     */
    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection {
        // The factory's Random is private; a fresh one picks among the tracks the same way.
        return RandomTrackSelection(definition.group, definition.tracks, definition.type, Random())
    }
}

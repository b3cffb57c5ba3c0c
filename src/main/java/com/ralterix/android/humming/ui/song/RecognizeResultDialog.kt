/*
 * Shows a full-screen dialog with one recognized track, displayed as 《title》-artists. When songs
 * are available it lists them as tappable rows; otherwise it offers a search button that opens
 * SearchActivity with the title as searchKeyword. setMusicData and setSongList only store state,
 * which show() renders, so both must be called first. showWithSongs fetches the songs through
 * RecentlyViewModel in a fragment's scope, then shows the dialog. Copy places the displayed name
 * on the clipboard, and reset runs onReset and then dismisses.
 */
package com.ralterix.android.humming.ui.song

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.network.SuccessState
import com.ralterix.android.humming.viewmodel.RecentlyViewModel
import com.ralterix.android.repository.network.api.model.SearchResponse
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import com.ralterix.android.humming.R
import com.ralterix.android.humming.bean.AcrMusicData
import com.ralterix.android.humming.databinding.DialogRecognizeResultBinding
import com.ralterix.android.humming.databinding.DialogRecognizeResultListItemBinding
import com.ralterix.android.humming.ui.search.SearchActivity
import com.ralterix.android.repository.network.api.model.SongDetail
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog
import listener.DebounceClickListener
import repository.SearchRepository
import util.onDelayPress
import util.onPress
import util.toast

class RecognizeResultDialog(
    context: FragmentActivity,
    private val onReset: () -> Unit = {}
) : QMUIBaseDialog(context, R.style.dialog) {

    private val binding = DialogRecognizeResultBinding.inflate(layoutInflater)

    // When this is null, show() leaves tvName untouched and the search button sends a null
    // searchKeyword, which SearchActivity treats as no keyword.
    private var musicData: AcrMusicData? = null

    // Holds its own entries, so setSongList can clear and refill it without touching the caller's
    // list.
    private val songList = arrayListOf<SongDetail>()

    init {
        setContentView(binding.root, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ))

        binding.tvCopy.onPress {
            // Copies the formatted 《title》-artists text set in show(), not the bare title.
            binding.tvName.text?.let {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("txt", it)
                clipboard.setPrimaryClip(clip)
                context.toast("复制成功")
            }
        }

        binding.llReset.onPress {
            onReset()
            dismiss()
        }
        binding.ivClose.onPress { dismiss() }

        binding.tvSearch.setOnClickListener(DebounceClickListener(500L) {
            val title = musicData?.title
            val searchIntent = Intent(context, SearchActivity::class.java).apply {
                putExtra("searchKeyword", title)
            }
            context.startActivity(searchIntent)
            dismiss()
        })
    }

    fun setMusicData(musicData: AcrMusicData) = apply { this.musicData = musicData }

    // Passing null or an empty list empties the dialog's list, so show() takes the search-button
    // branch.
    fun setSongList(songList: List<SongDetail>?) = apply {
        this.songList.clear()
        songList?.let {
            this.songList.addAll(it)
        }
    }

    /** Searches the title (page 1, size 3) in [owner]'s scope and shows the songs found, none on failure. */
    fun showWithSongs(owner: Fragment) {
        val recently = owner.getViewModel<RecentlyViewModel>()
        owner.lifecycleScope.launch {
            // The continuation goes straight to searchSongs, which either returns the result at
            // once or resumes the coroutine with it later.
            val result = suspendCoroutineUninterceptedOrReturn<Any?> { recently.searchSongs(musicData?.title, "1", "3", it) }
            // Any result that is not a SuccessState carrying a SearchResponse gives null, so the
            // dialog still shows, with the search button instead of a list.
            setSongList(((result as? SuccessState)?.data as? SearchResponse)?.list).show()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun show() {
        musicData?.let {
            // For artists A and B this gives "A, B". Null artists give "", so the name reads 《T》-.
            val artistStr = it.artists?.joinToString(", "){a->
                a.name
            } ?: ""
            binding.tvName.text = "《${it.title}》-${artistStr}"
        }

        // A non-empty list replaces the search button with the result rows.
        if (songList.isNotEmpty()) {
            binding.llResult.visibility = View.VISIBLE
            binding.tvSearch.visibility = View.GONE

            binding.llSongList.removeAllViews()
            binding.llSongList.apply {
                removeAllViews()
                // Builds one row per song in list order, after the container is cleared so that
                // repeated shows do not duplicate rows.
                for (index in 0 until songList.size) {
                    addView(createItemView(this, index, songList))
                }
            }
        } else {
            binding.llResult.visibility = View.GONE
            binding.tvSearch.visibility = View.VISIBLE
        }
        super.show()
    }

    @SuppressLint("SetTextI18n")
    private fun createItemView(parent: ViewGroup?, index: Int, songList: ArrayList<SongDetail>): View {
        return DialogRecognizeResultListItemBinding.inflate(layoutInflater, parent, false).also { binding ->
            binding.tvName.text = "《${songList[index].title}》-${songList[index].singer}"
            // Each row hands the whole list, not its own index, to navigateToPlaySongActivity.
            onDelayPress(500L, binding.playerItemRl) {
                SearchRepository.navigateToPlaySongActivity(songList, context)
            }
        }.root
    }
}

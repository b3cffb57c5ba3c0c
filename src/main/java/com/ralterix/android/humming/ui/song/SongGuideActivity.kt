/*
 * Lets the user pick one of two recognition modes, checks the stored usable count, and then either
 * opens RecognizeSongActivity and deducts one use, or falls back to the free-count and VIP flow.
 * The button handlers set songType and call queryUsableCount, which reads UserDataStore and
 * chooses between launching and queryTodayNum. Recognition outcomes arrive through the shared
 * RecognizeViewModel LiveData, and the two observers turn them into empty or result dialogs. Each
 * dialog's retry callback runs queryUsableCount again. The activity installs itself as
 * RecognizeViewModel.owner in observerData during onCreate and hands ownership back in onDestroy.
 */
package com.ralterix.android.humming.ui.song

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import repository.SearchRepository
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import android.os.Bundle
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.util.WindowHelper
import ext.setOnSingleClickListener
import ext.showToast
import listener.DebounceClickListener
import ad.AdHelper
import com.ralterix.android.humming.bean.AcrMusicData
import com.ralterix.android.humming.bean.AcrStatusBean
import com.ralterix.android.humming.databinding.ActivitySongGuideBinding
import com.ralterix.android.humming.ui.BaseActivity
import com.ralterix.android.humming.viewmodel.RecentlyViewModel
import com.ralterix.android.humming.viewmodel.RecognizeViewModel
import com.ralterix.android.humming.viewmodel.UserInfoViewModel
import com.ralterix.android.repository.network.api.model.SongDetail
import com.ralterix.android.repository.network.api.model.TodayNumResponse
import app.datastore.UserDataStore
import app.datastore.SetUsableCountPrefAction
import app.network.SuccessState
import com.ralterix.android.repository.network.api.model.SearchResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlinx.coroutines.CoroutineScope

class SongGuideActivity : BaseActivity() {

    private val mRecentlyViewModel by viewModel<RecentlyViewModel>()
    private val mUserInfoViewModel by viewModel<UserInfoViewModel>()

    private val userDataStore : UserDataStore by inject()

    private lateinit var mDataBinding: ActivitySongGuideBinding

    /**
     * 是否正在播放音乐的标识
     */
    var isPlaying = false
    private var job: Job? = null
    /**
     * Holds the owner that RecognizeViewModel had before this screen took over, so onDestroy can
     * put it back.
     */
    private var previousOwner: ViewModelStoreOwner? = null

    //1：听歌识曲  2：唱歌识曲
    var songType: String? = null

    /**
     * The binding must be inflated before initView touches its views, and the observers are
     * attached before the permission prompt is shown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = ActivitySongGuideBinding.inflate(layoutInflater)
        setContentView(mDataBinding.root)
        initView()
        observerData()
        requirePermission()
    }

    private fun initView() = mDataBinding.apply {
        ivBack.setOnSingleClickListener { finish() }
        // Both buttons pass through the record-permission dialog first, and only its callback sets
        // songType. The value "1" here, or "2" below, becomes the songType extra sent to
        // RecognizeSongActivity.
        btnListen.setOnClickListener(DebounceClickListener(500L) {
            WindowHelper.showRecordPermissionDialog(this@SongGuideActivity) {
                songType = "1"
                queryUsableCount()
            }
        })

        btnSong.setOnClickListener(DebounceClickListener(500L) {
            WindowHelper.showRecordPermissionDialog(this@SongGuideActivity) {
                songType = "2"
                queryUsableCount()
            }
        })
    }

    /**
     * 观察数据
     */
    private fun observerData() {
        // Saves the current owner, then makes this activity the owner that
        // RecognizeViewModel.get() works with.
        previousOwner = RecognizeViewModel.owner
        RecognizeViewModel.owner = this
        // Clears both values before observing, because a new LiveData observer receives the
        // current value at once and a result left from an earlier recognition would pop a dialog.
        // Both observers skip null.
        RecognizeViewModel.get().statusData.value = null
        RecognizeViewModel.get().resultData.value = null
        //定义观察者
        RecognizeViewModel.get().statusData.observe(this, mAcrStatusObserver)
        RecognizeViewModel.get().resultData.observe(this, mAcrMusicObserver)
    }

    /**
     * 查询今日免费识别次数
     */
    fun queryTodayNum() {
        // Runs in the view model's scope rather than the activity's. Only a SuccessState opens the
        // VIP dialog, and any other result is dropped with no message.
        mUserInfoViewModel.viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                suspendCoroutineUninterceptedOrReturn<Any?> { mUserInfoViewModel.loadTodayFreeNum(it) }
            }
            if (result is SuccessState) {
                showVipDialog(result.data as TodayNumResponse)
            }
        }
    }

    /**
     * 查询可用识别次数
     */
    fun queryUsableCount() {
        lifecycleScope.launch(Dispatchers.IO) {
            // Takes only the first emitted asset. When it is null, nothing happens and no dialog
            // appears.
            val userAsset = userDataStore.userAssetFlow.first()
            userAsset?.let {
                // Switches back to Main because starting an activity and showing dialogs need the
                // main thread.
                withContext(Dispatchers.Main) {
                    if (it.usable_count > 0) {
                        if (isPlaying) {
                            SearchRepository.getInstance().cancelGetAccessToken()
                        }
                        val intent = Intent(this@SongGuideActivity, RecognizeSongActivity::class.java)
                        intent.putExtra("songType", songType)
                        startActivity(intent)
                        // Computes the new count from the value just read, so usable_count 3
                        // launches recognition and passes 2. The local store changes only after
                        // the server deduction succeeds.
                        deduct(it.usable_count - 1)
                    } else {
                        // A count of zero or less falls back to the free-count query, which can
                        // lead to the VIP dialog.
                        queryTodayNum()
                    }
                }
            }
        }
    }

    /**
     * 扣除可用识别次数
     */
    fun deduct(count: Int) {
        // If the deduction fails, the stored count stays unchanged, so the next queryUsableCount
        // still sees the old value.
        mUserInfoViewModel.viewModelScope.launch(Dispatchers.IO) {
            val result = withContext(Dispatchers.IO) {
                suspendCoroutineUninterceptedOrReturn<Any?> { mUserInfoViewModel.deductCount(it) }
            }
            if (result is SuccessState) {
                //存储至dataStore
                userDataStore.dataStore.edit(SetUsableCountPrefAction(count, null) as suspend (MutablePreferences) -> Unit)
            }
        }
    }

    /**
     * 选中免费次数
     */
    fun giveToday() {
        // After a successful unlock, user info is reloaded through loadUserInfo. Either outcome is
        // reported with a toast.
        mUserInfoViewModel.viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                suspendCoroutineUninterceptedOrReturn<Any?> { mUserInfoViewModel.giveToday(it) }
            }
            if (result is SuccessState) {
                showToast(this@SongGuideActivity, "解锁成功！")
                suspendCoroutineUninterceptedOrReturn<Any?> { mUserInfoViewModel.loadUserInfo(it) }
            } else {
                showToast(this@SongGuideActivity, "解锁失败！")
            }
        }
    }

    /**
     * 获取歌曲详细列表
     */
    private fun getLikeMusicList(data: AcrMusicData) {
        // The loading dialog is dismissed on both branches. A failed search still opens the result
        // dialog, with a null song list.
        showLoadingDialog(true)
        mRecentlyViewModel.viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // Searches by the recognized title only.
                suspendCoroutineUninterceptedOrReturn<Any?> { mRecentlyViewModel.searchSongs(data.title, "1", "3", it) }
            }
            if (result is SuccessState) {
                dismissLoadingDialog()
                showResultDialog(data, (result.data as SearchResponse).list)
            } else {
                dismissLoadingDialog()
                showResultDialog(data, null)
            }
        }
    }

    /**
     * 展示空弹框
     */
    private fun showEmptyDialog(title: String, tips: String) {
        if (isPlaying) {
            SearchRepository.getInstance().cancelGetAccessToken()
        }
        // The retry callback re-runs queryUsableCount, so retrying uses up another usable count or
        // leads to the VIP flow.
        EmptyResultDialog(this) {
            queryUsableCount()
        }.setTitleText(title)
            .setContent(tips)
            .show()
    }

    /**
     * 展示结果弹框
     */
    private fun showResultDialog(data: AcrMusicData, list: List<SongDetail>?) {
        if (isPlaying) {
            SearchRepository.getInstance().cancelGetAccessToken()
        }
        // Like the empty dialog, the retry here goes back through queryUsableCount.
        RecognizeResultDialog(this) {
            queryUsableCount()
        }.setMusicData(data)
            .setSongList(list)
            .show()
    }

    /**
     * 展示vip会员权益弹框
     */
    private fun showVipDialog(info: TodayNumResponse) {
        VipRightsDialog(this) { dismiss ->
            if (!info.is_today_give && info.wait_num > 0) {
                // The ad is shown only when today's gift is not yet taken and wait_num is
                // positive. giveToday and dismiss run from the first callback, or from the state
                // callback only when state is -100.
                AdHelper.showAd(2, this, {
                    giveToday()
                    dismiss()
                }) { state ->
                    if (state == -100) {
                        giveToday()
                        dismiss()
                    }
                }
            } else if (info.wait_num > 0) {
                showToast(this, "今日免费次数已用完！")
            } else {
                showToast(this, "您的免费次数已用完！")
            }
        }.show()
    }

    /**
     * 监听 acrStatus 的状态变化
     */
    val mAcrStatusObserver = Observer<AcrStatusBean?> {
        // Null is skipped because observerData resets the value. Code 1001 gets the "no result"
        // text, and every other code gets the text asking to check the recording.
        if (it != null) {
            if (it.code != 1001) {//请检查音频
                showEmptyDialog("未识别到音乐", "请检查录音状况后重试")
            } else {//识别无结果
                showEmptyDialog("识别无结果", "请检查音源再试试")
            }
        }
    }

    /**
     * 监听 acrMusic 的状态变化
     */
    val mAcrMusicObserver = Observer<AcrMusicData?> {
        if (it != null) {
            // A result with a title goes to the song search, while a null or empty title is
            // treated like no result.
            if (!it.title.isNullOrEmpty()) {
                getLikeMusicList(it)
            } else {
                showEmptyDialog("识别无结果", "请检查音源再试试")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        RecognizeViewModel.get().statusData.removeObserver(mAcrStatusObserver)
        RecognizeViewModel.get().resultData.removeObserver(mAcrMusicObserver)
        // Restores the saved owner only while this activity is still the owner, so a screen that
        // took ownership later is not overwritten.
        if (RecognizeViewModel.owner === this) RecognizeViewModel.owner = previousOwner
    }

    private fun requirePermission() {
        // Stops at the first missing permission and shows the permission dialog with an empty
        // callback. When the permission is already granted, nothing is shown.
        for (it in listOf(Manifest.permission.RECORD_AUDIO)) {
            if (ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED) {
                WindowHelper.showRecordPermissionDialog(this@SongGuideActivity) {

                }
                return
            }
        }
    }


}

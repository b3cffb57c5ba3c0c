/*
 * Binds the home page list, where each HomeItemBean's type selects a layout and convert fills
 * header text, song rows or ad slots. Ad slots reattach an already loaded ad view, show an
 * existing ad object, or start one load at a time, guarded by the adapter-wide adRequesting flag
 * and the AdBean's own requesting, requested and error flags. refreshAdsInRange rebinds the
 * unloaded ad rows in a visible range so they get a chance to load, and updateTouchTriggerState
 * passes the drag state through to it, turning loading off during a drag.
 */
package com.ralterix.android.humming.adapter

import adlist.HomeAdLoadedCallback
import adlist.HomeAdSetup
import adsdk.AdLoadFinishCallback
import adsdk.AdViewLoader
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.ralterix.android.humming.R
import com.ralterix.android.humming.bean.AdBean
import com.ralterix.android.humming.bean.HomeItemBean
import com.ralterix.android.humming.bean.HomeItemType
import com.ralterix.android.repository.network.api.model.SongDetail
import com.chad.library.adapter.base.module.LoadMoreModule
import util.NetworkMonitor
import java.util.ArrayList

class HomePageAdapter(val activity: FragmentActivity) :
    BaseMultiItemQuickAdapter<HomeItemBean, BaseViewHolder>(arrayListOf()),
    LoadMoreModule {

    init {
        addItemType(HomeItemType.ITEM_AD.value, 2131427416)
        addItemType(HomeItemType.ITEM_MUSIC.value, 2131427420)
        addItemType(HomeItemType.ITEM_HEADER.value, 2131427419)
        addItemType(HomeItemType.ITEM_EMPTY.value, 2131427418)
        addItemType(HomeItemType.ITEM_BANNER.value, 2131427417)
    }

    override fun convert(holder: BaseViewHolder, item: HomeItemBean) {
// 拿到我们之前设置的 type 类型，根据业务自行修改如何处理。
        holder.apply {
            // Banner and empty items are registered in init but match no branch here, so nothing
            // is bound for them.
            when (item.type) {
                HomeItemType.ITEM_HEADER -> {
                    // This cast throws ClassCastException if the data of a header item is not a
                    // String.
                    val text = item.data as String
                    setText(R.id.tvTitle, text)
                }

                HomeItemType.ITEM_MUSIC -> {
                    // A null title or singer is shown as an empty string.
                    val song = item.data as SongDetail
                    //歌曲名称
                    setText(R.id.item_home_next_name, song.title ?: "")
                    //作者
                    setText(R.id.item_home_next_author, song.singer  ?: "")

                    getViewOrNull<SimpleDraweeView>(R.id.item_home_next_cover)?.also {
                        // The cover is set only when the image string is non-empty.
                        if (song.img.length > 0) {
                            val uri = Uri.parse(song.img)
                            it.setImageURI(uri)
                        }

                    }

                    getViewOrNull<ImageView>(R.id.item_home_next_collection)?.also {
                        // The collect flag picks the filled bookmark icon, otherwise the outline
                        // icon.
                        if (song.collect) {
                            it.setImageResource(R.drawable.ic_baseline_collections_bookmark_24)
                        } else {
                            it.setImageResource(R.drawable.ic_baseline_bookmark_border_24)

                        }
                    }
                }

                HomeItemType.ITEM_AD -> {
                    val adBean = item.data as AdBean

                    // Without the container view the ad row binds nothing.
                    val addContainer = getViewOrNull<ViewGroup>(2131231062)

                    if (addContainer != null) {
                        addContainer.removeAllViews()
                    } else {
                        return
                    }

                    // The loaded ad view is removed from any previous parent before being added,
                    // because a View can have only one parent; with no network nothing is shown or
                    // requested.
                    if (adBean.ad != null && adBean.ad?.getAdView() != null) {
                        //首先检查有网否
                        var net = NetworkMonitor.hasNet()
                        if (net) {
                            val adView = adBean.ad?.getAdView()
                            val parent = adView?.parent
                            if (parent is ViewGroup) {
                                parent.removeView(adView)
                            }
                            addContainer.addView(adBean.ad?.getAdView())
                        }
                        return
                    }


                    val adObject = adBean.ad
                    val fragmentActivity = activity
                    //广告对象不为null
                    //根据广告对象和其他条件以后创新广告
                    if (adObject != null) {
                        //有网的情况下去创新添加
                        var net = NetworkMonitor.hasNet()
                        if (net) {
                            AdViewLoader.showAd(fragmentActivity, addContainer, adBean.ad!!)
                        }
                        return
                    }

                    // A load starts only if this bean was never requested, is not in flight, has
                    // not failed, loading is enabled and no other ad is loading.
                    val error = adBean.error
                    val requesting = adBean.requesting
                    val requested = adBean.requested
                    val loadEnabled = adEnabled
                    val globalRequesting = adRequesting
                    val needLoad = !error && !requesting && !requested
                    val needLoadAd = (loadEnabled && !globalRequesting)
                    if (!needLoad || !needLoadAd) {
                        return
                    }
                    // Both flags are set before loadAd, so rebinding this row during the request
                    // does not start another one.
                    adBean.requesting = true
                    adRequesting = true
                    AdViewLoader.loadAd(
                        fragmentActivity,
                        addContainer,
                        HomeAdSetup,
                        HomeAdLoadedCallback(adBean, addContainer, this@HomePageAdapter),
                        AdLoadFinishCallback(2, adBean, addContainer, this@HomePageAdapter)
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Adapter-wide: while true, no ad row starts a new load.
     */
    var adRequesting: Boolean = false

    /**
     * Updated by every refreshAdsInRange call; false blocks new loads in convert.
     */
    public var adEnabled: Boolean = true

    /** Idle-scroll refresh of the visible ad rows; ads may load. */
    fun refreshAdsInRange(firstVisiblePos: Int, lastVisiblePos: Int) =
        refreshAdsInRange(firstVisiblePos, lastVisiblePos, true)

    /** While the list is dragged: no ad loads until the next idle pass. */
    fun updateTouchTriggerState(firstVisiblePos: Int, lastVisiblePos: Int, loadAdEnabled: Boolean) =
        refreshAdsInRange(firstVisiblePos, lastVisiblePos, loadAdEnabled)

    /**
     * Scans the adapter's data list for AdBean payloads inside the inclusive range. For example,
     * with range 0..5 and an unloaded, non-requesting, non-failed AdBean at index 4, only index 4
     * is notified, and the convert pass for it may then start a load.
     */
    public fun refreshAdsInRange(
        firstVisiblePos: Int, lastVisiblePos: Int, loadAdEnabled: Boolean
    ) {
        adEnabled = loadAdEnabled
        if (!loadAdEnabled) {
            return
        }
        if (firstVisiblePos == -1) {
            return
        }

        if (lastVisiblePos == -1) {
            return
        }
        val refreshAdIndexes = ArrayList<Int>()
        data.forEachIndexed { index, item ->
            //只处理可见范围内的广告，保证用户体验
            if (index in firstVisiblePos..lastVisiblePos) {
                when (val data = item.data) {
                    is AdBean -> {
                        //1、已加载的广告就不需要刷新了
                        //2、加载中错误也不刷新
                        //3、检查广告是否需要刷新
                        if (data.ad == null && !data.requesting && !data.error) {
                            refreshAdIndexes.add(index)
                        }
                    }

                    else -> {}
                }
            }
        }

        refreshAdIndexes.forEach {
            notifyItemChanged(it)
        }
    }
}

/*
 * Keeps a RecyclerView list in which data items are interleaved with ad placeholder items, and
 * loads ads into those placeholders only while the list is at rest. submitData builds displayItems
 * from incoming data, inserting AdItem entries at fixed spacing; getItemViewType and
 * onCreateViewHolder map each entry to a data, ad or footer holder. initRecyclerView attaches a
 * scroll listener that, one second after scrolling stops, calls refreshAdsInRange for the visible
 * positions, which rebinds ad rows that have no ad yet; starting a drag turns ad loading off. When
 * an ad row is bound it reattaches a loaded ad view, shows an existing ad object, or starts a
 * single load guarded by the adapter-wide adLoading flag and the row's own flags. Subclasses
 * supply the data row layout and its binding.
 */
package com.ralterix.android.humming.adapter

import adlist.AdItem
import adlist.AdViewHolder
import adlist.EmptyItem
import adlist.FooterViewHolder
import adlist.ItemViewHolder
import adlist.ListAdFinishCallback
import adlist.ListAdLoadedCallback
import adlist.ListAdSetup
import adsdk.AdViewLoader
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.android.humming.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import listener.DebounceClickListener
import ids.ViewIdList
import util.NetworkMonitor
import java.util.ArrayList

//数据列表、广告信息流：封装了信息流广告的基础行为
abstract class BaseListAdAdapter<T : Any>(val activity: FragmentActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    //获取列表的条目布局
    abstract fun getItemLayoutId(): Int

    //视图与数据绑定
    abstract fun convertItem(holder: BaseViewHolder, item: T)

    /**
     * Receives the bound data item and its adapter position; click hooks are attached during
     * binding only when this is non-null, so it must be set before rows are bound.
     */
    var itemClickListener: ((Any, Int) -> Unit)? = null
    var childClickViewIds: ViewIdList? = null
    var childClickListener: ((Int, Any, Int) -> Unit)? = null
    /**
     * While true, onBindViewHolder starts no new ad load for any row.
     */
    var adLoading: Boolean = false
    /**
     * When true, submitData inserts no AdItem, so the list holds data (or the empty marker) only.
     */
    @JvmField var adPlaceholderDisabled: Boolean = false

    //初始化列表：设置adapter和layoutManager
    fun initRecyclerView(view: androidx.recyclerview.widget.RecyclerView?) {

        if (view != null) {
            view.adapter = this
            // 创建一个单列的 GridLayoutManager
            val layoutManager =
                androidx.recyclerview.widget.GridLayoutManager(activity, 1)

            // 设置不同条目所占的跨度
            layoutManager.spanSizeLookup = object :
                androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (getItemViewType(position)) {
                        TYPE_AD -> 1   // 广告位占一列
                        else -> 1     // 文件条目占一列
                    }
                }
            }
            view.layoutManager = layoutManager

            view.addOnScrollListener(object :
                    androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
                    // The refresh posted on the last idle, removed again when dragging starts.
                    private var pendingRefresh: Runnable? = null

                    // Idle schedules a delayed ad refresh for the visible range; dragging cancels
                    // the pending refresh and turns ad loading off.
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        val that = this@BaseListAdAdapter
                        when (newState) {
                            RecyclerView.SCROLL_STATE_IDLE -> {
                                // 停止滑动
                                // 刷新可见区域内的广告数据
                                val layoutManager = recyclerView.layoutManager
                                // Both stay -1 unless the layout manager is a GridLayoutManager,
                                // and refreshAdsInRange then returns without refreshing anything.
                                var firstVisibleItemPosition: Int = -1
                                var lastVisibleItemPosition: Int = -1

                                if (layoutManager != null && layoutManager is GridLayoutManager) {
                                    firstVisibleItemPosition =
                                        layoutManager.findFirstVisibleItemPosition()
                                    lastVisibleItemPosition =
                                        layoutManager.findLastVisibleItemPosition()

                                    // The adapter's own first/last positions are recorded only on
                                    // the first idle where both are still -1; later idles do not
                                    // update them.
                                    if (that.firstVisiblePos == -1 && that.lastVisiblePos == -1) {
                                        that.firstVisiblePos = firstVisibleItemPosition
                                        that.lastVisiblePos = lastVisibleItemPosition
                                    }
                                }

                                val refreshTask = Runnable {
                                    that.refreshAdsInRange(
                                        firstVisibleItemPosition,
                                        lastVisibleItemPosition,
                                        true
                                    )
                                }
                                // The task uses the positions captured at this idle, not those
                                // current when it runs 1000 ms later; pendingRefresh keeps the
                                // latest task so the next drag can remove it before it runs.
                                view.postDelayed(refreshTask, 1000L)
                                pendingRefresh = refreshTask
                            }

                            RecyclerView.SCROLL_STATE_DRAGGING -> {// 开始滑动
                                // 取消滑动刷新广告
                                view.removeCallbacks(pendingRefresh)
                                // Passing false sets adLoadEnabled false, so rows bound during the
                                // drag start no ad load until the next idle refresh passes true.
                                that.refreshAdsInRange(-1, -1, false)
                            }
                        }
                    }
                })
        }
    }

    /**
     * Set once by the scroll listener on its first idle pass; -1 means not yet recorded.
     */
    var firstVisiblePos = -1
    var lastVisiblePos = -1
    /**
     * Holds only the submitted data in arrival order; its indexes differ from adapter positions
     * once an ad or empty marker is in displayItems.
     */
    val dataItems = ArrayList<Any>()
    /**
     * An EmptyItem maps to view type 0, which onCreateViewHolder handles in its else branch with
     * the footer layout.
     */
    val TYPE_DATA = 1
    val TYPE_AD = 2
    /**
     * What the adapter shows: data items mixed with AdItem and EmptyItem entries, where the list
     * index equals the adapter position.
     */
    @JvmField val displayItems = ArrayList<Any>()

    /**
     * The flag is stored before the early returns, so a false call still disables loading. The
     * range is inclusive: with an unloaded AdItem at index 3 and a visible range 2..7, only index
     * 3 is notified, and its rebind may then start a load. Indexes are collected first and
     * notified after the scan.
     */
    fun refreshAdsInRange(firstVisiblePos: Int, lastVisiblePos: Int, loadAdEnabled: Boolean) {
        adLoadEnabled = loadAdEnabled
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
        displayItems.forEachIndexed { index, item ->
            //只处理可见范围内的广告，保证用户体验
            if (index in firstVisiblePos..lastVisiblePos) {
                when (item) {
                    is AdItem -> {
                        //1、已加载的广告就不需要刷新了
                        //2、加载中错误也不刷新
                        //3、检查广告是否需要刷新
                        if (item.ad == null && !item.requesting && !item.error) {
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

    /**
     * Refresh with 25 items inserts an AdItem before data indexes 3, 13 and 23, giving 28 entries
     * with ads at positions 3, 14 and 25; 1–3 items get one trailing AdItem, and an empty list
     * gets a single EmptyItem. Load more with an empty list returns before anything is added or
     * notified.
     */
    fun submitData(
        dataList: List<T>,
        /**false:刷新，true:加载更多*/ loadMoreEnabled: Boolean
    ) {
        var i = 0
        if (loadMoreEnabled) {
            val previousSize = displayItems.size
            if (dataList.isEmpty()) {
                return
            }
            // With no ad in the list, lastAdIndex stays 0 and the gap is counted from index 1.
            var lastAdIndex = 0
            //查找最后一位广告的位置
            displayItems.forEachIndexed { index, any ->
                if (any is AdItem) {
                    lastAdIndex = index
                }
            }

            //通过比较和最后一位广告之间的距离确定是否加载广告项
            for (t in dataList) {
                //广告位置计算：距离为10的倍数时显示广告
                val gap = displayItems.size - (lastAdIndex + 1)
                val needAd = (gap % 10 == 0 && gap != 0)
                if (needAd && !adPlaceholderDisabled) {
                    //数据最后一位是广告，不能让广告连续出现
                    displayItems.add(AdItem())
                    lastAdIndex = displayItems.lastIndex
                }
                displayItems.add(t)
            }
            // One range notification covers both the new data and any inserted ads, starting at
            // the old size.
            notifyItemRangeInserted(previousSize, displayItems.size - previousSize)
        } else {
            // Refresh rebuilds both lists from scratch and then redraws the whole list with
            // notifyDataSetChanged.
            displayItems.clear()
            dataItems.clear()
            //刷新操作：更新整个列表数据
            if (dataList.isEmpty()) {
                displayItems.add(EmptyItem())
            } else if (dataList.size <= 3) {
                displayItems.addAll(dataList)
                if (!adPlaceholderDisabled) {
                    displayItems.add(AdItem())
                }
            } else {
                //20 3、13、23、33
                var adCount = 0
                for (t in dataList) {
                    //广告位置计算：1、初始距离：3 2、之后每隔10条显示广告
                    val needAd = (i == (adCount * 10) + 3)
                    if (needAd && !adPlaceholderDisabled) {
                        displayItems.add(AdItem().also {
                            adCount++
                        })
                    }
                    displayItems.add(t)
                    i++
                }
            }
            notifyDataSetChanged()
        }
        // Runs in both modes, so dataItems always ends up holding every submitted item and none of
        // the ad or empty entries.
        dataItems.addAll(dataList)
    }

    override fun getItemCount(): Int {
        return displayItems.size
    }

    override fun getItemViewType(position: Int): Int {
        val data = displayItems[position]
        return when (data) {
            is AdItem -> TYPE_AD
            is EmptyItem -> 0
            else -> TYPE_DATA
        }
    }

    /**
     * The footer holder only has its container emptied; data rows get binding and click hooks, and
     * ad rows get the ad display or load logic.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is FooterViewHolder) {
            val addContainer = holder.itemView.findViewById<LinearLayout>(2131230923)
            if (addContainer != null) {
                addContainer.removeAllViews()
            }
            return
        }
        if (holder is ItemViewHolder) {
            val dataItem = displayItems[position]
            @Suppress("UNCHECKED_CAST")
            convertItem(holder, dataItem as T)

            this.itemClickListener?.let {
                // Clicks within 500 ms are debounced; the listener is read again at click time and
                // the position comes from bindingAdapterPosition then, not from the bind-time
                // position.
                holder.itemView.setOnClickListener(DebounceClickListener(500L) {
                    itemClickListener?.invoke(dataItem, holder.bindingAdapterPosition)
                })
            }

            val childClickViewIds = this.childClickViewIds

            // Child view click hooks are attached only when both the id list and the listener are set.
            if (childClickViewIds == null || childClickViewIds.count() < 1) {
                return
            }
            if (this.childClickListener == null) {
                return
            }


            // Ids not found in this row's view are skipped silently.
            childClickViewIds.forEach { i ->
                val view = holder.itemView.findViewById<View>(i)
                if (view != null) {
                    view.setOnClickListener(DebounceClickListener(500L) {
                        val provider = this.childClickListener
                        provider?.invoke(i, dataItem, holder.bindingAdapterPosition)
                    })
                }
            }

        } else if (holder is AdViewHolder) {
            val dataItem = displayItems[position] as AdItem
            val addContainer = holder.itemView.findViewById<ViewGroup>(R.id.maContainer)
            if (addContainer != null) {
                // The container is emptied first, so a recycled row never keeps a previous row's
                // ad view.
                addContainer.removeAllViews()
            } else {
                return
            }

            // A View can have only one parent, so the loaded ad view is detached from its old
            // container before being added here; with no network the row stays empty and nothing
            // is requested.
            if (dataItem.ad != null && dataItem.ad?.getAdView() != null) {
                //首先检查有网否
                var net = NetworkMonitor.hasNet()
                if (net) {
                    val adView = dataItem.ad?.getAdView()
                    val parent = adView?.parent
                    if (parent is ViewGroup) {
                        parent.removeView(adView)
                    }
                    addContainer.addView(dataItem.ad?.getAdView())
                }
                return
            }
            // An ad object with no view yet is handed to showAd when online, and no new load is
            // started.
            val adObject = dataItem.ad
            val fragmentActivity = activity

            //广告对象不为null
            //根据广告对象和其他条件以后创新广告
            if (adObject != null) {
                //有网的情况下去创新添加
                var net = NetworkMonitor.hasNet()
                if (net) {
                    AdViewLoader.showAd(fragmentActivity, addContainer, dataItem.ad!!)
                }
                return
            }

            // A load starts only if this row was never requested, is not in flight, has not
            // failed, loading is enabled, and no other row is loading.
            val error = dataItem.error
            val requesting = dataItem.requesting
            val requested = dataItem.requested
            val loadEnabled = adLoadEnabled
            val globalRequesting = adLoading
            val needLoad = !error && !requesting && !requested
            val needLoadAd = (loadEnabled && !globalRequesting)
            if (!needLoad || !needLoadAd) {
                return
            }
            // Both flags are set before loadAd, so a rebind while the load is running cannot start
            // a second request.
            dataItem.requesting = true
            adLoading = true
            AdViewLoader.loadAd(
                fragmentActivity,
                addContainer,
                ListAdSetup,
                ListAdLoadedCallback(dataItem, addContainer, this),
                ListAdFinishCallback(dataItem, addContainer, this)
            )
        }
    }

    /**
     * Any view type other than TYPE_AD or TYPE_DATA, such as the 0 used for EmptyItem, gets the
     * footer layout and holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_AD -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_ad, parent, false)
                AdViewHolder(view)
            }

            TYPE_DATA -> {
                ItemViewHolder(
                    LayoutInflater.from(parent.context).inflate(getItemLayoutId(), parent, false)
                )
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_footer, parent, false)
                FooterViewHolder(view)
            }
        }
    }

    /**
     * Written by every refreshAdsInRange call: false while dragging, true again after the idle
     * refresh.
     */
    var adLoadEnabled = true

}

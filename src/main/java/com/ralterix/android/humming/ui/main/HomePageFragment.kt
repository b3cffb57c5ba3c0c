/*
 * Shows the home screen's paged, pull-to-refresh song list, mixing banner, header, empty and ad
 * rows in with music rows. Pull-to-refresh, load-more and VipEvent each set or keep page and then
 * call loadData, which launches SongCountCheck. Results come back through populateList and
 * handleLoadState, which the companion's setLoadState and updateList also reach. page is the
 * shared cursor: populateList replaces the list when it is 1 and appends otherwise, advancing it
 * as it goes. mDataBinding and mAdapter are set in onCreateView and onViewCreated, so those
 * callbacks need the view to exist first.
 */
package com.ralterix.android.humming.ui.main

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import org.greenrobot.eventbus.Subscribe
import com.allen.library.shape.ShapeLinearLayout
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.humming.R
import com.ralterix.android.humming.adapter.HomePageAdapter
import com.ralterix.android.humming.bean.AdBean
import com.ralterix.android.humming.bean.HomeItemBean
import com.ralterix.android.humming.bean.HomeItemType
import com.ralterix.android.humming.databinding.FragmentHomePageBinding
import com.ralterix.android.humming.ui.BaseFragment
import com.ralterix.android.humming.viewmodel.RecentlyViewModel
import com.ralterix.android.repository.network.api.model.SongDetail
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.collect.MultiCallback
import events.VipEvent
import app.home.main.ServiceResolver
import kotlinx.coroutines.launch
import app.login.ViewModelInitializer
import app.login.LoginHostProvider
import app.home.main.FlowDispatchTask
import app.home.main.SongCountCheck
import app.home.main.VipStatusCheck
import app.home.main.requestCollect
import com.ralterix.android.humming.viewmodel.CollectionViewModel
import repository.SearchRepository
import org.greenrobot.eventbus.ThreadMode
import userstate.UserState
import app.datastore.UserDataStore
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.EventBus
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

/**
 * Registers itself as both the SmartRefreshLayout refresh listener and the adapter's load-more
 * listener, so both paging gestures come back into this instance.
 */
class HomePageFragment : BaseFragment(), KoinComponent, OnRefreshListener, OnLoadMoreListener {

    companion object {
        // The list loaders' names for handleLoadState and populateList.
        fun setLoadState(fragment: HomePageFragment, state: String) = fragment.handleLoadState(state)
        fun updateList(fragment: HomePageFragment, songs: List<SongDetail>) = fragment.populateList(songs)
    }

    /**
     * Assigned in onCreateView only after both required child views are found.
     */
    private lateinit var mDataBinding: FragmentHomePageBinding
    /**
     * Created in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: HomePageAdapter
    private lateinit var mLayoutManager: LinearLayoutManager

    private lateinit var immersionBar: ImmersionBar

    private var isLoadingData = false

    /**
     * Copied from UserState.isVip in vipEvent; populateList reads it to decide whether ITEM_AD
     * rows are inserted.
     */
    var isVip = false

    /**
     * LazyThreadSafetyMode.NONE does no locking, so the first read must happen on one thread; the
     * viewModel getter casts the result to RecentlyViewModel.
     */
    private val viewModelLazy =
        lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(this, LoginHostProvider(this, 3), 3))

    private val secondViewModelLazy =
        lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(this, LoginHostProvider(this, 4), 4))

    /**
     * Synchronized lazy; userDataStore exposes this same Lazy through an unchecked cast rather
     * than resolving it.
     */
    private val dependencyLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceResolver(this, 1))

    val viewModel: RecentlyViewModel
        get() = viewModelLazy.value as RecentlyViewModel

    //载入第几页的数据
    var page = 1

    val pageSize = 10

    //列表的标题
    var headerTitle = ""

    // Members of the list's child clicks (MultiCallback kind 13).
    var lastClickTime = 0L
    val clickInterval = 500L
    val collectionViewModel: CollectionViewModel
        get() = secondViewModelLazy.value as CollectionViewModel

    // Read by checkSongCount, checkVipStatus and redirectToLogin.
    @Suppress("UNCHECKED_CAST")
    val userDataStore: Lazy<UserDataStore>
        get() = dependencyLazy as Lazy<UserDataStore>
    // True while the list shows the history rather than "guess you like".
    var isRecentListened = false
    var songMode = 0

    /** Plays the list's songs from the first. */
    fun play() = SearchRepository.navigateToPlaySongActivity(
        mAdapter.data.filter { it.type == HomeItemType.ITEM_MUSIC }.map { it.data }, requireContext())

    /**
     * Suspends, so it must be called from a coroutine; it returns whatever requestCollect returns.
     */
    suspend fun collectSong(song: SongDetail, collect: Boolean) = requestCollect(song, collect)

    /**
     * -1 means not yet recorded; the scroll listener fills both only on the first idle state in
     * which both are still -1, and later idles leave them as they are.
     */
    private var firstVisibleItemPosition = -1
    private var lastVisibleItemPosition = -1


    /**
     * Resetting page to 1 makes populateList rebuild the list from scratch instead of appending.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadData()
    }

    /**
     * page is left alone because populateList already advanced it past the last page loaded.
     */
    override fun onLoadMore() {
        loadData()
    }

    /**
     * Dependencies come from the global Koin container, not from a scope.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, so subscriptions follow the fragment's
        // lifetime, not its view's.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false; the fragment manager attaches the returned view itself.
        val rootView: View = inflater.inflate(R.layout.fragment_home_page, container, false)
        val recycler = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.recyclerView)
        val layout = ViewBindings.findChildViewById<SmartRefreshLayout>(rootView, R.id.refreshLayout)
        // The binding is built by hand, and a missing view throws a NullPointerException naming
        // its resource; if both are missing, recyclerView is the one reported.
        if (recycler == null || layout == null) {
            val missingId =
                if (recycler == null) R.id.recyclerView else R.id.refreshLayout
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.getResources().getResourceName(missingId)
                )
            )
        } else mDataBinding = FragmentHomePageBinding(rootView as ShapeLinearLayout, recycler, layout)

        return rootView
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread. The global flag is set before the local copy, and page is
     * reset so the reloaded first page gains or loses its ad rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun vipEvent(event: VipEvent) {
        UserState.isVip = event.isVip
        isVip = UserState.isVip
        page = 1
        loadData()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, in the view model's scope rather than the view's, so it is not
        // cancelled when the view goes away.
        viewModel.viewModelScope.launch(block = VipStatusCheck(this@HomePageFragment, null))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Kept in a field so the scroll listener can retint the status bar later.
        immersionBar = ImmersionBar.with(this)

        mDataBinding.refreshLayout.setOnRefreshListener(this)
        mAdapter = HomePageAdapter(requireActivity())
        mLayoutManager = LinearLayoutManager(requireContext())

        // These ids must be registered, or the child-click listener set below never receives
        // clicks from these views.
        arrayOf(
            R.id.mFloorListener,
            R.id.mFloorTopMoreTv,
            R.id.mLikeImView,
            R.id.mSaveListener,
            R.id.llRandom,
            R.id.rlListen,
            R.id.llAllListen,
            R.id.llRestCoin
        ).forEach {
            mAdapter.addChildClickViewIds(it)
        }

        mAdapter.loadMoreModule.apply {
            setOnLoadMoreListener(this@HomePageFragment)
            isEnableLoadMore = true
        }

        mDataBinding.recyclerView.run {
            layoutManager = mLayoutManager
            adapter = mAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // The refresh posted on the last idle, removed again when dragging starts.
                private var pendingRefresh: Runnable? = null

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Reset to -1 on every callback; they stay -1 if the layout manager is not a
                    // LinearLayoutManager, and refreshAdsInRange then gets (-1, -1).
                    var firstPosition = -1
                    var lastPosition = -1
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // A result above 0 means the first row is no longer fully on screen, so
                        // the bar gets a color and dark font. A result of 0, or -1 when no row is
                        // fully visible, gives a transparent bar with light font.
                        if (mLayoutManager.findFirstCompletelyVisibleItemPosition() > 0) {
                            immersionBar.statusBarDarkFont(true)
                            immersionBar.barParams.statusBarColor = ContextCompat.getColor(
                                requireContext(),
                                R.color.top_title_font_color
                            )
                            immersionBar.init()
                        } else {
                            immersionBar.barParams.statusBarColor = Color.TRANSPARENT
                            immersionBar.statusBarDarkFont(false)
                            immersionBar.init()
                        }

                        // 获取当前可见的第一个和最后一个 item 的位置
                        val layoutManager = recyclerView.layoutManager
                        if (layoutManager is LinearLayoutManager) {
                            firstPosition = layoutManager.findFirstVisibleItemPosition()
                            lastPosition = layoutManager.findLastVisibleItemPosition()

                            if (this@HomePageFragment.firstVisibleItemPosition == -1 && this@HomePageFragment.lastVisibleItemPosition == -1) {
                                this@HomePageFragment.firstVisibleItemPosition = firstPosition
                                this@HomePageFragment.lastVisibleItemPosition = lastPosition
                            }
                        }

                        // 列表停止滚动 1 秒后处理可见范围
                        val collectRunnable = Runnable {
                            mAdapter.refreshAdsInRange(firstPosition, lastPosition)
                        }
                        // Runs one second after the list goes idle, using the positions captured
                        // at that moment; pendingRefresh keeps a handle so a new drag can cancel
                        // it.
                        this@run.postDelayed(collectRunnable, 1000)
                        pendingRefresh = collectRunnable
                    } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        this@run.removeCallbacks(pendingRefresh)
                        mAdapter.updateTouchTriggerState(-1, -1, false)
                    }
                }
            })
        }


        mAdapter.setOnItemChildClickListener(MultiCallback(this, 13))
        // Tied to the view lifecycle scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = FlowDispatchTask(this@HomePageFragment, null))
    }


    /**
     * A running pull-to-refresh is always finished first. The string then picks the load-more
     * call, and an unknown string does only the refresh step. Each call is skipped when the module
     * has no load-more view.
     */
    fun handleLoadState(state: String) {
        val refreshLayout = mDataBinding.refreshLayout
        if (refreshLayout.state == RefreshState.Refreshing) {
            refreshLayout.finishRefresh()
        }
        // 加载更多的状态：1 完成，3 失败，4 没有更多
        when (state) {
            "loadMoreComplete" -> {
                val loadMoreModule = mAdapter.loadMoreModule
                if (loadMoreModule.hasLoadMoreView()) {
                    loadMoreModule.loadMoreComplete()
                }
            }

            "loadMoreEnd" -> {
                val loadMoreModule = mAdapter.loadMoreModule
                if (loadMoreModule.hasLoadMoreView()) {
                    loadMoreModule.loadMoreEnd()
                }
            }

            "loadMoreFail" -> {
                val loadMoreModule = mAdapter.loadMoreModule
                if (loadMoreModule.hasLoadMoreView()) {
                    loadMoreModule.loadMoreFail()
                }
            }
        }
    }


    /**
     * For a first page with no VIP and 5 songs it builds banner, ad, header, s0, s1, s2, ad, s3,
     * s4, nine rows in all, and page becomes 2. With 2 songs it builds banner, ad, header, s0, s1,
     * ad. VIP users get the same lists without ad rows.
     */
    fun populateList(songData: List<SongDetail>) {

        val list = ArrayList<HomeItemBean>()

        if (page == 1) {
            list += HomeItemBean(HomeItemType.ITEM_BANNER, null)

            //只有非VIP的用户才显示广告
            if (!isVip) {
                list += HomeItemBean(HomeItemType.ITEM_AD, AdBean())
            }

            list += HomeItemBean(HomeItemType.ITEM_HEADER, headerTitle)
            // An empty first page still shows banner and header with an ITEM_EMPTY row, and page
            // is still advanced below.
            if (songData.isEmpty()) {
                list += HomeItemBean(HomeItemType.ITEM_EMPTY, null)
            } else {
                // With fewer than 3 songs there is no third song to follow, so the ad goes at the
                // end instead.
                if (songData.size < 3) {
                    for (detail in songData) {
                        list += HomeItemBean(HomeItemType.ITEM_MUSIC, detail)

                    }
                    //只有非VIP的用户才显示广告
                    if (!isVip) {
                        list += HomeItemBean(HomeItemType.ITEM_AD, AdBean())
                    }
                } else {
                    songData.forEachIndexed { index, detail ->
                        list += HomeItemBean(HomeItemType.ITEM_MUSIC, detail)
                        //只有非VIP的用户才显示广告，放在第三首歌之后
                        if (index == 2 && !isVip) {
                            list += HomeItemBean(HomeItemType.ITEM_AD, AdBean())
                        }

                    }
                }

            }
            // Replaces every row, discarding what earlier pages added.
            mAdapter.setList(list)
            page++
        } else {

            // An empty later page appends nothing and leaves page unchanged, so the next load-more
            // asks for the same page again.
            if (songData.isNotEmpty()) {
                songData.forEachIndexed { index, detail ->
                    list += HomeItemBean(HomeItemType.ITEM_MUSIC, detail)
                    //只有非VIP的用户才显示广告，放在第三首歌之后
                    if (index == 2 && !isVip) {
                        list += HomeItemBean(HomeItemType.ITEM_AD, AdBean())
                    }
                }
                mAdapter.addData(list)
                page++
            }

        }

    }


    /**
     * Launched in the fragment's lifecycleScope, not the view's, so it can outlive the view.
     */
    override fun loadData() {
        lifecycleScope.launch(block = SongCountCheck(this@HomePageFragment, null))
    }

}

/*
 * Hosts the two-tab main screen: a ViewPager2 filled by MainPagerAdapter and a bottom tab bar
 * whose NavigationController is bound to that pager. onCreate builds the view binding by hand,
 * throwing if any of four required views is missing. It then wires the tabs, starts
 * observeLoginType and runs a TaskChain of startup tasks. VipEvent only copies the VIP flag into
 * the global UserState. View models come from ViewModelProvider, UserDataStore from a
 * ServiceResolver lazy, and scope from a Koin activity scope.
 */
package com.ralterix.android.humming.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import navigation.NavigationController
import bottomtab.TabClickListener
import bottomtab.TabContainer
import bottomtab.TabItemView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.humming.adapter.MainPagerAdapter
import com.ralterix.android.humming.databinding.ActivityMainBinding
import com.ralterix.android.humming.ui.BaseActivity
import com.ralterix.android.humming.views.tablayout.PageBottomTabLayout
import com.ralterix.android.humming.views.tablayout.TabLayoutViewPagerBinder
import androidx.lifecycle.ViewModelProvider
import app.datastore.UserDataStore
import com.ralterix.android.humming.viewmodel.UserInfoViewModel
import events.VipEvent
import kotlinx.coroutines.launch
import app.home.main.observeLoginType
import app.home.main.MainActivityCallback
import app.home.main.ServiceResolver
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.core.scope.Scope
import startup.MainNavigation
import startup.SDKInitTask
import startup.StartupTask
import startup.TaskChain
import startup.UMInitTask
import taskcallback.TaskChainCallback
import userstate.UserState
import app.login.ViewModelInitializer

/**
 * Supplies AndroidScopeComponent's scope from activityScope(), resolved on first access.
 */
class MainActivity : BaseActivity(), MainNavigation, AndroidScopeComponent {

    private lateinit var mDataBinding: ActivityMainBinding

    private lateinit var pagerAdapter: MainPagerAdapter

    /**
     * Created on first access, from this activity's ViewModelStore.
     */
    val tabSwitchViewModel: TabSwitchInsertAdViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[TabSwitchInsertAdViewModel::class.java]
    }

    @JvmField
    val userInfoViewModel = lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this)[UserInfoViewModel::class.java] }

    /**
     * The lambda reads serviceLazy only on first access, so declaring it after this field does not
     * matter once construction is done; the result is cast to UserDataStore.
     */
    @JvmField
    val userDataStore = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { serviceLazy.value as UserDataStore }

    private val serviceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceResolver(this, 3))

    init {
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceResolver(this, 4))
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceResolver(this, 5))
    }

    private val scopeLazy = activityScope()

    private val selectedCallback = MainActivityCallback(this)

    override val scope: Scope get() = scopeLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view: View = layoutInflater.inflate(2131427361, null, false)
        // Set to each view's id before that view is looked up, so the throw at the end names the
        // first view that was not found.
        var missingId = 2131231024
        if (ViewBindings.findChildViewById<FrameLayout>(view, 2131231024) != null) {
            missingId = 2131231037
            if (ViewBindings.findChildViewById<FrameLayout>(view, 2131231037) != null) {
                missingId = 2131232088
                val bottomTab = ViewBindings.findChildViewById<PageBottomTabLayout>(view, 2131232088)
                if (bottomTab != null) {
                    missingId = 2131232237
                    val pager = ViewBindings.findChildViewById<ViewPager2>(view, 2131232237)
                    if (pager != null) {
                        mDataBinding = ActivityMainBinding(view as ConstraintLayout, bottomTab, pager)
                        // Registers only once the binding has succeeded; a missing view throws
                        // before this point.
                        EventBus.getDefault().register(this)
                        setContentView(mDataBinding.rootView)

                        pagerAdapter = MainPagerAdapter(this)

                        // 配置导航
                        val tabLayout = mDataBinding.tabLayout
                        tabLayout.selectedCallback = selectedCallback
                        val items = ArrayList<TabItemView>()
                        items.add(createTabItem(2131558403, 2131558402, "首页"))
                        items.add(createTabItem(2131558405, 2131558404, "我的"))
                        val navigationController: NavigationController?
                        if (items.isEmpty()) {
                            navigationController = null
                        } else {
                            val container = TabContainer(tabLayout.context)
                            container.items = items
                            val size = items.size
                            // Each item starts unchecked and gets a TabClickListener holding its
                            // own index.
                            for (index in 0 until size) {
                                val item = container.items!![index]
                                item.setChecked(false)
                                container.addView(item)
                                item.setOnClickListener(TabClickListener(container, index))
                            }
                            // 默认选中第一个 tab
                            container.selectedIndex = 0
                            // Checks the first item so it matches selectedIndex 0.
                            container.items!![0].setChecked(true)
                            container.setPadding(0, tabLayout.tabPaddingTop, 0, tabLayout.tabPaddingBottom)
                            // Clears the tab layout so the container is its only child.
                            tabLayout.removeAllViews()
                            tabLayout.addView(container)
                            tabLayout.mNavigationController =
                                NavigationController(TabLayoutViewPagerBinder(tabLayout), container)
                            // May move the selection from 0 to the layout's defaultIndex.
                            tabLayout.mNavigationController!!.setSelect(tabLayout.defaultIndex)
                            navigationController = tabLayout.mNavigationController
                        }
                        mDataBinding.viewPager.adapter = pagerAdapter
                        navigationController!!.bindViewPager(mDataBinding.viewPager)

                        // Runs in lifecycleScope, so it is cancelled when the activity is
                        // destroyed.
                        lifecycleScope.launch { observeLoginType() }

                        // UMInitTask and an extra SDKInitTask are added only when
                        // AdLocalCache.isPrivacyAgree() returns false.
                        val startTasks = buildList<StartupTask> {
                            add(SDKInitTask(this@MainActivity))
                            add(SDKInitTask(this@MainActivity))
                            if (!AdLocalCache.isPrivacyAgree()) {
                                add(UMInitTask(this@MainActivity, this@MainActivity))
                                add(SDKInitTask(this@MainActivity))
                            }
                        }
                        val taskChain = TaskChain(startTasks, TaskChainCallback(this, 3))
                        // 从第一个需要执行的任务开始
                        val firstTask = taskChain.tasks.firstOrNull { it.shouldRun() }
                        taskChain.current = firstTask
                        firstTask?.start(taskChain)
                        // Returning here skips the throw below, which is reached only when a view
                        // lookup failed.
                        return
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Inflates the tab layout into the new item. The colors set at first are then overwritten from
     * resources, and the icons and title come from the arguments.
     */
    fun createTabItem(checkedIcon: Int, normalIcon: Int, title: String): TabItemView {
        val item = TabItemView(this, null, 0)
        item.checkedColor = 1442840576
        item.normalColor = 1442840576
        LayoutInflater.from(this).inflate(2131427676, item, true)
        item.iconView = item.findViewById<View>(2131231069) as ImageView
        val titleView = item.findViewById<View>(2131232122) as TextView
        item.titleView = titleView
        item.checkedColor = ContextCompat.getColor(this, 2131034990)
        item.normalColor = ContextCompat.getColor(this, 2131034991)
        item.checkedIcon = checkedIcon
        item.normalIcon = normalIcon
        titleView.text = title
        return item
    }

    /**
     * Only updates the global UserState; HomePageFragment's own subscriber is what reloads the
     * list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reloadVipStatus(event: VipEvent) {
        UserState.isVip = event.isVip
    }

}

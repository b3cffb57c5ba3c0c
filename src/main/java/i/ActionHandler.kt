/*
 * Packs many unrelated callbacks into one function object: the constructor's kind picks a branch,
 * and target is cast to whatever type that branch needs. Through invoke, the kinds cover a privacy
 * checkbox toggle, Koin startup, navigation and login routing, search, a VIP refresh, string
 * helpers, coroutine cleanup and exception copying. Kinds 1 to 4 hand off to onAdEvent or
 * applyCustomStyle, which switch on kind again. Apart from target and kind, no state is kept, so
 * for most kinds a wrong target or argument type fails only at call time, with a
 * ClassCastException. Only kinds 12, 13, 14 and 16 return a value; the rest return Unit.
 */
package i

import D4.D_2
import P4.PlayerController
import kotlinx.coroutines.CancellableContinuation
import F0.CustomStyle
import app.injection.AppModules
import app.di.koin.ContextModuleConfig
import app.home.main.routeToLogin
import app.vip.vipInitCoroutine
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidFileProperties
import org.koin.android.logger.AndroidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.core.module.Module
import kotlinx.coroutines.DisposableHandle
import com.ralterix.android.ad.core.splash.HotSplashAdLauncherActivity
import com.ralterix.android.ad.core.splash.SplashAdLauncherActivity
import com.ralterix.android.ad.repository.model.FeedBean
import com.ralterix.android.ad.repository.model.InsertBean
import com.ralterix.android.humming.App
import com.ralterix.android.humming.R
import com.ralterix.android.humming.databinding.LayoutPrivacyActionStrictBinding
import com.ralterix.android.humming.ui.login.LoginActivity
import com.ralterix.android.humming.ui.login.PhoneLoginFragment
import com.ralterix.android.humming.ui.main.MusicFragment
import com.ralterix.android.humming.ui.mine.MineFragment
import com.ralterix.android.humming.ui.search.SearchActivity
import com.ralterix.android.humming.ui.vip.VipActivity
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import u2.NativeAd
import u2.SplashAdProvider
import java.io.IOException
import java.lang.ref.WeakReference
import kotlin.system.measureNanoTime
import G2.AdLogger
import z2.AdWrapper

/** Shared callback; [kind] selects which action runs against [target]. */
class ActionHandler(val target: Any, val kind: Int) : Function1<Any?, Any?> {
    /**
     * Copies the button and border colors from an ad bean into style. Kind 3 reads a FeedBean and
     * any other kind reads an InsertBean. Each color is assigned only when D_2.r gives a non-null
     * result, so otherwise the style keeps its earlier value.
     */
    fun applyCustomStyle(style: CustomStyle) {
        when (kind) {
            3 -> {
                val bean = target as FeedBean
                D_2.r(bean.buttonColor)?.let { style.buttonColor = it }
                D_2.r(bean.buttonBorderColor)?.let { style.buttonBorderColor = it }
            }
            else -> {
                val bean = target as InsertBean
                D_2.r(bean.buttonColor)?.let { style.buttonColor = it }
                D_2.r(bean.buttonBorderColor)?.let { style.buttonBorderColor = it }
            }
        }
    }

    /**
     * Puts the loaded ad on the splash activity through a weak reference, then posts it, wrapped
     * in AdWrapper, to the shared splash ad manager. Kind 1 expects a HotSplashAdLauncherActivity
     * and any other kind a SplashAdLauncherActivity. The weak reference does not keep the ad from
     * being garbage collected.
     */
    fun onAdEvent(ad: NativeAd) {
        when (kind) {
            1 -> {
                val activity = target as HotSplashAdLauncherActivity
                activity.adRef = WeakReference(ad)
                SplashAdProvider.splashAdManager().loadedAd.post(AdWrapper(ad))
                AdLogger.log("CJAdSdk.AdLoad.Splash", "hot splash ad onAdLoaded")
            }
            else -> {
                AdLogger.log("CJAdSdk.AdLoad.Splash", "splash ad loaded ")
                val activity = target as SplashAdLauncherActivity
                activity.adRef = WeakReference(ad)
                SplashAdProvider.splashAdManager().loadedAd.post(AdWrapper(ad))
            }
        }
    }

    /**
     * Kind 6 is handled on its own; every other kind goes through the inner when.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            6 -> {
                (p1 as View).isSelected = !p1.isSelected
                // The view's selected state is flipped before this check, so the icon follows the
                // new state: a view that has just become selected shows the selected agreement
                // icon.
                if (p1.isSelected) {
                    (target as LayoutPrivacyActionStrictBinding).icon.setImageResource(R.drawable.ic_user_agreement_selected)
                } else {
                    (target as LayoutPrivacyActionStrictBinding).icon.setImageResource(R.drawable.ic_user_agreement_unselected)
                }
            }
            else -> {
                when (kind) {
                    5 -> {
                        // Sets up Koin in a fixed order: install the Android logger, register the
                        // App as the Android context through a fresh context module, read four
                        // property files from assets, and then load AppModules.
                        val koinApplication = p1 as KoinApplication
                        val logger = AndroidLogger()
                        val koin = koinApplication.koin
                        koin.setupLogger(logger)
                        val androidContext = target as App
                        if (koin.logger.isAt(Level.INFO)) {
                            koin.logger.log(
                                Level.INFO,
                                "[init] declare Android Context"
                            )
                        }
                        val contextModule = Module(false)
                        ContextModuleConfig(androidContext, 0).invoke(contextModule)
                        koin.loadModules(listOf(contextModule), true)
                        koinApplication.androidFileProperties("ad.properties")
                        koinApplication.androidFileProperties("acr.properties")
                        koinApplication.androidFileProperties("project.properties")
                        koinApplication.androidFileProperties("host.properties")
                        val list = listOf(AppModules.modules)
                        if (koin.logger.isAt(Level.INFO)) {
                            // Loading is timed only when INFO logging is on. Nanoseconds are
                            // divided by 1_000_000.0, so 2_500_000 ns is logged as 2.5 ms.
                            val time = measureNanoTime {
                                koin.loadModules(list, true)
                            }
                            val instancesCount = koin.instanceRegistry.instances.size
                            koin.logger.log(Level.INFO, "Started $instancesCount definitions in ${time / 1_000_000.0} ms")
                        } else koin.loadModules(list, true)
                    }
                    // Pops the host activity's fragment back stack synchronously instead of
                    // scheduling the pop.
                    7 -> (target as PhoneLoginFragment).requireActivity().supportFragmentManager.popBackStackImmediate()
                    8 -> {
                        val fragment = target as MusicFragment
                        // Runs in the fragment's lifecycleScope, so routing is cancelled if the
                        // fragment's lifecycle is destroyed first.
                        fragment.lifecycleScope.launch { fragment.routeToLogin() }
                    }
                    9 -> {
                        val fragment = target as MineFragment
                        // The login screen opens only while adShown is false.
                        if (!fragment.adShown) fragment.startActivity(Intent(fragment.activity, LoginActivity::class.java))
                    }
                    10 -> {
                        val activity = target as SearchActivity
                        // Reads the search box text when the callback fires, not when the handler
                        // is built.
                        activity.lifecycleScope.launch { activity.viewModel.search(activity.binding.etSearch.text.toString()) }
                    }
                    11 -> {
                        // Only a p1 equal to -100 starts the VIP init, which is launched in the
                        // user info view model's scope; any other value is ignored.
                        if ((p1 as Number).toInt() == -100) {
                            val activity = target as VipActivity
                            activity.userInfoViewModel.viewModelScope.launch { activity.vipInitCoroutine() }
                        }
                    }
                    12 -> {
                        // Prints a placeholder when the element is the collection itself, so a
                        // collection that contains itself does not recurse without end.
                        return if (p1 === target) "(this Collection)" else p1.toString()
                    }
                    // Appends p1 to the target string, for example "ab" and "c" give "abc".
                    13 -> return (target as String).plus(p1 as String)
                    14 -> {
                        p1 as IntRange
                        // subSequence excludes its end, so +1 makes last inclusive: first=2 and
                        // last=4 take three chars.
                        return (target as CharSequence).subSequence(p1.first, p1.last + 1).toString()
                    }
                    15 -> {
                        // Ignores the throwable and resumes the suspended caller with Unit.
                        p1 as Throwable?
                        @Suppress("UNCHECKED_CAST")
                        if (kind == 15) (target as CancellableContinuation<Unit>).resumeWith(Result.success(Unit))
                        else (target as DisposableHandle).dispose()
                    }
                    16 -> {
                        val error = p1 as Throwable
                        @Suppress("UNCHECKED_CAST")
                        val copier = target as (Throwable) -> Any?
                        // Keeps the copied exception only if it still carries the original message.
                        return runCatching {
                            val copy = copier(error) as Throwable
                            // Drops a copy whose message is neither the original message nor
                            // error.toString(). A copier that throws, or that returns something
                            // other than a Throwable, also yields null.
                            if (error.message != copy.message && copy.message != error.toString()) null else copy
                        }.getOrNull()
                    }
                    17 -> {
                        // Same body as kind 15, but the inner check is false here, so this branch
                        // disposes the handle instead.
                        p1 as Throwable?
                        @Suppress("UNCHECKED_CAST")
                        if (kind == 15) (target as CancellableContinuation<Unit>).resumeWith(Result.success(Unit))
                        else (target as DisposableHandle).dispose()
                    }
                    // Kinds 1 and 2 both go to onAdEvent, which tells them apart; kinds 3 and 4
                    // likewise both go to applyCustomStyle.
                    2 -> onAdEvent(p1 as NativeAd)
                    3 -> applyCustomStyle(p1 as CustomStyle)
                    4 -> applyCustomStyle(p1 as CustomStyle)
                    1 -> onAdEvent(p1 as NativeAd)
                    0 -> {
                        p1 as IOException
                        if (kind == 0) target.javaClass
                        else (target as PlayerController).stopRequested = true
                    }
                    else -> {
                        // Any kind not matched above lands here. Because kind is not 0 in this
                        // branch, it marks the PlayerController target as stopRequested.
                        p1 as IOException
                        if (kind == 0) target.javaClass
                        else (target as PlayerController).stopRequested = true
                    }
                }
            }
        }
        // Every branch that does not return early yields Unit.
        return Unit
    }
}

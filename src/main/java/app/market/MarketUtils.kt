/*
 * Implements a set of behaviours chosen by the integer kind: Glide GIF encoding and transcoding to
 * bytes, cache entry sizing, inset padding, text range checks, metadata retriever sources, and
 * swipe progress, direction, settle offset and drag offset for a SwipeLayout. Most methods switch
 * on kind, so one instance acts as a single variant and must be built with the kind its caller
 * expects. The companion object holds static helpers that pick and launch an app store, check
 * installs, open the in-app browser and find the current top activity. It also gets or registers
 * the Application kept in ActivityTracker, whose application and callbacks are state shared by
 * getApplication, setApplication and getTopActivityContext.
 */
package app.market

import ads.AdInvoker
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.graphics.Insets
import androidx.core.util.Pools
import com.bumptech.glide.util.ByteBufferUtil
import cache.Markable
import com.qmuiteam.qmui.util.QMUILangHelper
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.ralterix.android.humming.R
import com.ralterix.android.humming.ui.SimpleBrowserActivity
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.resource.bytes.BytesResource
import image.StaticBitmap
import imaging.BitmapUtils
import manager.BitmapSizer
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener
import manager.ResourceMarker
import memory.SizedEntry
import offset.ViewOffsetCallback
import com.qmuiteam.qmui.util.QMUIViewOffsetHelper
import swipe.SwipeBehavior
import swipe.SwipeLayout
import tracker.ActivityTracker
import transcode.Recycler
import util.ArraySlice
import video.MetadataSource
import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.abs

/**
 * Methods that depend on kind switch on it at every call; encode, transcode, getEncodeStrategy and
 * the lifecycle methods ignore it.
 */
class MarketUtils(@JvmField var kind: Int) : ResourceEncoder<GifDrawable>, ResourceTranscoder<GifDrawable, ByteArray>, Recycler, Lifecycle,
    BitmapSizer, ResourceMarker, MetadataSource, Markable, SwipeBehavior,
    ViewOffsetCallback {

    // Kinds without a dedicated variant fall back to 16; the second argument is not used.
    constructor(kind: Int, ignored: Int) : this(
        when (kind) {
            // Kinds 0, 19, 20 and 23 have their own branches below but are mapped to 16 here, so
            // those branches can only be reached through the primary constructor.
            17, 18, 26, 27, 28, 29 -> kind
            else -> 16
        }
    )

    /**
     * Writes the drawable's raw GIF bytes to the file through a read-only view, so the drawable's
     * own buffer position is not moved; the result is false only when an IOException occurs.
     */
    override fun encode(resource: Resource<GifDrawable>, file: File, options: Options): Boolean {
        val drawable: GifDrawable = (resource as Resource<*>).get() as GifDrawable
        var result = false
        try {
            ByteBufferUtil.toFile(
                drawable.buffer.asReadOnlyBuffer(),
                file
            )
            result = true
        } catch (e: IOException) {
            // A failure is logged only if the GifEncoder tag allows WARN, and is otherwise silent;
            // the caller sees only the false result.
            if (Log.isLoggable(
                    "GifEncoder",
                    Log.WARN
                )
            ) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
        }
        return result
    }

    /**
     * Empty: no resource is released or returned to a pool here.
     */
    override fun recycle(resource: Any) {
    }

    /**
     * Each listener is started at once and no reference is kept, so it never gets onStop or
     * onDestroy from this lifecycle.
     */
    override fun addListener(listener: LifecycleListener) {
        listener.onStart()
    }

    /**
     * SOURCE has Glide cache the original encoded data, which matches encode writing the raw GIF
     * buffer unchanged.
     */
    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        return EncodeStrategy.SOURCE
    }

    /**
     * Produces a byte array holding the GIF's bytes from index 0 up to the buffer's limit, wrapped
     * in a BytesResource.
     */
    override fun transcode(resource: Resource<GifDrawable>, options: Options): Resource<ByteArray> {
        // Taking a read-only view keeps reads here from changing the position of the drawable's
        // shared buffer.
        val buffer: ByteBuffer =
            resource.get().buffer.asReadOnlyBuffer()
        // Only a writable array-backed buffer can expose its backing array directly.
        val slice: ArraySlice?
        if (!buffer.isReadOnly && buffer.hasArray()) {
            val array = buffer.array()
            val arrayOffset = buffer.arrayOffset()
            val limit = buffer.limit()
            slice = ArraySlice()
            slice.data = array
            slice.offset = arrayOffset
            slice.limit = limit
        } else {
            slice = null
        }
        val bytes: ByteArray
        // The backing array is returned as is only when the slice spans all of it, for example
        // offset 0 and limit 4096 on a 4096-byte array; otherwise the bytes are copied.
        if (slice != null && slice.offset == 0 && slice.limit == (slice.data as ByteArray).size) {
            bytes = buffer.array()
        } else {
            // The copy rewinds to position 0 so every byte up to the limit is read whatever
            // position the view held; a limit of 0 gives an empty array.
            val readOnly = buffer.asReadOnlyBuffer()
            bytes = ByteArray(readOnly.limit())
            (readOnly as Buffer).position(0)
            readOnly.get(bytes)
        }
        return BytesResource(bytes)
    }

    /**
     * Kind 20 measures the Bitmap inside a StaticBitmap; every other kind expects a SizedEntry and
     * asks it for its size, so a resource of the wrong type throws ClassCastException.
     */
    override fun getBitmapSize(resource: Any): Int {
        return when (kind) {
            20 -> {
                val bitmap: Bitmap? = (resource as StaticBitmap).bitmap
                val pool: Pools.SynchronizedPool<*> = BitmapUtils.pool
                // A missing bitmap counts as 0 bytes; allocationByteCount, which can exceed the
                // pixel data when a bitmap is reused, is preferred, and byteCount is used if it
                // throws NullPointerException.
                if (bitmap == null) 0 else try {
                    bitmap.allocationByteCount
                } catch (e: NullPointerException) {
                    bitmap.byteCount
                }
            }
            else -> (resource as SizedEntry).sizeInBytes()
        }
    }

    /**
     * Matches addListener, which stores no listener, so there is nothing to remove.
     */
    override fun removeListener(listener: LifecycleListener) {
        // Do nothing.
    }

    /**
     * Kind 28 applies all four insets; any other kind pads left, top and right and sets the bottom
     * to 0, so insets (0, 24, 0, 48) give bottom padding 48 only for kind 28.
     */
    override fun applyPadding(view: View, insets: Insets) {
        when (kind) {
            28 -> view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
            else -> view.setPadding(insets.left, insets.top, insets.right, 0)
        }
    }

    /**
     * Kind 23 requires every character in [start, end) to be at most U+0100, the character at end
     * to be whitespace, '[', '$', ']' or at least U+0100, and the range not to follow an '@'. For
     * example, in "ab c" the range 0 to 2 passes because a space follows it, while in "abc" it
     * fails because 'c' follows it.
     */
    fun hasValidRange(text: SpannableStringBuilder?, start: Int, end: Int): Boolean {
        when (kind) {
            23 -> {
                // Any failed character lookup counts as a valid range.
                for (index in start until end) {
                    try {
                        if (text!![index] > '\u0100') {
                            return false
                        }
                    } catch (e: Exception) {
                        return true
                    }
                }
                // When end is past the text, the lookup throws and is ignored, so the end check
                // passes for a range that reaches the end of the text.
                try {
                    val c = text!![end]
                    if (c < '\u0100' &&  "[$]".indexOf(c) <0 && !Character.isWhitespace(c)){
                        return false
                    }
                } catch (e2: Exception) {
                }
                try {
                    // A start of 0 skips this check; otherwise an '@' just before the range
                    // rejects it.
                    if (start != 0 && text!![start - 1] == '@'){
                        return false
                    }
                } catch (e: Exception) {
                    return true
                }
                return true;
            }
            else -> {
                // Valid once the range holds at least seven digits.
                var numCount = 0;
                for (index  in start until end){
                    // Digits are counted across the whole range, not only in a row, so "12-34-567"
                    // returns true on its seventh digit; Character.isDigit also counts non-ASCII
                    // digits.
                    if (Character.isDigit(text!![index])){
                        numCount++
                        if (numCount>=7){
                            return true;
                        }
                    }
                }
                return false
            }
        }
    }

    /**
     * Kind 0 reads from an in-memory ByteBuffer through ByteBufferDataSource; every other kind
     * expects a ParcelFileDescriptor and passes its file descriptor, and a resource of the wrong
     * type throws ClassCastException.
     */
    override fun setRetrieverSource(retriever: MediaMetadataRetriever, resource: Any) {
        when(kind){
            0 -> retriever.setDataSource(ByteBufferDataSource((resource as ByteBuffer)))
            else -> retriever.setDataSource((resource as ParcelFileDescriptor).fileDescriptor)
        }
    }

    /**
     * Returns how far the child has moved as a fraction of the layout size, clamped to 0..1. Kind
     * 19 uses left over width, kind 18 uses the absolute horizontal fraction for directions 1 and
     * 2 and the absolute vertical one otherwise, and other kinds use top over height; child.left
     * 270 in a 1080-wide layout gives 0.25.
     */
    fun getSwipeProgress(swipeLayout: SwipeLayout, child: View, direction: Int): Float {
        return when (kind) {
            19 -> QMUILangHelper.constrain(child.left * 1.0f / swipeLayout.width, 0f, 1f)
            18 -> QMUILangHelper.constrain(
                if ((direction == 2) || (direction == 1)) abs(child.left * 1.0f / swipeLayout.width) else abs(
                    child.top * 1.0f / swipeLayout.height
                ), 0f, 1f
            )
            else -> QMUILangHelper.constrain(child.top * 1.0f / swipeLayout.height, 0f, 1f)
        }
    }

    /**
     * Only kind 18 looks at the incoming direction, mapping 1 to 1, 2 to 2, 3 to 4 and anything
     * else to 8; kind 19 always gives 1 and the other kinds always give 4.
     */
    fun getSwipeDirection(direction: Int): Int {
        return when (kind) {
            19 -> 1
            18 -> when (direction) {
                1 -> 1
                2 -> 2
                3 -> 4
                else -> 8
            }
            else -> 4
        }
    }

    /**
     * Picks where the child settles on release: a full width or height along the swipe, or 0 when
     * neither the velocity nor the progress past the threshold calls for moving.
     */
    fun getSwipeTargetOffset(
        layout: SwipeLayout,
        child: View,
        velocity: Float,
        dragDirection: Int,
        threshold: Float
    ): Int {
        var offset = 0
        when (kind) {
            19 -> when {
                // The && binds tighter than ||, so any positive velocity wins, while a zero
                // velocity needs progress above threshold. For example, velocity 0, child.left 600
                // in width 1000 and threshold 0.5 give progress 0.6 and offset 1000, and a
                // negative velocity leaves 0.
                velocity > 0f || velocity == 0f && getSwipeProgress(
                    layout,
                    child,
                    dragDirection
                ) > threshold -> offset = layout.width
            }
            // Kind 18 takes axis and sign from dragDirection: 1 settles at +width and 3 at +height
            // on positive velocity, while 2 settles at -width on negative velocity.
            18 -> when {
                dragDirection == 1 -> when {
                    velocity > 0f || velocity == 0f && getSwipeProgress(
                        layout,
                        child,
                        dragDirection
                    ) > threshold -> offset = layout.width
                }
                dragDirection == 2 -> when {
                    velocity < 0f || velocity == 0f && getSwipeProgress(
                        layout,
                        child,
                        dragDirection
                    ) > threshold -> offset = -layout.width
                }
                dragDirection == 3 -> when {
                    velocity > 0f || velocity == 0f && getSwipeProgress(
                        layout,
                        child,
                        dragDirection
                    ) > threshold -> offset = layout.height
                }
                // Any dragDirection other than 1, 2 or 3 lands here and settles at -height on
                // negative velocity.
                velocity < 0f || velocity == 0f && getSwipeProgress(
                    layout,
                    child,
                    dragDirection
                ) > threshold -> offset = -layout.height
            }
            else -> when {
                velocity > 0f || velocity == 0f && getSwipeProgress(
                    layout,
                    child,
                    dragDirection
                ) > threshold -> offset = layout.height
            }
        }
        return offset
    }

    /**
     * Adds dragDistance to the current offset, truncates to an int and clamps it so the child
     * stays between rest and one full layout size. Kind 19 moves in 0..width; kind 18 follows the
     * drag's own axis, with 1 in 0..width, 2 in -width..0, 3 in 0..height and others in
     * -height..0; other kinds move in 0..height.
     */
    fun applySwipeOffset(
        layout: SwipeLayout,
        viewOffsetHelper: QMUIViewOffsetHelper,
        dragDirection: Int,
        dragDistance: Float
    ) {
        when (kind) {
            19 -> {
                // A drag along the other axis is scaled by width over height, so 40 in a 1080 by
                // 1920 layout becomes dx 22.5.
                val dx = if (dragDirection == 4 || dragDirection == 3) {
                    (dragDistance * layout.width / layout.height)
                } else dragDistance
                viewOffsetHelper.setLeftAndRightOffset(
                    QMUILangHelper.constrain(
                        (viewOffsetHelper.leftAndRightOffset + dx).toInt(),
                        0,
                        layout.width
                    )
                )
            }
            18 -> when (dragDirection) {
                1 -> viewOffsetHelper.setLeftAndRightOffset(
                    QMUILangHelper.constrain(
                        (viewOffsetHelper.leftAndRightOffset + dragDistance).toInt(),
                        0,
                        layout.width
                    )
                )
                2 -> viewOffsetHelper.setLeftAndRightOffset(
                    QMUILangHelper.constrain(
                        (viewOffsetHelper.leftAndRightOffset + dragDistance).toInt(),
                        -layout.width,
                        0
                    )
                )
                3 -> viewOffsetHelper.setTopAndBottomOffset(
                    QMUILangHelper.constrain(
                        (viewOffsetHelper.topAndBottomOffset + dragDistance).toInt(),
                        0,
                        layout.height
                    )
                )
                else -> viewOffsetHelper.setTopAndBottomOffset(
                    QMUILangHelper.constrain(
                        (viewOffsetHelper.topAndBottomOffset + dragDistance).toInt(),
                        -layout.height,
                        0
                    )
                )
            }
            else -> {
                // A horizontal drag is scaled by height over width, so 40 in a 1080 by 1920 layout
                // becomes dy of about 71.1 before clamping.
                val dy =
                    if (dragDirection == 1 || dragDirection == 2) (dragDistance * layout.height / layout.width) else dragDistance
                viewOffsetHelper.setTopAndBottomOffset(
                    QMUILangHelper.constrain(
                        (viewOffsetHelper.topAndBottomOffset + dy).toInt(),
                        0,
                        layout.height
                    )
                )
            }
        }
    }

    /**
     * Static helpers; they share ActivityTracker.application and ActivityTracker.callbacks.
     */
    companion object {
        @JvmStatic
        fun getMarketPackageName(brand: String?): String {
            return if ("HUAWEI" == brand) {
                "com.huawei.appmarket"
            } else if ("OPPO" == brand) {
                // For this brand and one more below, the store package depends on whether the
                // device runs Android 10 (API level Q) or later.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    "com.heytap.market"
                } else {
                    "com.oppo.market"
                }
            } else if ("VIVO" == brand) {
                "com.bbk.appstore"
            } else if ("XIAOMI" == brand) {
                "com.xiaomi.market"
            } else if ("REDMI" == brand) {
                "com.xiaomi.market"
            } else if ("LENOVO" == brand) {
                "com.lenovo.leos.appstore"
            } else if ("360" == brand) {
                "com.qihoo.appstore"
            } else if ("MEIZU" == brand) {
                "com.meizu.mstore"
            } else if ("HONOR" == brand) {
                "com.hihonor.appmarket"
            } else if ("XIAOLAJIAO" == brand) {
                "com.zhuoyi.market"
            } else if ("ZTE" == brand) {
                "zte.com.market"
            } else if ("NUBIA" == brand) {
                "com.nubia.neostore"
            } else if ("ONEPLUS" == brand) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    "com.heytap.market"
                } else {
                    "com.oppo.market"
                }
            } else if ("MEITU" == brand) {
                "com.android.mobile.appstore"
            } else if ("SONY" == brand) {
                "com.android.vending"
            } else if ("GOOGLE" == brand) {
                "com.android.vending"
            } else ""
        }

        @JvmStatic
        fun isPackageInstalled(context: Context, packageName: String): Boolean {
            // An empty name is rejected without a query; otherwise getPackageInfo decides, and
            // NameNotFoundException means not installed. On Android 11 and later the answer also
            // depends on the app's package visibility declarations.
            return if ("" == packageName || packageName.isEmpty()) {
                false
            } else try { //获取PackageManager
                val packageInfo: PackageInfo? =
                    context.packageManager.getPackageInfo(packageName, 0)
                packageInfo != null
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }

        @JvmStatic
        fun openInBrowser(context: Context, url: String, title: String?) {
            // The "url" and "title" extras are the keys the browser screen receives; title may be
            // null.
            val intent = Intent(context, SimpleBrowserActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }

        /**
         * 跳转到应用商店的详情页
         */
        @JvmStatic
        fun openMarket(
            context: Context,
            packageName: String,
            marketPackageName: String?
        ) { //将应用的包名传过来
            try {
                val uri = Uri.parse("market://details?id=$packageName")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.setPackage(marketPackageName)
                // NEW_TASK lets this start from a non-Activity context such as the Application.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // When no store handles the link, the store app is launched on its own; a null
                // marketPackageName throws here and ends in the toast, and a store without a
                // launch intent leads to nothing happening.
                Log.e("MarketUtils", "要跳转的应用市场不存在!")
                try {
                    val intent = context.packageManager
                        .getLaunchIntentForPackage(marketPackageName!!)
                    if (intent != null) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    }
                } catch (e: Exception) {
                    Log.e("MarketUtils", "其他错误：" + e.message)
                    Toast.makeText(
                        context,
                        "跳转失败，请尝试进入应用商店下载应用",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            } catch (e: Exception) {
                // Any other exception from the first attempt is logged and shown as a short toast
                // instead of being thrown.
                Log.e("MarketUtils", "其他错误：" + e.message)
                Toast.makeText(context, "跳转失败，请尝试进入应用商店下载应用", Toast.LENGTH_SHORT)
                    .show()
            }
        }

        @JvmStatic
        fun openMarketSafely(context: Context, packageName: String, marketPackageName: String?) {
            try {
                // Gives the same log and toast for any exception that still escapes openMarket.
                openMarket(context, packageName, marketPackageName)
            } catch (e: ActivityNotFoundException) {
                Log.e("MarketUtils", "要跳转的应用市场不存在!")
                Toast.makeText(context, "跳转失败，请尝试进入应用商店下载应用", Toast.LENGTH_SHORT)
                    .show()
            } catch (e: Exception) {
                Log.e("MarketUtils", "其他错误：" + e.message)
                Toast.makeText(context, "跳转失败，请尝试进入应用商店下载应用", Toast.LENGTH_SHORT)
                    .show()
            }
        }

        @JvmStatic
        fun getTopActivityContext(): ContextWrapper {
            // Returns the best Context for UI: the newest live tracked activity, else an unpaused
            // activity found through ActivityThread, else the Application. The search runs only
            // when this app's own process is listed as foreground; otherwise, or when the process
            // list is null or empty, the Application is returned.
            val am =
                getApplication().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val appProcesses = am.runningAppProcesses
            if (appProcesses != null && appProcesses.size != 0) {
                for (appProcess in appProcesses) {
                    if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        if (appProcess.processName == getApplication().packageName) {
                            var topActivity: Activity? = null
                            var contextWrapper: ContextWrapper? = null
                            val callbacks = ActivityTracker.callbacks
                            val activityLinkedList = callbacks.activities
                            // The most recent live activity in the tracked list wins.
                            if (!activityLinkedList.isEmpty()) {
                                // Walks back from the last index, skipping activities that are
                                // finishing or destroyed.
                                var i = activityLinkedList.size - 1
                                while (i >= 0) {
                                    val activity = activityLinkedList[i]
                                    if (!activity.isFinishing && !activity.isDestroyed) {
                                        return activity
                                    }
                                    i--
                                }
                            }
                            // Otherwise look for a resumed activity in ActivityThread.
                            try {
                                // These are hidden platform members read by reflection; if the
                                // class, method or fields are missing or not accessible, the
                                // caught exception is printed and the Application is returned.
                                val activityThreadClass = Class.forName("android.app.ActivityThread")
                                val activityThread =
                                    activityThreadClass.getMethod("currentActivityThread")
                                        .invoke(null)
                                val activitiesField =
                                    activityThreadClass.getDeclaredField("mActivityList")
                                activitiesField.isAccessible = true
                                val activities = activitiesField[activityThread] as Map<*, *>
                                for (activityRecord in activities.values) {
                                    val activityRecordClass: Class<*> = activityRecord!!.javaClass
                                    val pausedField =
                                        activityRecordClass.getDeclaredField("paused")
                                    pausedField.isAccessible = true
                                    // The first record whose paused flag is false is taken as the
                                    // top activity.
                                    if (!pausedField.getBoolean(activityRecord)) {
                                        val activityField =
                                            activityRecordClass.getDeclaredField("activity")
                                        activityField.isAccessible = true
                                        topActivity = activityField[activityRecord] as Activity
                                        contextWrapper = topActivity
                                        break
                                    }
                                }
                            } catch (e: ClassNotFoundException) {
                                e.printStackTrace()
                            } catch (e: IllegalAccessException) {
                                e.printStackTrace()
                            } catch (e: InvocationTargetException) {
                                e.printStackTrace()
                            } catch (e: NoSuchMethodException) {
                                e.printStackTrace()
                            } catch (e: NoSuchFieldException) {
                                e.printStackTrace()
                            }
                            // An activity found by reflection is recorded as the tracker's top
                            // activity before it is returned.
                            if (contextWrapper != null) {
                                callbacks.setTopActivity(topActivity!!)
                            }
                            return contextWrapper ?: getApplication()
                        }
                    }
                }
            }
            return getApplication()
        }

        @JvmStatic
        fun getApplicationByReflection(): Application {
            try {
                // Asks currentActivityThread() for its Application; a null result or any caught
                // reflection failure ends in NullPointerException, so this never returns null.
                val activityThread = Class.forName("android.app.ActivityThread")
                val thread = activityThread
                    .getMethod("currentActivityThread").invoke(null)
                val app = activityThread.getMethod("getApplication")
                    .invoke(thread)
                return app as Application?
                    ?: throw NullPointerException("u should init first")
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            }
            throw NullPointerException("u should init first")
        }

        @JvmStatic
        fun getApplication(): Application {
            // On first use an Application is found by reflection and stored through
            // setApplication, which also registers the tracker callbacks on it.
            return ActivityTracker.application ?: run {
                val app: Application = getApplicationByReflection()
                setApplication(app)
                app
            }
        }

        @JvmStatic
        fun setApplication(app: Application?) {
            // The first call stores app, or a reflected Application when app is null, and
            // registers the shared callbacks on it; later calls with null or an app of the same
            // class change nothing.
            if (ActivityTracker.application == null) {
                ActivityTracker.application = app ?: getApplicationByReflection()
                ActivityTracker.application!!.registerActivityLifecycleCallbacks(ActivityTracker.callbacks)
            } else if (app != null && app.javaClass != ActivityTracker.application!!.javaClass) {
                // A different Application class takes over the lifecycle callbacks.
                ActivityTracker.application!!.unregisterActivityLifecycleCallbacks(ActivityTracker.callbacks)
                // Clearing the list drops activities recorded under the old Application, so
                // getTopActivityContext cannot return them.
                ActivityTracker.callbacks.activities.clear()
                ActivityTracker.application = app
                app.registerActivityLifecycleCallbacks(ActivityTracker.callbacks)
            }
        }

        @JvmField
        var instance: MarketUtils? = null

        @JvmStatic
        fun showAdIfNeeded(activity: Activity, businessId: String, force: Boolean) {
            // An empty businessId does nothing; otherwise an AdInvoker is built every time, but
            // invoke runs only when the container has no downloader_image_cache view or force is
            // true.
            if (businessId.isEmpty()) return
            // Throws NullPointerException if the window has no content view.
            val container = (activity.window.decorView.findViewById<FrameLayout>(android.R.id.content))!!
            val ad = AdInvoker(0, activity, businessId, container)
            val viewById = container.findViewById<View?>(R.id.downloader_image_cache)
            if (viewById == null || force) {
                ad.invoke()
            }
        }
    }
}

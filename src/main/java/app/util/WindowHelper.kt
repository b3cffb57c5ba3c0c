/*
 * Collects static helpers for status bar styling, ZIP end-record lookup, EXIF rotation, Kotlin
 * function-arity checks, coroutine error delivery and list freezing, plus a microphone-permission
 * prompt, alongside abstract node and schema hooks that subclasses implement. The status bar
 * helpers read shared device state from DeviceInfo and call refresh on it first, and they chain:
 * setMeizuLightStatusBar always calls setStatusBarLightMode, which may in turn call
 * setMiuiLightStatusBar. The arity check calls isFunctionOfArity and only builds and throws an
 * exception through throwClassCastException when that test fails. All companion members are
 * @JvmStatic, so callers reach them without an instance.
 */
package app.util

import app.market.MarketUtils
import kotlinx.coroutines.Dispatchers
import dispatch.ResultFailure
import codec.Encoder
import codec.SerializerAdapter
import listener.AttachListener
import com.qmuiteam.qmui.skin.QMUISkinManager
import device.DeviceInfo
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.ExifInterface
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog
import permission.PermissionBuilder
import request.PermissionRequest
import request.PermissionTask
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Collections
import java.util.regex.Matcher
import java.util.regex.Pattern
import support.ExceptionReporter
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.FunctionBase
import kotlin.math.min
import schema.Descriptor
import schema.Node
import schema.Schema
import com.facebook.common.logging.FLog

/**
 * Subclasses supply the abstract node and schema operations, while every companion helper works
 * without an instance of this class.
 */
abstract class WindowHelper {
    abstract fun attachChild(parent: Node, child: Node)

    abstract fun assignOwner(node: Node, thread: Thread)

    //creating serializer
    fun createSerializer() = SerializerAdapter(this, 1)

    //creating deserializer
    fun createDeserializer() = SerializerAdapter(this, 0)

    /**
     * Implementations may throw IOException while writing src into out, and callers must handle
     * it.
     */
    @Throws(IOException::class)
    abstract fun encodeInto(out: Encoder, src: Any?)

    abstract fun isCompatible(schema: Schema, possibleNewReader: Descriptor, possibleOldWriter: Descriptor): Boolean

    abstract fun equalsValues(schema: Schema, v1: Any?, v2: Any?): Boolean

    abstract fun equalsNames(schema: Schema, f1: Node, f2: Node): Boolean

    companion object {

        @JvmField
        var defaultMode: Int = 1

        //making status bar icons dark on a light background
        @JvmStatic
        fun setStatusBarLightMode(activity: Window) {
            // Only API levels above R use the insets controller, and R and below fall back to the
            // legacy visibility flag.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                WindowCompat.getInsetsController(
                    activity,
                    activity.decorView
                )?.isAppearanceLightStatusBars = true
            } else {
                activity.decorView.run {
                    // OR-ing the flag into the current value keeps any visibility flags that were
                    // already set.
                    systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            }
            // Refreshing first means the MIUI version check below reads current device data; when
            // the name equals the literal, the MIUI extra flag is also applied.
            DeviceInfo.refresh()
            if ("v9" == DeviceInfo.miuiVersionName) {
                setMiuiLightStatusBar(activity)
            }
        }

    // package name padded with zeros and cut to 24 characters
    @JvmStatic
    fun getPackageKey(): String {
        // Only the package-name lookup is guarded, so the padding and cut always run; for example
        // "com.x" (5 chars) plus 28 zeros gives 33 chars, cut to the first 24.
        return try {
            MarketUtils.getApplication().applicationContext.packageName
        } catch (th: Throwable) {
            // The throwable is reported and swallowed, so callers never see the failure.
            ExceptionReporter.report(th)
            ""
        }.plus("0000000000000000000000000000").substring(0, 24)
    }

        @JvmStatic
        fun checkFunctionArity(expectedArity: Int, function: Any?) {
            // A null function passes the check, and so does any value that isFunctionOfArity
            // accepts.
            if (function == null || isFunctionOfArity(expectedArity, function)) {
                return
            }
            throwClassCastException(function, "kotlin.jvm.functions.Function$expectedArity")
        }
        @JvmStatic
        @Throws(IOException::class)
        fun findZipEndRecord(file: RandomAccessFile, maximumMaxCommentSize: Int): BufferLongPair? {
            // Values outside 0..65535 throw IllegalArgumentException before the file is touched.
            require(maximumMaxCommentSize in 0..65535) { "maxCommentSize: $maximumMaxCommentSize" }
            val fileSize = file.length()
            // 22 bytes is the fixed part of the end record, so a shorter file cannot hold one.
            if (fileSize < 22) {
                // 0 or > 0 but < minimum size of zip file end record

                return null
            }
            // The search window is limited to what the file can hold; for example, a 100-byte file
            // with maximumMaxCommentSize 65535 gives min(65535, 78) = 78, so the buffer is 100
            // bytes read from offset 0.
            val minimumMaxCommentSize = min(maximumMaxCommentSize.toLong(), fileSize - 22)
            val buf = ByteBuffer.allocate(22 + minimumMaxCommentSize.toInt())
            buf.order(ByteOrder.LITTLE_ENDIAN)
            val bufOffsetInFile = fileSize - buf.capacity()

            /*
         * Read the ZIP end of central directory record and potential comment. We may not
         * have the entire comment but that's okay - we'll find the header by reading
         * backwards from the end of the file.
         */
            file.seek(bufOffsetInFile)
            // readFully fills the whole buffer or throws, so the loop below never reads stale
            // bytes.
            file.readFully(buf.array(), buf.arrayOffset(), buf.capacity())
            if (buf.order() != ByteOrder.LITTLE_ENDIAN) {
                throw IllegalArgumentException("ByteBuffer byte order must be little endian")
            }
            // This is the last index at which a full 22-byte record can start; in the 100-byte
            // example it is 78.
            val maxCommentStartIndexInFile = buf.capacity() - 22

            /*
         * The offset from the end of the file to the ZIP EOCD record is the sum of the
         * actual comment length (0..65535, stored as a UShort 20 bytes into the record)
         * and the fixed length portion of the EOCD record (22 bytes).
         */
            val maxCommentLength = Math.min(maxCommentStartIndexInFile, 0xFFFF)
            var eocdHeaderIndexInFile = -1
            if (buf.capacity() >= 22) {
                // Candidates are scanned backwards from the end, one byte at a time, so the record
                // with the shortest comment is found first; at i = 0 the loop checks index 78, and
                // at i = 78 it checks index 0.
                for (i in 0..maxCommentLength) {
                    val eocdHeaderCandidateIndexInFile = maxCommentStartIndexInFile - i
                    val zipEndRecordSignature = buf.getInt(eocdHeaderCandidateIndexInFile)
                    if (zipEndRecordSignature == 0x06054b50) {
                        // The stored comment length must equal the distance i, so signature-like
                        // bytes inside a comment are skipped; the length is read as an unsigned
                        // 16-bit value.
                        val commentLength = buf.getShort(eocdHeaderCandidateIndexInFile + 20).toInt() and 0xFFFF
                        if (commentLength != i) {
                            continue
                        }
                        eocdHeaderIndexInFile = eocdHeaderCandidateIndexInFile
                        break
                    }
                }
            }
            // The result is null when no candidate matched, just as for a file that is too short.
            if (eocdHeaderIndexInFile == -1) {
                return null
            }

    // Read the EOCD from buf
    buf.position(eocdHeaderIndexInFile)
    // The slice starts at the record and shares the buffer's content, and its order is set again
    // because a slice does not keep the little-endian order.
    val eocdBuf = buf.slice()
    eocdBuf.order(ByteOrder.LITTLE_ENDIAN)
    // This is the record's absolute position in the file: the buffer's file offset plus the match
    // index.
    val centralDirStartOffset = bufOffsetInFile + eocdHeaderIndexInFile

    return BufferLongPair(eocdBuf, centralDirStartOffset)
        }
        /**
         * Only the four listed EXIF values map to degrees, and any other value, including the flip
         * and transpose ones, logs at info level and yields 0.
         */
        @JvmStatic
        fun exifOrientationToDegrees(orientation: Int): Int= when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            ExifInterface.ORIENTATION_NORMAL -> 0
            else -> {
                if (FLog.isLoggable(FLog.INFO)) {
                    FLog.i("TiffUtil", "Unsupported orientation")
                }
                0
            }
        }
        @JvmStatic
        fun isFunctionOfArity(expectedArity: Int, function: Any?): Boolean {
            val functionArity = when {
                // FunctionBase is checked first so compiled lambdas report their declared arity,
                // including arities above 4; otherwise only Function0 to Function4 are recognised,
                // and anything else gets -1.
                function is FunctionBase<*> -> function.arity
                function is Function0<*> -> 0
                function is Function1<*, *> -> 1
                function is Function2<*, *, *> -> 2
                function is Function3<*, *, *, *> -> 3
                function is Function4<*, *, *, *, *> -> 4
                else -> -1
            }
            // The value must also be a Function, so an arity match alone is not enough.
            return function is Function<*> && functionArity == expectedArity
        }

        @JvmStatic
        fun throwClassCastException(value: Any?, className: String) {
            // A null value is named "null" in the message, for example "null cannot be cast to
            // kotlin.jvm.functions.Function2".
            val exception = ClassCastException("${value?.javaClass?.name ?: "null"} cannot be cast to $className")
            // The exception is passed to RuntimeChecks with this class's name before it is thrown.
            RuntimeChecks.sanitizeStackTrace(WindowHelper::class.java.name, exception)
            throw exception
        }


        /**
         * A ResultFailure becomes a failed Result carrying its exception, and any other value is
         * returned unchanged.
         */
        @JvmStatic
        fun unwrapResult(t: Any?): Any? = if (t !is ResultFailure) t else Result.failure<Any?>(t.exception)
        //making the status bar transparent and laying the content out behind it
        @JvmStatic
        fun makeStatusBarTransparent(activity: Activity) {
            val window = activity.window
            // On restricted devices below O the window is left untouched, and none of the flags
            // below are set.
            if (DeviceInfo.isTranslucentRestricted.value && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val decorView = window.decorView
                if (decorView != null) {
                    // Insets are only available after attachment, so a detached decor view gets a
                    // listener built from the window instead of reading the cutout now.
                    if (ViewCompat.isAttachedToWindow(decorView)) {
                    // 判断是否已经添加至 Window
                        if (decorView.rootWindowInsets != null) {
                        // 判断是否存在凹口

                            decorView.rootWindowInsets.displayCutout?.let {

                                // The cutout mode is applied only when a cutout exists, so the
                                // status bar area can extend into it.
                                val lp: WindowManager.LayoutParams = window.attributes
                                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                                window.attributes = lp
                            }
                        }
                    } else {
                        decorView.addOnAttachStateChangeListener(
                            AttachListener(
                                window,
                                1
                            )
                        )
                    }
                }
            }
            // These layout flags let content draw behind the status bar while keeping stable
            // insets.
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // The window must draw system bar backgrounds for the transparent status bar color to
            // take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT

        }

        // sets the Meizu dark status bar icon flag on Flyme versions below 7
        @JvmStatic
        fun setMeizuLightStatusBar(activity: Window?): Boolean {
            var result = false
            if (activity != null) {
                // The generic light mode is always applied first, whatever the Meizu path below
                // returns.
                Companion.setStatusBarLightMode(activity)
                DeviceInfo.refresh()
                var isNewMBarVersion = false
                if (!DeviceInfo.flymeVersionName.isNullOrEmpty()) {
                    isNewMBarVersion = try {
                        val p: Pattern = Pattern.compile("(\\d+\\.){2}\\d")
                        val m: Matcher = p.matcher(DeviceInfo.flymeVersionName)
                        if (m.find()) {
                            val version = m.group()
                            if (version.isNotEmpty()) {
                                val ver = version.split("\\.".toRegex())
                                ver.isNotEmpty() && ver[0].toInt() < 7
                            } else false
                        } else false
                    } catch (t: Throwable) {
                        // Any parse failure, such as an overflowing number, leaves the flag false.
                        false
                    }
                }
                if (DeviceInfo.isMeizu.value && isNewMBarVersion) {
                    try {
                        val lp: WindowManager.LayoutParams = activity.getAttributes()
                        // The private Meizu flag bit is OR-ed into the layout params through
                        // reflection, and the params are written back to the window.
                        val darkFlag = WindowManager.LayoutParams::class.java.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
                        val meizuFlags = WindowManager.LayoutParams::class.java.getDeclaredField("meizuFlags")
                        darkFlag.isAccessible = true
                        meizuFlags.isAccessible = true
                        val bit: Int = darkFlag.getInt(null)
                        var value: Int = meizuFlags.getInt(lp)
                        value = value or bit
                        meizuFlags.setInt(lp, value)
                        activity.setAttributes(lp)
                    } catch (ignored: Exception) {
                        // If reflection fails on a matching device, the method returns false.
                        return result
                    }
                } else if (!DeviceInfo.supportsLightStatusBar.value) {
                    return result
                }
                result = true
            }
            return result
        }
        @JvmStatic
        fun setMiuiLightStatusBar(activity: Window?): Boolean {
            var result = false
            if (activity != null) {
                val clazz: Class<*> = activity.javaClass
                try {
                    var darkModeFlag = 0
                    // The MIUI extra-flag constant is read through reflection, and the same value
                    // is passed as both flag and mask, so only that bit is set.
                    val layoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
                    val field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
                    darkModeFlag = field.getInt(layoutParams)
                    val extraFlagField = clazz.getMethod("setExtraFlags", Int::class.java, Int::class.java)
                    //only needed to set darkmode.
                    extraFlagField.invoke(activity, darkModeFlag, darkModeFlag)
                    // Any reflection failure is swallowed, leaving the result false.
                    result = true
                     } catch (e: Exception) {
                }
            }
            return result
        }

        // shows the microphone permission hint at the top and requests the permission
        @JvmStatic
        fun showRecordPermissionDialog(activity: FragmentActivity,
            onPermissionGranted: () -> Unit) {

            // The theme and layout are referenced by raw resource ids.
            val dialog = QMUIBaseDialog(activity, 2131820938)
            val root = LayoutInflater.from(activity).inflate(2131427585, null, false)
            // A missing child view throws NullPointerException with the resource name, before
            // anything is shown.
            val content: TextView = ViewBindings.findChildViewById<AppCompatTextView>(root, 2131230924)
                ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131230924)))
            val title: TextView = ViewBindings.findChildViewById<AppCompatTextView>(root, 2131232122)
                ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131232122)))
            val layout = root as FrameLayout

            title.text = "麦克风权限"
            content.text = "获取麦克风权限是为了录音识别音乐"




            // A transparent background with zero dim keeps the screen behind the hint fully
            // visible.
            dialog.window?.setBackgroundDrawable(ColorDrawable(activity.getColor(android.R.color.transparent)))
            dialog.window?.setDimAmount(0f)
            // shared "default" skin manager, created on first use
            val applicationContext = activity.applicationContext
            val resources = applicationContext.resources
            val packageName = applicationContext.packageName
            // An existing "default" skin manager is reused, and a new one is created only when
            // lookup returns null.
            var skinManager: QMUISkinManager? = QMUISkinManager.of("default", resources, packageName)
            if (skinManager == null) {
                skinManager = QMUISkinManager("default", resources, packageName)
            }
            dialog.setSkinManager(skinManager)
            dialog.setContentView(layout)
            dialog.setCanceledOnTouchOutside(true)

            dialog.setCanceledOnTouchOutside(true)
            dialog.window?.apply {
                // If the window has no attributes, the styling block is skipped.
                with(attributes ?: return@apply) {
                    gravity = Gravity.TOP
                    // The dialog spans the full screen width and is pinned to the top.
                    this.width = activity.resources.displayMetrics.widthPixels

                    windowAnimations = 2131820897


                    // The changed attributes are assigned back so the window applies them.
                    dialog.window?.attributes = this
                }
            }
            // The hint is shown before the request starts, so it is visible while the system
            // prompt runs.
            dialog.show()
            val builder = PermissionBuilder()
            builder.activity = activity
            val request: PermissionRequest = builder.permissions("android.permission.RECORD_AUDIO")
            // Denial does nothing, so the hint stays until the user taps outside it.
            request.onDenied = {
            }
            // On grant the hint is dismissed before the caller's callback runs.
            request.onGranted = {
                dialog.dismiss()
                onPermissionGranted() // 调用回调函数
            }
            // Two tasks on the same request are chained, and only the first is started.
            val task = PermissionTask(request, 1)
            task.next = PermissionTask(request, 0)
            task.start()

        }

        // suspends and resumes the caller with the exception from the dispatcher
        @JvmStatic
        suspend fun dispatchException(t: Exception) {
            // Returning COROUTINE_SUSPENDED suspends the caller, and the runnable later resumes it
            // on Dispatchers.Default through the intercepted continuation, so t is thrown at the
            // call site after the thread hop.
            suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                Dispatchers.Default.dispatch(continuation.context, Runnable {
                    continuation.intercepted().resumeWithException(t)
                })
                COROUTINE_SUSPENDED
            }
        }

        @JvmStatic
        fun <T> toUnmodifiableList(builderList: ArrayList<T>): List<T> {
            // Empty and single-element lists get compact immutable forms, and larger lists are
            // copied before wrapping, so later changes to builderList do not show through.
            return when (builderList.size) {
                0 -> emptyList()
                1 -> Collections.singletonList(builderList.single())
                else -> Collections.unmodifiableList(ArrayList(builderList))
            }
        }

    }
}

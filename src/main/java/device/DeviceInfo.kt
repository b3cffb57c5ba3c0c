package device

import android.os.Build

// ROM facts read from the system properties (MIUI and Flyme version names) and the build's brand
object DeviceInfo {
    @JvmField
    var miuiVersionName: String? = null

    @JvmField
    var flymeVersionName: String? = null

    private var loaded = false

    @JvmField
    val isMeizu: Lazy<Boolean> = lazy {
        refresh()
        Build.BRAND.equals("meizu", true) || Build.MANUFACTURER.equals("meizu", true) || !flymeVersionName.isNullOrEmpty()
    }

    @JvmField
    val supportsLightStatusBar: Lazy<Boolean> = lazy { Build.VERSION.SDK_INT >= Build.VERSION_CODES.M }

    // Essential phones lay content out below the status bar before O
    @JvmField
    val isTranslucentRestricted: Lazy<Boolean> = lazy { Build.BRAND.equals("essential", true) }

    @JvmStatic
    fun refresh() {
        if (loaded) return
        loaded = true
        miuiVersionName = property("ro.miui.ui.version.name")?.lowercase()
        flymeVersionName = property("ro.build.display.id")?.lowercase()?.takeIf { it.contains("flyme") }
    }

    private fun property(key: String): String? = try {
        val get = Class.forName("android.os.SystemProperties").getMethod("get", String::class.java)
        (get.invoke(null, key) as String?)?.takeIf { it.isNotEmpty() }
    } catch (t: Throwable) {
        null
    }
}

/*
 * Provides Context helpers for drawables, fonts, theme attributes, night mode, toasts, download
 * status and battery optimization. The battery path starts at requestIgnoreBatteryOptimization. On
 * some devices it first takes a partial wake lock, then classifies the app with
 * batteryOptimizationStatus and opens the matching system settings screen or does nothing. Font
 * and drawable lookups return a default or null when a resource is missing instead of throwing.
 */
@file:JvmName("ContextKt")

package app.ui.extensions

import android.Manifest
import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.PowerManager
import android.provider.Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
import android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
import android.util.TypedValue
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toUri
import app.download.DownloadUtils
import app.ui.extensions.BatteryOptimizationStatus.*
import timber.log.Timber

/**
 * Checks run in order: API level below M, then the permission, then the PowerManager query. The
 * first match decides the result.
 */
private fun Context.batteryOptimizationStatus(packageName: String): BatteryOptimizationStatus {
    //Only API 23+ supported
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return OLD_ANDROID_API
    if (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
        ) == PackageManager.PERMISSION_DENIED
    ) return PERMISSION_DENIED

    (getSystemService(Context.POWER_SERVICE) as PowerManager?)?.let {
        return if (it.isIgnoringBatteryOptimizations(packageName)) IGNORING else NOT_IGNORING
    }

    // Reached only when getSystemService returned null for the power service.
    return POWER_MANAGER_IS_NULL
}

fun Context.getDrawableCompat(@DrawableRes id: Int) = ContextCompat.getDrawable(this, id)

@SuppressLint("DiscouragedApi")
fun Context.getDrawableByName(name: String): Drawable? = try {
    // An unknown name gives id 0, and the failed lookup for that id is caught below and returned
    // as null.
    getDrawableCompat(resources.getIdentifier(name, "drawable", packageName))
} catch (e: Resources.NotFoundException) {
    null
}

fun Context.resolveThemeAttr(
    @AttrRes attrRes: Int,
    typedValue: TypedValue = TypedValue(),
    resolveRefs: Boolean = true
): Int {
    // With resolveRefs true, references to other resources are followed, so data holds the final
    // value, for example a color int for a color attribute.
    theme.resolveAttribute(attrRes, typedValue, resolveRefs)
    return typedValue.data
}

fun Context.getFontOrDefault(@FontRes res: Int): Typeface = try {
    // getFont can return null as well as throw, and both cases fall back to Typeface.DEFAULT.
    ResourcesCompat.getFont(this, res) ?: Typeface.DEFAULT
} catch (exp: Resources.NotFoundException) {
    Typeface.DEFAULT
}

fun Context.getBoldFontOrDefault(@FontRes res: Int): Typeface = try {
    // Same as getFontOrDefault, but the fallback is DEFAULT_BOLD.
    ResourcesCompat.getFont(this, res) ?: Typeface.DEFAULT_BOLD
} catch (exp: Resources.NotFoundException) {
    Typeface.DEFAULT_BOLD
}

@SuppressLint("Wakelock")
private fun Context.acquireWakeLock() {
    try {
        var tag = "com.norsavan.affirmations:LOCK"

        // Only on API 23 exactly is the tag replaced. Every other level keeps the package-based
        // tag.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M)
            tag = "LocationManagerService"

        val pm = getSystemService(Context.POWER_SERVICE) as PowerManager?
        val lock = pm?.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag)
        lock?.acquire()
    } catch (e: Exception) {
        // Failures are only logged, so the caller still goes on to the battery check.
        Timber.d(e)
    }
}

fun Context.isDarkMode(): Boolean {
    // read the 5-4 bits in the uiMode field, with any applied night mode mask
    val uiMode = resources.configuration.uiMode
    // The mask keeps only the night bits, so other uiMode flags do not affect the comparison.
    return ((uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)
}

fun Context.isDownloadSuccessful(downloadId: Long): Boolean {
    val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    val status = DownloadUtils.queryStatus(downloadManager, downloadId)
    // Only STATUS_SUCCESSFUL counts as success, and any other status returns false.
    return status == DownloadManager.STATUS_SUCCESSFUL
}

@SuppressLint("BatteryLife")
fun Context.requestIgnoreBatteryOptimization() {
    val packageName = packageName
    // Workaround for Huawei devices
    if (Build.MANUFACTURER.equals("Huawei", true)) acquireWakeLock()
    // IGNORING opens the general exemption list. NOT_IGNORING asks directly for this package and
    // falls back to the general list when no activity handles that request.
    when (batteryOptimizationStatus(packageName)) {
        OLD_ANDROID_API -> return
        IGNORING -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                startActivity(Intent(ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
        }
        NOT_IGNORING -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                try {
                    startActivity(
                        Intent(
                            ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                            "package:$packageName".toUri()
                        )
                    )
                } catch (ex: ActivityNotFoundException) {
                    startActivity(Intent(ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
                }
        }

        // Without the permission or a PowerManager, nothing is shown.
        POWER_MANAGER_IS_NULL,
        PERMISSION_DENIED -> {
        }
    }
}

/**
 * Returns the shown Toast so callers can keep it. The resource overload returns nothing.
 */
fun Context.showToast(message: CharSequence): Toast =
    Toast.makeText(this, message, Toast.LENGTH_SHORT).also {
        it.show()
    }

fun Context.showToast(@StringRes resource: Int) {
    Toast.makeText(this, resource, Toast.LENGTH_SHORT).show()
}

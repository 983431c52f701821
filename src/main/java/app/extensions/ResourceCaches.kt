/*
 * Process-wide caches for colors and asset fonts, plus helpers that change the hosting activity's
 * window bars.
 */
package app.extensions

import android.content.Context
import android.graphics.Typeface
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import fragment.BaseFragment

/**
 * Keyed only by resource id and never cleared, so the color resolved with the first Context's
 * theme is returned for every later Context.
 */
private val colorCache = hashMapOf<Int, Int>()
private val fontCache = hashMapOf<String, Typeface>()

fun Context.getCachedColor(@ColorRes colorRes: Int): Int = colorCache.getOrPut(colorRes) { ContextCompat.getColor(this, colorRes) }

fun Fragment.getCachedColor(@ColorRes colorRes: Int) = requireContext().getCachedColor(colorRes)

/**
 * Loads assets/fonts/<fontName>.otf, e.g. "Bold" reads fonts/Bold.otf. If loading throws, nothing is
 * cached.
 */
fun Context.getCachedTypeface(fontName: String): Typeface = fontCache.getOrPut(fontName) {
    Typeface.createFromAsset(resources.assets, "fonts/$fontName.otf")
}

fun Fragment.getCachedTypeface(fontName: String) = requireContext().getCachedTypeface(fontName)

/**
 * Does nothing when the fragment has no activity.
 */
fun BaseFragment.setNavigationBarColor2(color: Int) {
    activity?.let { it.window.navigationBarColor = color }
}

fun BaseFragment.setStatusBarColor2(@ColorInt colorInt: Int) {
    activity?.let { it.window.statusBarColor = colorInt }
}

fun BaseFragment.setLightStatusBarIcons(lightIcons: Boolean) {
    // Replaces the whole systemUiVisibility value, clearing any other flags. The light navigation
    // bar flag is set in both branches; lightIcons only adds the light status bar flag.
    activity?.window?.decorView?.systemUiVisibility = if (lightIcons) {
        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
    } else {
        View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
    }
}

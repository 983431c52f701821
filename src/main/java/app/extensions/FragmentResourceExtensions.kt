package app.extensions

import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import fragment.BaseFragment

/** The colour [r] from the fragment's context cache. */
@JvmName("getCachedColorOf")
fun getCachedColorFromFragment(fragment: Fragment, @ColorRes colorRes: Int): Int = fragment.getCachedColor(colorRes)

/** The colour [r] from the fragment's context cache. */
fun Fragment.getCachedColorFromFragment(@ColorRes colorRes: Int): Int = getCachedColor(colorRes)

/** The font [name] from the fragment's context cache. */
fun Fragment.getCachedTypefaceFromFragment(name: String) = getCachedTypeface(name)

/** Colours the system navigation bar behind [fragment]. */
fun applyNavigationBarColor(fragment: BaseFragment, color: Int) = fragment.setNavigationBarColor2(color)

package app.extensions

import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import fragment.BaseFragment

/** The colour [r] from the fragment's context cache. */
@JvmName("getCachedColorOf")
fun getCachedColorFromFragment(fragment: Fragment, @ColorRes r: Int): Int = fragment.getCachedColor(r)

/** The colour [r] from the fragment's context cache. */
fun Fragment.getCachedColorFromFragment(@ColorRes r: Int): Int = getCachedColor(r)

/** The font [name] from the fragment's context cache. */
fun Fragment.getCachedTypefaceFromFragment(name: String) = getCachedTypeface(name)

/** Colours the system navigation bar behind [fragment]. */
fun applyNavigationBarColor(fragment: BaseFragment, color: Int) = fragment.setNavigationBarColor2(color)

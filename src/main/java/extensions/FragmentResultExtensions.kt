package extensions

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import norsara.com.core.resources.dpToPx as toDevicePx

/**
 * Hands [listener] each value that a destination above [fragment] reports under [key] (through
 * FragmentResults.setResult), while the fragment's view lives.
 */
fun setResultListener(fragment: Fragment, key: String, listener: (Any?) -> Unit) {
    fragment.findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Any?>(key)
        ?.observe(fragment.viewLifecycleOwner) { listener(it) }
}

/** [setResultListener] for this fragment, with the value as [T]. */
@Suppress("UNCHECKED_CAST")
fun <T> Fragment.listenForResult(key: String, listener: (T) -> Unit) = setResultListener(this, key) { listener(it as T) }

/** [dp] density-independent pixels in this device's pixels. */
fun dpToPx(dp: Int): Int = dp.toDevicePx()

/** This many density-independent pixels in this device's pixels. */
fun Int.toPx(): Int = toDevicePx()

/** The colour [res], resolved against this fragment's context. */
fun Fragment.color(@ColorRes res: Int): Int = ContextCompat.getColor(requireContext(), res)

/** The colour [res], resolved against this fragment's context. */
fun Fragment.getFragmentColor(@ColorRes res: Int): Int = color(res)

/** The colour [res], resolved against this context. */
fun android.content.Context.getColorCompat(@ColorRes res: Int): Int = ContextCompat.getColor(this, res)

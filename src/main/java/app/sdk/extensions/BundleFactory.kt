package app.sdk.extensions

import android.os.Bundle
import androidx.core.os.bundleOf

object BundleFactory {
    /** A new [Bundle] holding each key/value pair of [pairs], in order. */
    @JvmStatic
    fun create(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
}

/*
 * Reports whether a bundle holds the entry named by value, after setting its class loader.
 */
package navigation

import android.os.Bundle

internal object BundleUtils {
  @JvmStatic
  fun hasArgument(bundle: Bundle, key: String, clazz: Class<*>?, value: String): Boolean {
    bundle.classLoader = clazz!!.classLoader
    return bundle.containsKey(value)
  }
}

package app.savedstate

import android.content.Intent
import android.os.Bundle

/**
 * Stores [self] in [bundle] as the navigation deep link intent.
 */
fun putDeepLinkIntent(self: Intent, bundle: Bundle) {
    bundle.putParcelable("android-support-nav:controller:deepLinkIntent", self)
}
fun putBundleArg(self: Bundle, key: String, value: Bundle) {
    self.putBundle(key, value)
}

fun putStringArrayListArg(self: Bundle, key: String?, value: List<String>) {
    // putStringArrayList needs an ArrayList; an ArrayList is passed as is, and any other list is
    // copied first.
    self.putStringArrayList(key, if (value is ArrayList) value else ArrayList(value))
}

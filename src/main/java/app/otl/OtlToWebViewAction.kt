/*
 * Navigation action from the OTL fragment to the web view graph, passing a single url argument;
 * equality, hashing and the arguments bundle all depend only on that url.
 */
package app.otl

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alvora.tbapp.R

class OtlToWebViewAction(val url: String) : NavDirections {

    override val actionId: Int = R.id.action_otl_fragment_to_web_view_graph

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OtlToWebViewAction) {
            return false
        }
        return url == other.url
    }

    override val arguments: Bundle
        get() {
            // Built anew on every read of arguments.
            val bundle = Bundle()
            bundle.putString("url", url)
            return bundle
        }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        return "ActionOtlFragmentToWebViewGraph(url=$url)"
    }
}

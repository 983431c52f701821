/*
 * Navigation step from the register screen to the web view graph, passing one non-null url under
 * the key "url". Equality and hash depend only on that url, so two instances with the same url are
 * equal.
 */
package account.register

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alvora.tbapp.R

class ActionRegisterFragmentToWebViewGraph(
    val url: String
) : NavDirections {
    override val actionId: Int = R.id.action_register_fragment_to_web_view_graph
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionRegisterFragmentToWebViewGraph) return false

        return url == other.url
    }
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("url", url)
        return result
    }
    override fun hashCode(): Int {
        return url.hashCode()
    }
    override fun toString(): String {
        return "ActionRegisterFragmentToWebViewGraph(url=$url)"
    }
}

/*
 * Base fragment that inflates the given layout, paints the navigation bar with the cached white
 * color on creation, and dismisses by triggering the activity's back press.
 */
package fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.events4.DismissListener
import app.extensions.applyNavigationBarColor
import app.extensions.getCachedColorFromFragment
import com.alvora.tbapp.R

abstract class BaseFragment(contentLayoutId: Int) : Fragment(contentLayoutId), DismissListener {

    private val fragmentName = this::class.qualifiedName

    open fun handlesBackPress(): Boolean {
        return false
    }

    override fun dismiss() {
        // Does nothing once detached, when activity is null.
        activity?.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyNavigationBarColor(this,getCachedColorFromFragment(this, R.color.white))
    }
}

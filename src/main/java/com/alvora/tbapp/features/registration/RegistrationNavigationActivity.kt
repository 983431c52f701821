/*
 * Hosts the login and registration screens. It inflates its layout, hides Intercom in-app
 * messages, reads login options from the starting intent and passes them in a Bundle to the login
 * and registration navigation graph. The extras are first gathered into LoginFragmentArgs and then
 * copied key by key. The intent keys and the Bundle keys differ, so each must match its own
 * counterpart elsewhere.
 */
package com.alvora.tbapp.features.registration

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.BaseFragmentActivity
import com.alvora.tbapp.features.account.models.FacebookUser
import databinding.ActivityRegistrationBinding
import io.intercom.android.sdk.Intercom
import app.login.args.LoginFragmentArgs
import java.io.Serializable

class RegistrationNavigationActivity : BaseFragmentActivity() {

    lateinit var binding: ActivityRegistrationBinding

    override val containerId: Int = com.alvora.tbapp.R.id.registration_activity_fragment_root

    val isAuthenticationFlow = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflates without a parent, and the root must be a ConstraintLayout for the binding cast
        // below.
        val view: View = layoutInflater.inflate(com.alvora.tbapp.R.layout.activity_registration, null, false)
            ?: throw NullPointerException("rootView")
        binding = ActivityRegistrationBinding(view as ConstraintLayout)
        Intercom.client().setInAppMessageVisibility(Intercom.GONE)
        setContentView(binding.rootView)
        // Missing boolean extras default to false, and a missing source stays null.
        val args = LoginFragmentArgs(
            source = intent.getStringExtra("source_intent_key"),
            isUnauthorizedUser = intent.getBooleanExtra("unauthorized_intent_key", false),
            isLogoutUser = intent.getBooleanExtra("logout_user_key", false),
            isFromCheckout = intent.getBooleanExtra("is_from_checkout", false),
            showGuestButton = intent.getBooleanExtra("should_show_guest_button", false)
        )
        val bundle = Bundle()
        // No Facebook user is passed here, but the argument key is still written
        if (Parcelable::class.java.isAssignableFrom(FacebookUser::class.java)) {
            bundle.putParcelable("facebook_user", null)
        } else if (Serializable::class.java.isAssignableFrom(FacebookUser::class.java)) {
            bundle.putSerializable("facebook_user", null)
        }
        bundle.putString("source", args.source)
        bundle.putBoolean("isUnauthorizedUser", args.isUnauthorizedUser)
        bundle.putBoolean("isLogoutUser", args.isLogoutUser)
        bundle.putBoolean("isFromCheckout", args.isFromCheckout)
        bundle.putBoolean("showGuestButton", args.showGuestButton)
        // Runs after every argument has been put into the bundle, so the graph is set with all of
        // them.
        sessionManager.setGraph(com.alvora.tbapp.R.navigation.login_register_nav_graph, bundle)
    }

    /**
     * Returns isAuthenticationFlow, which is always true in this class.
     */
    override fun isHideKeyboardOnTouchEnabled() = isAuthenticationFlow
}

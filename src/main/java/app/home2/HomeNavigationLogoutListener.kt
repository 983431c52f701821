package app.home2

import android.content.DialogInterface
import com.alvora.tbapp.features.home.HomeNavigationActivity

/** The "update your details" dialog's button: the user is signed out, to sign in again with updated details. */
class HomeNavigationLogoutListener(private val activity: HomeNavigationActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.locationViewModel.signOutUser()
        dialog.dismiss()
    }
}

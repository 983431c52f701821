package verification

import android.content.DialogInterface
import com.alvora.tbapp.features.registration.userverification.VerificationCodeFragment

/** The delete-account error dialog's positive button: leaves the code screen. */
class DeleteAccountErrorPositiveListener(private val fragment: VerificationCodeFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}

/** The delete-account error dialog's negative button: asks for the support chat. */
class DeleteAccountErrorNegativeListener(private val fragment: VerificationCodeFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.userViewModel.onSupportRequested()
    }
}

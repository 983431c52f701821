/*
 * Wraps one of three deferred actions as a no-argument function, chosen by kind: clear a Boolean
 * state, send a back event to a verification view model, or open a shared file. The first two
 * return Unit and the third returns the handle it creates.
 */
package app.ui.mobilepayment

import android.os.ParcelFileDescriptor
import androidx.compose.runtime.MutableState
import app.multiprocess.ProcessCoordinator
import app.multiprocess.SharedFileHandle
import app.auth.ui.RegistrationEvent
import app.verification.login.VerificationCodeViewModelBase
import java.io.File

internal class DeferredRestaurantAction(
	private val payload: Any,
	private val kind: Int,
) : Function0<Any> {
	override fun invoke(): Any {
		// Kinds 0 and 1 fall through to return Unit, and every other kind takes the file branch.
		when (kind) {
			0 -> (payload as MutableState<Boolean>).value = false
			1 -> (payload as VerificationCodeViewModelBase).handleIntent(RegistrationEvent.Back)
			else -> {
				val coordinator = payload as ProcessCoordinator
				// The path is the base file's absolute path with the suffix appended as plain
				// text, so a suffix without a separator extends the file name itself.
				val file = File(coordinator.baseFile.absolutePath + coordinator.fileSuffix)
				ProcessCoordinator.ensureFileExists(file)
				var descriptor: ParcelFileDescriptor? = null
				try {
					descriptor = ParcelFileDescriptor.open(
						file,
						ParcelFileDescriptor.MODE_READ_WRITE or ParcelFileDescriptor.MODE_CREATE
					)
					return SharedFileHandle.create(descriptor!!)
				} finally {
					// The descriptor is closed in finally after the handle is created, and on
					// failure too, so it is closed on every path.
					descriptor?.close()
				}
			}
		}
		return Unit
	}
}

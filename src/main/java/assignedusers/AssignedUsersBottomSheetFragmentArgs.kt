/*
 * Holds the bottom sheet's navigation argument, the array of assigned users, under the key
 * "assignedToUsers". toBundle and fromBundle write and read that same key. equals and hashCode are
 * overridden because a data class compares array properties by reference.
 */
package assignedusers

import android.os.Bundle
import androidx.navigation.NavArgs
import com.alvora.tbapp.features.account.models.assigned.AssignedUser

/**
 * Arguments of the assigned-users bottom sheet: the users a dish can be assigned to.
 */
data class AssignedUsersBottomSheetFragmentArgs(
    val assignedToUsers: Array<AssignedUser>
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putParcelableArray("assignedToUsers", assignedToUsers)
    }

    /**
     * Two args built from separate arrays that hold equal users compare equal.
     */
    override fun equals(other: Any?): Boolean =
        other is AssignedUsersBottomSheetFragmentArgs && assignedToUsers.contentEquals(other.assignedToUsers)

    /**
     * Hashes the contents so that it agrees with the content-based equals.
     */
    override fun hashCode(): Int = assignedToUsers.contentHashCode()

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): AssignedUsersBottomSheetFragmentArgs {
            // The bundle needs the app's class loader to rebuild AssignedUser parcelables.
            bundle.classLoader = AssignedUsersBottomSheetFragmentArgs::class.java.classLoader
            require(bundle.containsKey("assignedToUsers")) {
                "Required argument \"assignedToUsers\" is missing and does not have an android:defaultValue"
            }
            // A key that is present but holds null throws. An element that is not an AssignedUser
            // fails the cast with ClassCastException.
            val users = bundle.getParcelableArray("assignedToUsers")
                ?.map { it as AssignedUser }
                ?.toTypedArray()
                ?: throw IllegalArgumentException("Argument \"assignedToUsers\" is marked as non-null but was passed a null value.")
            return AssignedUsersBottomSheetFragmentArgs(users)
        }
    }
}

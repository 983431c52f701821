/*
 * Puts addresses with isSelected true before the rest by comparing the two flags in reverse.
 */
package app.address3

import com.alvora.tbapp.features.location.models.user.UserAddress

class AddressSelectedComparator: Comparator<UserAddress> {
    override fun compare(lhs: UserAddress, rhs: UserAddress): Int = rhs.isSelected.compareTo(lhs.isSelected)
}

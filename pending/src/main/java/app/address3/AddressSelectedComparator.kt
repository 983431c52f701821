package app.address3

import com.alvora.tbapp.features.location.models.user.UserAddress
import gc0.m_2

class AddressSelectedComparator: Comparator<UserAddress> {
    /**
     * Compares isSelected with rhs first, the reverse of the argument order.
     */
    override fun compare(lhs: UserAddress, rhs: UserAddress): Int = m_2.c(rhs.isSelected, lhs.isSelected)
}

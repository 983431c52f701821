package com.alvora.tbapp.features.location.models.user

import org.junit.Assert.assertEquals
import org.junit.Test

/** Addresses that equals takes as one (key, city, street, house number, display name) hash alike, so a set holds them once. */
class UserAddressTest {

    @Test
    fun equalAddressesShareAHashCode() {
        val saved = UserAddress(addressId = 7, cityId = 5, streetID = 12, houseNumber = "4", addressDisplayName = "Home", phone1 = "0521234567")
        val again = saved.copy(addressId = 8, phone1 = "0527654321")

        assertEquals(saved, again)
        assertEquals(1, hashSetOf(saved, again).size)
    }
}

package com.alvora.tbapp.features.location.add.privateaddress

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.alvora.tbapp.features.location.models.user.UserAddress

/** The add-private-address screen of [fragment], drawn by its compose view's content lambda. */
@Composable
fun PrivateAddressScreenContent(fragment: AddPrivateAddressFragment, userAddress: UserAddress?) {
    location.permission.PrivateAddressScreenContent(fragment, userAddress).invoke(currentComposer, 0)
}

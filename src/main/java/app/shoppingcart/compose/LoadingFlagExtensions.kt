package app.shoppingcart.compose

import androidx.compose.runtime.MutableState

/** Sets the cart's shared loading flag; the flag is nullable because it starts unset. */
internal fun MutableState<Boolean?>.setBooleanState(value: Boolean) {
    this.value = value
}

package app.checkout

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Pins the item to the top start corner of the parent.
 * */
val SecondaryButtonConstraints: ConstrainScope.() -> Unit = {
    start.linkTo(parent.start)
    top.linkTo(parent.top)
}

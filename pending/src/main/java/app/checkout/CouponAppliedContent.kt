/*
 * Renders the coupon-applied panel as a composable lambda with four pieces: a title, a message, a
 * change link and an image, each placed through its own reference from the layout scope. Each
 * piece's constraints lambda is remembered in the composer and rebuilt only when a reference it
 * reads changes. A reference read before its piece is emitted, such as imageRef for the message,
 * still works because all four references are created first. The group opened by
 * ComposeGroupUtils.buildGroup is closed by endReplaceableGroup before the value of scope.b is
 * compared again.
 */
package app.checkout

import app.compose.lambdas.t1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import common.d_2
import common.k
import d3.g_2
import app.ui.shared.p3_2
import app.lambdas.yj_2
import app.groceries.ui.ColorTokens
import ralvolor.boldTextStyleDefaults
import ralvolor.clickableModifier
import ralvolor.regularTextStyle
import unnamed.ComposeGroupUtils
import w3.u_2
import x1.j_2

private class CouponAppliedContent(
    private val hasShown: MutableState<Unit>,
    private val scope: k,
    private val onCouponCleared: () -> Unit,
    private val onChangeCoupon: (Composer, Int) -> Unit,
    private val couponState: MutableState<*>
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, i: Int) {
        // Composition is skipped only when the low two bits of i equal 2 and the composer reports
        // skipping: i = 2 with skipping goes to skipToGroupEnd, while i = 0 always composes.
        if ((i and 3) != 2 || !composer.skipping) {
            hasShown.value = Unit
            // The value of scope.b is captured before the children are emitted, so a change made
            // while composing can be detected at the end.
            val helpersHashCode = scope.b
            val group = ComposeGroupUtils.buildGroup(scope, composer, 907945233)

            val layoutScope = group.scope
            // The four references are all created before any piece is emitted, because the message
            // constraints read imageRef before the image exists.
            val titleRef: d_2 = layoutScope.c()
            val messageRef: d_2 = layoutScope.c()
            val changeRef: d_2 = layoutScope.c()
            val imageRef: d_2 = layoutScope.c()

            val title = g_2.c(
                composer,
                com.alvora.tbapp.R.string.page_checkout_best_coupon_applied_title
            )
            val titleStyle = boldTextStyleDefaults(0, 12, ColorTokens.textColor, u_2.d(16))
            // TitleConstraints takes no inputs, so it is stored only on the first composition,
            // when the slot holds Composer.Empty.
            var titleConstraints = composer.rememberedValue()
            if (titleConstraints === Composer.Empty) {
                titleConstraints = TitleConstraints
                composer.updateRememberedValue(titleConstraints)
            }
            yj_2.b(
                title,
                k.b(j_2.a_2.a, titleRef, titleConstraints as (Any?) -> Unit),
                0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                titleStyle,
                composer,
                0,
                0,
                131068
            )

            val message = g_2.c(
                composer,
                com.alvora.tbapp.R.string.page_checkout_best_coupon_applied_message
            )
            val messageStyle = regularTextStyle(
                0,
                28,
                ColorTokens.textColor,
                u_2.d(14)
            )
            // The non-short-circuit or makes both changed() calls run every time, which keeps the
            // composer's slot reads in the same order on each pass.
            val messageRefsChanged = composer.changed(titleRef) or composer.changed(imageRef)
            var messageConstraints = composer.rememberedValue()
            if (messageRefsChanged || messageConstraints === Composer.Empty) {
                messageConstraints = SpreadConstraints(titleRef, imageRef)
                composer.updateRememberedValue(messageConstraints)
            }
            yj_2.b(
                message,
                k.b(j_2.a_2.a, messageRef, messageConstraints as (Any?) -> Unit),
                0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                messageStyle,
                composer,
                0,
                0,
                131068
            )

            val changeTitle = g_2.c(
                composer,
                com.alvora.tbapp.R.string.page_checkout_change_coupon_title
            )
            val changeStyle = boldTextStyleDefaults(
                0,
                12,
                ColorTokens.linkColor,
                u_2.d(14)
            )
            val messageRefChanged = composer.changed(messageRef)
            var changeConstraints = composer.rememberedValue()
            // The change link is placed relative to the message, so its constraints are rebuilt
            // whenever messageRef differs from the last composition.
            if (messageRefChanged || changeConstraints === Composer.Empty) {
                changeConstraints = SingleEndConstraints(messageRef)
                composer.updateRememberedValue(changeConstraints)
            }
            val changeModifier = k.b(j_2.a_2.a, changeRef, changeConstraints as (Any?) -> Unit)
            // Only onChangeCoupon is checked, so the stored click action keeps the couponState it
            // was first built with until onChangeCoupon changes.
            val onChangeCouponChanged = composer.changed(onChangeCoupon)
            var clickAction = composer.rememberedValue()
            if (onChangeCouponChanged || clickAction === Composer.Empty) {
                clickAction = CheckoutClickAction(onChangeCoupon, couponState)
                composer.updateRememberedValue(clickAction)
            }
            yj_2.b(
                changeTitle,
                clickableModifier(0, composer, clickAction as () -> Unit, changeModifier),
                0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                changeStyle,
                composer,
                0,
                0,
                131068
            )

            val painter = d3.d_2.a(
                com.alvora.tbapp.R.drawable.ic_best_coupon_applied_img,
                composer,
                6
            )
            val imageModifier = p3_2.m(j_2.a_2.a, 60)
            // The image anchors on titleRef alone, so only a new title reference forces new image
            // constraints.
            val titleRefChanged = composer.changed(titleRef)
            var imageConstraints = composer.rememberedValue()
            if (titleRefChanged || imageConstraints === Composer.Empty) {
                imageConstraints = ConstraintAnchorAction(titleRef)
                composer.updateRememberedValue(imageConstraints)
            }
            t1_2.a(
                painter,
                null,
                k.b(imageModifier, imageRef, imageConstraints as (Any?) -> Unit),
                null,
                null,
                0.0f,
                null,
                composer,
                56,
                120
            )
            // This closes the group opened by buildGroup and must run before the scope.b
            // comparison so the group stays balanced.
            composer.endReplaceableGroup()
            // onCouponCleared is queued with recordSideEffect, so it runs after this composition's
            // changes are applied rather than during composition.
            if (scope.b != helpersHashCode) {
                composer.recordSideEffect(onCouponCleared)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

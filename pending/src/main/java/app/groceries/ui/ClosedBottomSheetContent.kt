/*
 * Lays out the body of a closed-state bottom sheet inside one column node: content built from
 * imageResource, then the title, the centred message, a primary button and a secondary button, in
 * that order. All data and callbacks come in through the constructor, and the composer calls
 * invoke with a ColumnScope. Everything is emitted between the startReusableNode call and the
 * endNode call, so the children all belong to that column. The two click callbacks are wrapped and
 * kept in the composer's remembered slots, which are read in a fixed order, and the secondary
 * label falls back to the cancel string when no text is given.
 */
package app.groceries.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.s5_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import buttons.PrimaryButton
import buttons.SecondaryButton
import app.ui.resources.stringResourceInGroup
import app.ui.testing.withTestTag
import com.alvora.tbapp.R
import ralvolor.boldTextStyleDefaults
import ralvolor.regularTextStyle
import theme.AppColors
import app.ui.shared.p3_2
import app.ui.shared.s3_2

class ClosedBottomSheetContent(
    private val testTag: String?,
    private val imageResource: Int,
    private val title: String,
    private val message: String,
    private val primaryButtonTestTag: String?,
    private val onPrimaryClick: () -> Unit,
    private val secondaryButtonTestTag: String?,
    private val onSecondaryClick: () -> Unit,
    private val primaryButtonText: String,
    private val isLoading: MutableState<Boolean>,
    private val secondaryButtonText: String?,
) : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * Runs on each composition with the bit mask that the caller passes as changed. If the test
     * below fails, the content is not rebuilt.
     */
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        // The second argument is false only when the 0x11 bits of changed are exactly 16. In the
        // else branch, skipToGroupEnd keeps the previously emitted content.
        if (composer.t(changed and 1, (changed and 0x11) != 16)) {
            // A null testTag leaves the column with the bare Modifier. A non-null tag is attached
            // through withTestTag.
            val columnModifier = testTag?.let { tag -> withTestTag(Modifier, tag) } ?: Modifier
            val measurePolicy = g0.z_2.a(g0.e_2.c, x1.d_2.a_2.n, composer, 48)
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = x1.i_2.c(composer, columnModifier)
            val factory = x2.g_2.a_2.b_4
            // Column layout node, expanded inline
            if (composer.applier == null) {
                kotlin.jvm.internal.t_2.c()
                throw NullPointerException()
            }
            // Opens the column node, which must be matched by the endNode at the end of this
            // branch. The image, texts and buttons emitted in between become its children.
            composer.startReusableNode()
            // On first insertion a new node is created from factory. On recomposition the existing
            // node is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            s5_2.c(composer, measurePolicy, x2.g_2.a_2.f_4)
            s5_2.c(composer, localMap, x2.g_2.a_2.e_4)
            s5_2.a(composer, compositeKeyHash, x2.g_2.a_2.g)
            s5_2.b(composer, x2.g_2.a_2.h)
            s5_2.c(composer, materializedModifier, x2.g_2.a_2.d_4)

            a0.t1_2.a(d3.d_2.a(imageResource, composer, 0), null, null, null, null, 0.0f, null, composer, 56, 124)
            s3_2.a(composer, p3_2.e(Modifier, 24f))

            // textColor is shared by the title, message and secondary button styles, so changing
            // AppColors.primaryTextColor recolours all three.
            val textColor = AppColors.primaryTextColor
            val titleStyle = boldTextStyleDefaults(0, 12, textColor, w3.u_2.d(20))
            g1.yj_2.b(
                title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                composer, 0, 0, 131070,
            )
            // smallSpacing is also passed into secondaryModifier below, so changing 8f here
            // affects both places.
            val smallSpacing = 8f
            s3_2.a(composer, p3_2.e(Modifier, smallSpacing))

            val messageStyle = regularTextStyle(0, 28, textColor, w3.u_2.d(14))
            // Only the message receives centerAlign. The title gets null in that argument
            // position.
            val centerAlign = t3.h_2(3)
            g1.yj_2.b(
                message, null, 0L, 0L, null, 0L, null, centerAlign, 0L, 0, false, 0, 0, null, messageStyle,
                composer, 0, 0, 130046,
            )
            s3_2.a(composer, p3_2.e(Modifier, 32f))

            // The primary button gets a tagged modifier only when primaryButtonTestTag is
            // non-null. Both branches start from the same base chain with 16f.
            val primaryModifier =
                primaryButtonTestTag?.let { tag -> withTestTag(g0.u2_2.h(Modifier, 16f, 0.0f, 2), tag) }
                    ?: g0.u2_2.h(Modifier, 16f, 0.0f, 2)
            val fullWidth = p3_2.d(Modifier, 1.0f)
            // The same 44f feeds both primarySize and secondarySize, which keeps the two buttons
            // in step.
            val buttonHeight = 44f
            val primarySize = p3_2.e(fullWidth, buttonHeight)
            val primaryText = buildAnnotatedString { append(primaryButtonText) }
            val noElevation = 0f
            // Reading isLoading.value during composition makes this content recompose when that
            // state changes, so the button's loading flag follows it.
            val loading = isLoading.value
            // The action is rebuilt only when onPrimaryClick changes or on first composition. The
            // isLoading state object is passed into the action but is not a key here.
            val primaryClickChanged = composer.changed(onPrimaryClick)
            var primaryClick = composer.rememberedValue()
            // Composer.Empty means this slot has never been written, which is the case on the
            // first composition.
            if (primaryClickChanged || primaryClick === Composer.Empty) {
                primaryClick = PrimaryClickAction(onPrimaryClick, isLoading)
                composer.updateRememberedValue(primaryClick)
            }
            PrimaryButton(
                primaryModifier,
                primarySize,
                primaryText,
                noElevation,
                null,
                null,
                true,
                loading,
                0L,
                primaryClick as () -> Unit,
                composer,
                12607536,
                0,
                612,
            )

            val largeSpacing = 16f
            s3_2.a(composer, p3_2.e(Modifier, largeSpacing))
            val secondaryModifier =
                secondaryButtonTestTag?.let { tag ->
                    withTestTag(
                        g0.u2_2.j(g0.u2_2.h(Modifier, largeSpacing, 0.0f, 2), 0.0f, 0.0f, 0.0f, smallSpacing, 7),
                        tag,
                    )
                } ?: g0.u2_2.j(g0.u2_2.h(Modifier, largeSpacing, 0.0f, 2), 0.0f, 0.0f, 0.0f, smallSpacing, 7)
            val secondarySize = p3_2.e(p3_2.d(Modifier, 1.0f), buttonHeight)
            // The replace group spans the building of secondaryText, so both branches of the null
            // check below sit inside one group with a fixed key.
            composer.startReplaceGroup(-1826249232)
            val secondaryText =
                buildAnnotatedString {
                    val text =
                        if (secondaryButtonText == null) {
                            // A null secondaryButtonText shows the R.string.cancel resource. For
                            // example, null gives the cancel text, while "Later" is shown as
                            // "Later".
                            stringResourceInGroup(composer, 1172734077, R.string.cancel, composer)
                        } else {
                            // This empty group keeps the non-null branch structured like the
                            // resource branch, which opens its own group.
                            composer.startReplaceGroup(1172733364)
                            composer.endReplaceGroup()
                            secondaryButtonText
                        }
                    append(text)
                }
            composer.endReplaceGroup()
            val pillShape = o0.h_2.b(100)
            val elevation = g1.i1_2.b(noElevation, 0.0f, 0.0f, 0.0f, 0.0f, 30)
            // The same buttonColor is passed in two argument slots of SecondaryButton.
            val buttonColor = AppColors.secondaryButtonColor
            val secondaryStyle = boldTextStyleDefaults(0, 12, textColor, w3.u_2.d(16))
            // As with the primary button, only a change of onSecondaryClick replaces the
            // remembered CallbackAction. This slot is read after the primary one, so the two must
            // stay in this order.
            val secondaryClickChanged = composer.changed(onSecondaryClick)
            var secondaryClick = composer.rememberedValue()
            if (secondaryClickChanged || secondaryClick === Composer.Empty) {
                secondaryClick = CallbackAction(onSecondaryClick, 0)
                composer.updateRememberedValue(secondaryClick)
            }
            SecondaryButton(
                secondaryModifier,
                secondarySize,
                secondaryText,
                elevation,
                pillShape,
                false,
                null,
                buttonColor,
                buttonColor,
                false,
                null,
                secondaryStyle,
                null,
                secondaryClick as () -> Unit,
                composer,
                113442864,
                0,
                5696,
            )
            // Closes the column node opened by startReusableNode.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}

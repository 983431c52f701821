/*
 * Renders a partial-reorder sheet: an illustration, a title, a scrollable list of the response's
 * items, and a submit/cancel button pair, stacked top to bottom through ConstraintLayout
 * references. The caller owns all state. It passes the response, a flag that turns off submit, a
 * flag that shows the snackbar, and the callbacks that the buttons forward to. The list is pinned
 * between the title and the buttons, while the snackbar shares the bottom anchor with the buttons.
 */
package app.reorder.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.layout.b2_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import buttons.PrimaryButton
import buttons.SecondaryButton
import com.alvora.tbapp.R
import com.alvora.tbapp.features.reorder.models.PartialReorderSource
import com.alvora.tbapp.features.reorder.models.ReorderResponse
import components.AppSnackBar
import components.dismissSnackBar
import ralvolor.boldTextStyleDefaults
import theme.AppColors
import design.createSnackBarData
import java.text.DecimalFormat

/**
 * Both height caps come from the window height read at composition. For an 800 dp window, the
 * whole layout may grow to 680 dp and the item list to 400 dp of that.
 */
@Composable
fun partialReorderSheet(
    response: ReorderResponse,
    showRateButton: Boolean,
    isSubmitting: Boolean,
    snackBarMessage: String,
    snackBarLabel: String,
    sheetState: b2_2,
    sheetHeight: Float,
    source: PartialReorderSource,
    onSubmitButtonClicked: () -> Unit,
    onCancelClicked: () -> Unit,
    onBackIconClicked: () -> Unit,
) {
    // Prints at most two fraction digits and drops trailing zeros, so 12.5 shows as "₪12.5" and
    // 12.0 as "₪12".
    val decimalFormat = DecimalFormat("₪#.##")
    // Window height in dp
    val screenHeight = LocalWindowInfo.current.containerSize.height / LocalDensity.current.density

        // sheetHeight is used directly as a dp value for the bottom padding, and the whole layout
        // is capped at 85% of the window (680 dp for an 800 dp window).
        ConstraintLayout(
            modifier = Modifier
                .padding(bottom = sheetHeight.dp)
                .padding(horizontal = 16.dp)
                .heightIn(max = (0.85F * screenHeight).dp)
        ) {
            // Each of the five references is claimed by exactly one constrainAs below, so the
            // anchors can point at siblings declared later in the block.
            val (image, title, itemsList, buttons, snackBar) = createRefs()

            // Pinned to the parent's top and centred. A null contentDescription leaves the
            // illustration unannounced by accessibility services.
            Image(
                painter = painterResource(R.drawable.partial_reorder_illustration),
                contentDescription = null,
                modifier = Modifier.constrainAs(image) {
                    top.linkTo(parent.top)
                    centerHorizontallyTo(parent)
                }
            )

            // Linked to the image's bottom, so a taller illustration pushes the title and
            // everything anchored to it further down.
            Text(
                text = stringResource(R.string.partial_order_title),
                modifier = Modifier.constrainAs(title) {
                    top.linkTo(image.bottom)
                    centerHorizontallyTo(parent)
                },
                style = boldTextStyleDefaults(
                    textColor = AppColors.primaryText,
                    fontSize = 20.sp,
                )
            )

            // The list never exceeds half the window. Rows past that height scroll inside it, and
            // the 16 dp vertical content padding scrolls with the rows instead of staying fixed.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = (screenHeight * 0.5F).dp)
                    .constrainAs(itemsList) {
                        top.linkTo(title.bottom)
                        // Anchoring to both the title and the buttons keeps the list between them
                        // rather than overlapping either.
                        bottom.linkTo(buttons.top)
                    },
                contentPadding = PaddingValues(vertical = 16.dp)
            ) {
                // Receives the whole response and the single DecimalFormat built above, so every
                // row formats its amounts the same way.
                reorderItems(response, decimalFormat)
            }

            // Constrained only at the parent's bottom. The 16 dp gap between the two buttons comes
            // from the primary button's bottom padding.
            Column(
                modifier = Modifier.constrainAs(buttons) {
                    bottom.linkTo(parent.bottom)
                }
            ) {
                // Whether this button is enabled depends only on showRateButton, not on
                // isSubmitting. The click just forwards to the caller's submit callback.
                PrimaryButton(
                    modifier = Modifier.padding(bottom = 16.dp),
                    buttonModifier = Modifier
                        .fillMaxWidth()
                        .height(44.dp),
                    text = buildAnnotatedString {
                        append(stringResource(R.string.partial_order_submission_text))
                    },
                    elevation = 0.dp,
                    isBold = true,
                    enabled = !showRateButton,
                    onClick = { onSubmitButtonClicked() }
                )

                // Background and border use the same colour, so the outline blends into the fill.
                // Tapping forwards to the caller's cancel callback.
                SecondaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(44.dp),
                    text = buildAnnotatedString {
                        append(stringResource(R.string.cancel))
                    },
                    backgroundColor = AppColors.secondaryButton,
                    borderColor = AppColors.secondaryButton,
                    textStyle = boldTextStyleDefaults(
                        textColor = AppColors.primaryText,
                        fontSize = 16.sp,
                    ),
                    onClick = { onCancelClicked() }
                )
            }
            // The snackbar appears only while submitting. It is anchored to the same parent bottom
            // as the buttons, so it overlaps them instead of pushing them up.
            if (isSubmitting)
                // Built from the label and message passed in, with a dismiss action that hands
                // sheetState to dismissSnackBar. Its height follows its content's intrinsic
                // minimum but never drops below 50 dp, and the 16 dp padding surrounds it on all
                // sides.
                AppSnackBar(
                    createSnackBarData(snackBarLabel, snackBarMessage) { dismissSnackBar(sheetState) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .height(IntrinsicSize.Min)
                        .defaultMinSize(minHeight = 50.dp)
                        .constrainAs(snackBar) {
                            bottom.linkTo(parent.bottom)
                        }
                )
        }
}

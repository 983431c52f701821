/*
 * Fills a modal sheet with the order review screen by snapshotting many state holders and passing
 * those values, with three stored callbacks, to ReviewOrderComposeUi. The composer is asked first
 * whether to run the body; if not, only composer.H() is called. Each callback is fetched with
 * composer.B(). When that returns the sentinel r_2.a_2.a, the callback is built and stored with
 * composer.u(), so later passes reuse the stored object. Only the dismiss callback is also rebuilt
 * when the view model or onDismiss is reported changed.
 */
package app.rate.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.b2_2
import androidx.compose.runtime.r_2
import app.orderhistory.ui.OrderHistoryAction
import app.rate.viewmodel.RateOrderViewModel
import app.textinput.LocationTextValue
import app.ui.shared.ModalSheetScope
import com.alvora.tbapp.features.revieworder.model.OrderReviewArgs
import kotlin.jvm.internal.p0_2

/**
 * sheetState and dismissRequested are never read here; they reach the screen only through
 * DismissSheetAction and OrderHistoryAction.
 */
class RateOrderSheetContent(
    private val viewModel: RateOrderViewModel,

    private val args: OrderReviewArgs,

    private val title: String,

    private val onDismiss: () -> Unit,
    private val elevation: b2_2,
    private val isLoading: MutableState<Boolean>,
    private val commentValue: MutableState<LocationTextValue>,
    private val isSubmitEnabled: MutableState<Boolean>,
    private val isSheetOpen: MutableState<Boolean>,
    private val isFormValid: MutableState<Boolean>,
    private val isRatingSelected: MutableState<Boolean>,
    private val selectedTag: MutableState<String>,
    private val errorMessage: MutableState<String>,
    private val sheetState: MutableState<Boolean>,
    private val dismissRequested: p0_2,

    ) : (ModalSheetScope, r_2, Int) -> Unit {
    override fun invoke(
        // Modal sheet's scope
        modalSheetScope: ModalSheetScope,
        composer: r_2,
        changed: Int,
    ) {
        // The two arguments are the low bit of changed and whether its 0b010001 bits differ from
        // 0b10000; for example, changed 0b10000 gives 0 and false.
        if (composer.t(
                changed and 0b01,
                changed and 0b010001 != 0b10000,
            )
        ) {
            val baseSpacing = 16f
            val elevationValue = elevation.floatValue
            val isLoading = isLoading.value
            val comment = commentValue.value
            val isSubmitEnabled = isSubmitEnabled.value
            val isSheetOpenState = isSheetOpen.value
            val isFormValid = isFormValid.value
            val isRatingSelected = isRatingSelected.value
            val selectedTag = selectedTag.value
            val errorMessage = errorMessage.value
            // Kotlin's or does not short-circuit, so both D and O run on every pass even when the
            // first already returns true.
            val shouldRecompose =
                composer.D(viewModel) or
                        composer.O(onDismiss)

            // Remembered dismiss action, recreated when the view model or onDismiss changes
            var viewModelOwner = composer.B()

            when {
                // The stored object is kept unless a check reported a change or the slot still
                // holds the sentinel.
                shouldRecompose ||
                        viewModelOwner === r_2.a_2.a
                    -> {
                    viewModelOwner = DismissSheetAction(
                        onDismiss,
                        sheetState,
                        viewModel,
                    )

                    composer.u(viewModelOwner)
                }
            }

            val onDismissSheet = viewModelOwner as () -> Unit

            // Remembered elevation updater
            var elevationSlot = composer.B()

            // There is no dependency check here, so AddressDao is built once around the first
            // elevation holder and then reused.
            when {
                elevationSlot === r_2.a_2.a -> {
                    val viewModel =
                        AddressDao(elevation)

                    elevationSlot = viewModel
                    composer.u(viewModel)
                }
            }
            val onElevationChanged =
                elevationSlot as (Float) -> Unit

            // Remembered comment updater
            var rating = composer.B()

            when {
                // Built once; the lambda writes new text straight into commentValue, which is read
                // back into comment on the next pass.
                rating === r_2.a_2.a -> {
                    val value =
                        { newValue: LocationTextValue ->
                            commentValue.value = newValue
                        }

                    rating = value
                    composer.u(value)
                }
            }

            val getStarRating: (LocationTextValue) -> Unit =
                rating as (LocationTextValue) -> Unit
            // Unlike the other callbacks, this one is created anew on every pass.
            val onSubmitClick = OrderHistoryAction(dismissRequested, 1)


            // The spacing argument is baseSpacing doubled: 16 + 16 = 32.
            ReviewOrderComposeUi(
                viewModel,
                args,
                title,
                elevationValue,
                isLoading,
                comment,
                isSubmitEnabled,
                isSheetOpenState,
                isFormValid,
                isRatingSelected,
                selectedTag,
                errorMessage,
                baseSpacing + baseSpacing,
                onDismissSheet,
                onElevationChanged,
                getStarRating,
                onSubmitClick,
                composer,
                0,
                221568,
            )
            // Returning here leaves composer.H() only for the skipped case.
            return
        }
        composer.H()
    }
}

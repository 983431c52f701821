/*
 * Keeps the list's slot content as single values on an object, so each composition gets the same
 * lambda instances. These cover the placeholder, header, row subtitle and row trailing slot.
 */
package app.ui.mobilepayment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.composelambdas.RestaurantsPlaceholderLambda
import app.ui.composelambdas.RestaurantsSubtitleLambda
import app.ui.sharedlambdas.RestaurantsTrailingLambda
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentBFFRestaurant

/**
 * Reusable composable lambdas for the Mobile Payment Restaurants list.
 */
internal object MobilePaymentRestaurantsComposables {
	// ── Lambdas ───────────────────────────────────────────────────────────────────

	val placeholderLambda: @Composable () -> Unit = RestaurantsPlaceholderLambda(1)

	/**
	 * The only lambda defined inline; it draws the header item inside the list's item scope.
	 */
	val headerLambda: @Composable LazyItemScope.() -> Unit = { MobilePaymentRestaurantsHeaderItem() }

	/**
	 * Each restaurant row passes its own restaurant to this slot and to the trailing slot below.
	 */
	val subtitleLambda: @Composable (MobilePaymentBFFRestaurant) -> Unit = RestaurantsSubtitleLambda(1)

	val trailingLambda: @Composable (MobilePaymentBFFRestaurant) -> Unit = RestaurantsTrailingLambda(1)
}

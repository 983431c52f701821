/*
 * Composable lambda whose payload is read according to kind. With kind 0 the payload is text
 * content, drawn with a style built from the screen's content color. Any other kind treats the
 * payload as a GroceriesItemsFragment and composes its groceries menu. Both branches follow the
 * same skip rule and return Unit.
 */
package app.draggable;

import androidx.compose.runtime.Composer;
import com.alvora.tbapp.features.restaurants.menu.views.compose.GroceriesItemsFragment;
import core.LazyValue;
import kotlin.Unit;
import app.groceries.menu.RestaurantMenuActions;
import app.groceries.ui.GroceriesItemsFragmentArgs;
import app.groceries.ui.GroceriesItemsMenuUiKt;
import reflect.KProperty;
import ui.TextStyle;

import java.text.DecimalFormat;

public final class MultiContentLambda implements kotlin.jvm.functions.Function2 {
	public final int kind;
	public final Object payload;

	public MultiContentLambda(Object payload, int kind) {
		this.kind = kind;
		this.payload = payload;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		int kind = this.kind;
		Object payload = this.payload;
		// For example, kind 1 (or any nonzero value) casts the payload to a fragment; a payload of
		// the wrong type for its kind throws ClassCastException.
		if (kind != 0) {
			GroceriesItemsFragment fragment = (GroceriesItemsFragment)payload;
			Composer composer = (Composer)composerArg;
			int changed = ((Integer)changedArg).intValue();
			KProperty<Object>[] properties = GroceriesItemsFragment.bindingProperties;
			if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
				// The view model, args and price format are read from the fragment's holders on
				// every pass that executes, instead of being captured, so the menu always gets
				// their current values.
				RestaurantMenuActions viewModel = (RestaurantMenuActions)((LazyValue)fragment.viewModel).getValue();
				GroceriesItemsFragmentArgs args = (GroceriesItemsFragmentArgs)fragment.argsProvider.getValue();
				DecimalFormat priceFormat = (DecimalFormat)((LazyValue)fragment.priceFormat).getValue();
				GroceriesItemsMenuUiKt.CreateGroceriesItemsMenuUi(
					viewModel,
					fragment,
					args.categoryIndex,
					priceFormat,
					composer,
					0
				);
			} else {
				composer.skipToGroupEnd();
			}
		} else {
			kotlin.jvm.functions.Function2 content = (kotlin.jvm.functions.Function2)payload;
			Composer composer = (Composer)composerArg;
			int changed = ((Integer)changedArg).intValue();
			if (composer.shouldExecute((changed & 3) != 2, 1 & changed)) {
				// The style takes its color from ScreenLocals.screen at composition time; every
				// other argument is a fixed constant, so only that color varies between passes.
				TextStyle textStyle = TextStyle.create(
					((ScreenContent)composer.consume(ScreenLocals.screen)).contentColor,
					0L,
					0L,
					null,
					null,
					0L,
					null,
					3,
					0,
					0L,
					null,
					null,
					16744447
				);
				TextKt.text(textStyle, content, composer, 0);
			} else {
				composer.skipToGroupEnd();
			}
		}
		return Unit.INSTANCE;
	}
}

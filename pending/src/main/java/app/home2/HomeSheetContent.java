/*
 * Chooses between two paths for the home sheet based on showTour. With the tour off it sets the
 * system bar color. With it on it marks the mobile payment tour as shown in the location view
 * model, keeps a MobilePaymentTourAction for the activity in the composer's remembered slot, and
 * shows the tour with the activity's money cards.
 */
package app.home2;

import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.r_2;

import com.alvora.tbapp.features.home.HomeNavigationActivity;

import kotlin.collections.CollectionsKt;

import app.compose4.MobilePaymentTourKt;
import ralvolor.RalvoLorKt;

import sdk.init.x0_2;

import ef.c_2;

public final class HomeSheetContent implements Function2 {
	public final boolean showTour;
	public final HomeNavigationActivity activity;

	public HomeSheetContent(boolean z, HomeNavigationActivity homeNavigationActivity) {
		this.showTour = z;
		this.activity = homeNavigationActivity;
	}

	@Override
	public final Object invoke(Object composer, Object flags) {
		r_2 composerFactory = (r_2) composer;
		int i = (Integer) flags;
		// Skips the body when the composer reports nothing changed.
		if (composerFactory.t((i & 1), (i & 3) != 2)) {
			if (!this.showTour) {
				composerFactory.P(1428538569);
				RalvoLorKt.setSystemBarsColor(c_2.a(composerFactory), x0_2.f);
				composerFactory.J();
			} else {
				composerFactory.P(1428060735);
				KProperty<Object>[] properties = HomeNavigationActivity.phoneExists2;
				HomeNavigationActivity homeNavigationActivity = this.activity;
				// The shown flag is written on every pass that takes the tour branch, before the
				// tour is shown, not only once.
				homeNavigationActivity.getLocationViewModel().setMobilePaymentTourShown(true);
				boolean changed = composerFactory.D(homeNavigationActivity);
				Object rememberedAction = composerFactory.B();
				if (changed || rememberedAction == r_2.a_2.a) {
					rememberedAction = new MobilePaymentTourAction(homeNavigationActivity, 0);
					composerFactory.u(rememberedAction);
				}
				// Shows the first three cards in sorted order.
				MobilePaymentTourKt.showMobilePaymentTour((Function0) rememberedAction, CollectionsKt.sortedWith(CollectionsKt.take(homeNavigationActivity.getLocationViewModel().getMoneyCards(), 3), new MoneyCardSorting.MoneyCardComparator<>()), composerFactory, 0);
				composerFactory.J();
			}
		} else {
			composerFactory.H();
		}
		return Unit.INSTANCE;
	}
}

/*
 * Click listener that recreates the held HomeNavigationActivity; the clicked view is ignored.
 */
package app.home2;

import android.view.View;

import com.alvora.tbapp.features.home.HomeNavigationActivity;

public final class RecreateClickListener implements View.OnClickListener {
	public final HomeNavigationActivity activity;

	public RecreateClickListener(HomeNavigationActivity homeNavigationActivity) {
		this.activity = homeNavigationActivity;
	}

	@Override
	public final void onClick(View view) {
		HomeNavigationActivity homeNavigationActivity = this.activity;
		// Activity.recreate rebuilds the whole activity, not only the clicked view.
		homeNavigationActivity.recreate();
	}
}

/*
 * Pairs a Lottie animation view with a title text view for one onboarding page; both are assigned
 * through findView at construction.
 */
package norsara.com.gencycler

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.lottie.LottieAnimationView
import com.alvora.tbapp.R

class OnBoardingPageViewHolder(view: View) : GencyclerHolder(view) {
    val pageOnboardingLottie: LottieAnimationView = findView(R.id.page_onboarding_lottie)
    val pageOnboardingTitle: AppCompatTextView = findView(R.id.page_onboarding_title)
}

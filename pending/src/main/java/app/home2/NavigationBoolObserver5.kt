package app.home2

import com.alvora.tbapp.features.home.HomeNavigationActivity
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard
import java.util.Comparator

class NavigationBoolObserver5(private val activity: HomeNavigationActivity) {
    /**
     * Each call replaces the whole Compose content of the navigation view, so only the latest
     * visibility value is shown.
     */
    suspend operator fun invoke(isSheetVisible: Boolean) {
        val composeView = activity.binding.newNavigationViewCompose
        composeView.setContent {
            SheetVisibilityContent(isSheetVisible, activity)
        }
    }

    class MoneyCardComparator : Comparator<MobilePaymentMoneyCard> {
        override fun compare(
            o1: MobilePaymentMoneyCard?,
            o2: MobilePaymentMoneyCard?
        ): Int {
            // Puts cards without AlvoRa credit first: (!o2).compareTo(!o1) equals
            // o1.compareTo(o2), and false sorts before true. A null card throws.
            return (!o2!!.isAlvoRaCredit).compareTo(!o1!!.isAlvoRaCredit)
        }
    }
}

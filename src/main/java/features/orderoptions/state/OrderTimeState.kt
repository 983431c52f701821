/*
 * Models the two order-time choices, ASAP and future, as a sealed hierarchy, so a when over
 * OrderTimeState needs only these two cases.
 */
package features.orderoptions.state

import app.flowstate.ResultState
import com.alvora.tbapp.features.orderoptions.models.AvailableFutureOrderDate
import com.alvora.tbapp.features.orderoptions.models.OrderTime

sealed class OrderTimeState {
    data class AsapOrderTime(
        val estimatedSuppliedTime: Int = 0,
        val isEnabled: Boolean = false,
        val isSelected: Boolean = false,
        val isPooled: Boolean = false,
    ) : OrderTimeState() {
        /**
         * Hashes all four properties, matching the generated equals. With all defaults: false
         * hashes to 1237, giving 1237, then 39584, then 1227104, then 38041461.
         */
        override fun hashCode(): Int {
            var result = isEnabled.hashCode()
            result = 31 * result + isSelected.hashCode()
            result = 31 * result + estimatedSuppliedTime
            return 31 * result + isPooled.hashCode()
        }

        /**
         * Prints the short label Asap in place of the class name.
         */
        override fun toString(): String =
            "Asap(isEnabled=$isEnabled, isSelected=$isSelected, estimatedSuppliedTime=$estimatedSuppliedTime, " +
                "isPooled=$isPooled)"
    }

    data class FutureOrderTime(
        val isEnabled: Boolean = false,
        val isSelected: Boolean = false,
        val orderTime: OrderTime? = null,
        val availableFutureDatesResult: ResultState<List<AvailableFutureOrderDate>> = ResultState.Loading,
    ) : OrderTimeState() {
        /**
         * Prints the short label Future in place of the class name.
         */
        override fun toString(): String =
            "Future(isEnabled=$isEnabled, isSelected=$isSelected, orderTime=$orderTime, " +
                "availableFutureDatesResult=$availableFutureDatesResult)"
    }
}

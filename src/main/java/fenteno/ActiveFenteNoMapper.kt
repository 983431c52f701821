/*
 * Turns an ActiveFenteNo into an OrderSummary through a single handle call. It scales progress to
 * a whole percentage, picks a status colour resource, and builds a title and subtitle from the
 * progress message, order info and restaurant name.
 */
package fenteno

import app.restaurantlist.ui.OrderSummary
import com.alvora.tbapp.R
import com.alvora.tbapp.features.order.models.ActiveFenteNo
import com.alvora.tbapp.features.order.models.OrderType
import app.graph.sheet.ActiveFenteNoHandler

class ActiveFenteNoMapper : ActiveFenteNoHandler<ActiveFenteNo, OrderSummary> {

    override fun handle(source: ActiveFenteNo): OrderSummary {
        // toInt truncates after scaling, so a fractional progress of 0.456 gives 45; when
        // showProgress is false, null is passed instead.
        val progress = if (source.showProgress) (source.progress * 100).toInt() else null

        // Cancelled orders get white, and every order type otherwise maps to spruce. The when has
        // no else, so a new OrderType value must be listed here for this to compile.
        val progressStatusBackgroundColor = if (source.isCancelled) {
            R.color.white
        } else {
            when (source.orderType) {
                OrderType.Future -> R.color.spruce
                OrderType.Pooled -> R.color.spruce
                OrderType.Asap -> R.color.spruce
            }
        }

        val progressColor = if (source.isCancelled) {
            R.color.white
        } else {
            when (source.orderType) {
                OrderType.Future -> R.color.spruce
                OrderType.Pooled -> R.color.spruce
                OrderType.Asap -> R.color.spruce
            }
        }

        // With a progress message, orderInfo #12 and name Cafe give "#12 · Cafe " with a trailing
        // space, while a cancelled pooled order keeps only orderInfo.
        val title = if (source.progressMessage.isNotEmpty()) {
            if (source.isCancelled && source.orderType == OrderType.Pooled) {
                source.orderInfo
            } else {
                "${source.orderInfo}${if (source.restaurantName.isNotEmpty()) " \u00b7 ${source.restaurantName}" else ""} "
            }
        } else {
            source.restaurantName
        }

        val subtitle = source.progressMessage.ifEmpty { source.orderInfo }

        // Arguments are positional, so their order must match OrderSummary's constructor.
        return OrderSummary(
            source.orderId,
            source.iconUrl,
            title,
            subtitle,
            progress,
            source.isDismissible,
            progressStatusBackgroundColor,
            source.isCancelled,
            source.orderType
        )
    }

}

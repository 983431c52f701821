/*
 * Turns a discount's string id into an Integer and passes it to the selection callback when
 * invoked.
 */
package app.discount;

import com.alvora.tbapp.features.restaurants.models.restaurant.DiscountInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DiscountSelectAction implements Function0 {

    public final Function1 onSelected;
    public final DiscountInfo discount;

    public DiscountSelectAction(Function1 onSelected, DiscountInfo discountInfo) {
        this.onSelected = onSelected;
        discount = discountInfo;
        }

    @Override
    public final Object invoke() {
                // Integer.parseInt needs a decimal id: "42" sends 42, while a non-numeric or null
                // id throws NumberFormatException before the callback runs.
                Integer discountId = Integer.parseInt(discount.getId());
                onSelected.invoke(discountId);
                return Unit.INSTANCE;
        }
    }

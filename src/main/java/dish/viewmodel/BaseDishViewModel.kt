/*
 * Declares what a dish screen needs from its view model: a stream of one-off events, a stream of
 * results, a running totalPrice for the picked sub-choices, and methods that set up, change and
 * submit those choices. Subclasses decide how selections are stored and how submitDish reaches the
 * cart.
 */
package dish.viewmodel

import androidx.lifecycle.ViewModel
import app.flowstate.Result2
import app.flowstate.UiResult
import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.dish.models.DishAction
import com.alvora.tbapp.features.dish.models.DishChoice
import com.alvora.tbapp.features.dish.models.DishSubChoice
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

abstract class BaseDishViewModel : ViewModel() {
    abstract val events: Flow<Result2<UiResult.Loading>>
    abstract val resultsFlow: Flow<Result2<UiResult.Loading>>
    abstract fun registerChoices(choices: List<DishChoice>, action: DishAction)
    /**
     * Typed as MutableStateFlow, so anything holding the view model can write the price as well as
     * read it.
     */
    abstract val totalPrice: MutableStateFlow<Double>
    abstract fun replaceSubChoice(choiceId: Int, oldSubChoice: DishSubChoice, newSubChoice: DishSubChoice)
    abstract fun addSubChoice(choiceId: Int, item: DishSubChoice)
    abstract fun submitDish(dish: Dish, isSubDish: Boolean, notes: String, dishAction: DishAction, cartId: Int, screenName: String)
    abstract fun restoreSelections(choices: List<DishChoice>, action: DishAction)
    abstract fun removeSubChoice(choiceId: Int, item: DishSubChoice)
    abstract fun removeDish(dish: Dish, restaurantId: Int)
}

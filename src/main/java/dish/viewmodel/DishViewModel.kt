/*
 * Tracks which sub-choices of a dish the user has picked and keeps a running price for them, then
 * builds a DishToSubmit and passes it to the add, update or remove operation. restoreSelections
 * (EDIT) or registerChoices (ADD) seed selectedSubChoices and totalPrice. addSubChoice,
 * removeSubChoice and replaceSubChoice keep the map and the price in step, and submitDish reads
 * both. Cart outcomes go out through two buffered channels, and cart analytics are sent only after
 * a successful operation.
 */
package dish.viewmodel

import androidx.lifecycle.viewModelScope
import app.dish.ui.toChoiceState
import app.dish.usecases.AddDishOperation
import app.dish.usecases.RemoveDishOperation
import app.dish.usecases.UpdateDishOperation
import app.flowstate.MutableStatefulFlow
import app.flowstate.Result2
import app.flowstate.UiResult
import app.flowstate.isSuccess
import app.menu.usecases.ValueMatcher
import app.cart.CartSource
import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.dish.models.DishAction
import com.alvora.tbapp.features.dish.models.DishChoice
import com.alvora.tbapp.features.dish.models.DishSubChoice
import com.alvora.tbapp.features.dish.models.DishToSubmit
import features.dish.analytics.DishAnalyticsEvents
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DishViewModel(
    private val addDishOperation: AddDishOperation,
    private val updateDishOperation: UpdateDishOperation,
    private val removeDishOperation: RemoveDishOperation,
    private val selectedRestaurantInteractor: CartSource,
    private val valueMatcher: ValueMatcher,
    private val dishAnalyticsEvents: DishAnalyticsEvents
) : BaseDishViewModel() {
    /**
     * Add and update outcomes go here. The channel is exposed with receiveAsFlow, so each value
     * reaches one collector, and values sent before anyone collects wait in the buffer.
     */
    private val _events = Channel<Result2<UiResult.Loading>>(Channel.BUFFERED)
    override val events = _events.receiveAsFlow()
    /**
     * Outcomes of the isSubDish removal path go here, separate from events.
     */
    private val resultChannel = Channel<Result2<UiResult.Loading>>(Channel.BUFFERED)
    override val resultsFlow = resultChannel.receiveAsFlow()
    val state = MutableStatefulFlow<Unit>()
    private val _totalPrice = MutableStateFlow(0.0)
    override val totalPrice = _totalPrice
    /**
     * Keyed by choice id, then by sub-choice id, so a sub-choice is counted at most once per
     * choice. An inner map emptied by removeSubChoice stays in place, and submitDish then sends
     * that choice with an empty subsChosen.
     */
    private val selectedSubChoices = mutableMapOf<Int, MutableMap<Int, DishSubChoice>>()

    /**
     * Replays the subs marked selected == true through addSubChoice, so their prices are added to
     * totalPrice and repeated ids are ignored. A null selected counts as not selected.
     */
    override fun restoreSelections(choices: List<DishChoice>, action: DishAction) {
        if (action == DishAction.EDIT) {
            choices.forEach { choice ->
                choice.subs.forEach { subChoice ->
                    if (subChoice.selected == true) {
                        addSubChoice(choice.id, subChoice)
                    }
                }
            }
        }
    }

    /**
     * Does nothing for any action other than ADD. Because of the id check, calling it again does
     * not add a default's price twice.
     */
    override fun registerChoices(choices: List<DishChoice>, action: DishAction) {
        if (action == DishAction.ADD) {
            choices.forEach { choice ->
                val choiceState = choice.toChoiceState()
                if (choiceState.requiredSingleSelection) {
                    // For ADD, a choice that requires a single selection gets its first sub-choice as the
                    // default, unless that id is already recorded. Its price is added to totalPrice.
                    val subChoice = choice.subs.firstOrNull()
                    // Unlike getOrPut, this stores a new inner map only when a default is actually
                    // recorded.
                    val subChoicesMap = selectedSubChoices[choice.id] ?: mutableMapOf()
                    if (subChoice != null && subChoicesMap[subChoice.id] == null) {
                        subChoicesMap[subChoice.id] = subChoice
                        selectedSubChoices[choice.id] = subChoicesMap
                        _totalPrice.update { it + (subChoice.price ?: 0.0) }
                    }
                }
            }
        }
    }

    override fun replaceSubChoice(choiceId: Int, oldSubChoice: DishSubChoice, newSubChoice: DishSubChoice) {
        val subChoicesMap = selectedSubChoices.getOrPut(choiceId) { mutableMapOf() }
        if (subChoicesMap[oldSubChoice.id] != null) {
            subChoicesMap.remove(oldSubChoice.id)
        }
        subChoicesMap[newSubChoice.id] = newSubChoice
        selectedSubChoices[choiceId] = subChoicesMap
        // The old price is taken off whether or not oldSubChoice was in the map. For example, a
        // total of 5.0 with old 2.0 and new 3.5 becomes 6.5.
        val difference = totalPrice.value - (oldSubChoice.price ?: 0.0) + (newSubChoice.price ?: 0.0)
        _totalPrice.update { _ -> difference }
    }

    override fun addSubChoice(choiceId: Int, item: DishSubChoice) {
        val subChoicesMap = selectedSubChoices.getOrPut(choiceId) { mutableMapOf() }
        // A sub-choice already recorded leaves both the map and the price unchanged, for example
        // on a repeat tap or a restore after a default.
        if (subChoicesMap[item.id] == null) {
            subChoicesMap[item.id] = item
            selectedSubChoices[choiceId] = subChoicesMap
            val difference = totalPrice.value + (item.price ?: 0.0)
            _totalPrice.update { _ -> difference }
        }
    }

    override fun removeSubChoice(choiceId: Int, item: DishSubChoice) {
        val subChoicesMap = selectedSubChoices[choiceId]
        if (subChoicesMap != null && subChoicesMap[item.id] != null) {
            subChoicesMap.remove(item.id)
            // This is reached only when the id was recorded, so the price never drops for an
            // unselected item. For example, 6.5 minus 3.5 gives 3.0.
            val difference = totalPrice.value - (item.price ?: 0.0)
            _totalPrice.update { _ -> difference }
        }
    }

    override fun removeDish(dish: Dish, restaurantId: Int) {
        // Only passes dish and restaurantId to viewItem. Neither selections nor the cart change
        // here.
        dishAnalyticsEvents.viewItem(dish, restaurantId)
    }

    override fun submitDish(dish: Dish, isSubDish: Boolean, notes: String, dishAction: DishAction, cartId: Int, screenName: String) {
        val choicesToSubmit = mutableListOf<DishChoice>()
        dish.choices.forEach { choice ->
            val subChoicesMap = selectedSubChoices[choice.id] ?: return@forEach
            val choiceToSubmit = DishChoice(choice.id)
            val selectedSubsChosen = mutableListOf<DishSubChoice>()
            choice.subs.forEach { subChoice ->
                if (subChoicesMap.containsKey(subChoice.id)) {
                    selectedSubsChosen.add(subChoice.copy(selected = true))
                }
            }
            choiceToSubmit.subsChosen = selectedSubsChosen
            choicesToSubmit.add(choiceToSubmit)
        }
        val submittedDish = DishToSubmit(dish.dishId, dish.categoryID, dish.quantity, dish.dishUserId, dish.dishNotes, dish.orderIndex, dish.categoryID, dish.popular, choicesToSubmit)
        submittedDish.dishIndex = dish.orderIndex
        submittedDish.name = dish.dishName
        // The price is the sum of the picked sub-choices plus the base price. For example, 1.5
        // selected plus a dishPrice of 8.0 gives 9.5.
        submittedDish.price = totalPrice.value + dish.dishPrice
        submittedDish.isAgeRestricted = dish.isAgeRestricted
        if (!isSubDish) {
            submittedDish.dishNotes = notes
            // This is the baseline for the quantity change. ADD counts from 0, so the whole
            // quantity is reported as added.
            val quantity = if (dishAction == DishAction.ADD) 0 else dish.quantity
            viewModelScope.launch {
                val operation: Result2<UiResult.Loading>
                if (dishAction == DishAction.ADD) {
                    // Cart-updated analytics fire only when the cart source has no dishes before
                    // this add.
                    if (selectedRestaurantInteractor().dishes.isEmpty()) {
                        dishAnalyticsEvents.onCartUpdated(cartId, screenName)
                    }
                    operation = addDishOperation.addDish(submittedDish, cartId)
                } else {
                    operation = updateDishOperation.updateDish(submittedDish, cartId)
                }
                if (operation.isSuccess()) {
                    // Analytics get only the change against the previous quantity
                    if (submittedDish.quantity > quantity) {
                        submittedDish.quantity = submittedDish.quantity - quantity
                        viewModelScope.launch { dishAnalyticsEvents.sendAddToCartEvent(submittedDish, cartId) }
                    } else if (submittedDish.quantity < quantity) {
                        submittedDish.quantity = quantity - submittedDish.quantity
                        dishAnalyticsEvents.removeFromCart(submittedDish, cartId)
                    }
                }
                _events.send(operation)
            }
        } else {
            viewModelScope.launch {
                // The sub-dish path removes the cart entry at dishIndex (orderIndex) instead of
                // adding, and notes are not applied.
                val result = removeDishOperation.removeDish(submittedDish.dishIndex, cartId)
                if (result.isSuccess()) {
                    dishAnalyticsEvents.removeFromCart(submittedDish, cartId)
                }
                resultChannel.send(result)
            }
        }
    }
}

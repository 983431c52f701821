/*
 * Groups extension helpers for filtering, ranking and in-place editing of payment lists, per-dish
 * quantity totals, lookup of a saved-state owner through the view tree, Koin scope resolution and
 * a serialization failure. The payment list helpers change the Payment and metadata objects the
 * list holds. copyPayments maps each entry through copy with a copied metadata.
 */
package app.savedstate

import android.content.ComponentCallbacks
import android.view.View
import androidx.core.viewtree.getParentOrViewTreeDisjointParent
import com.alvora.tbapp.R
import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.dish.models.DishToSubmit
import com.alvora.tbapp.features.payments.models.Payment
import com.alvora.tbapp.features.payments.models.PaymentMethod
import kotlinx.serialization.SerializationException
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope
import kotlin.math.abs
import kotlin.reflect.KClass

/**
 * Keeps list order and returns a new ArrayList; an empty list gives an empty one.
 */
fun List<Payment>.filterActivePayments() : ArrayList<Payment> {
    return filterTo(ArrayList()) { it.isPaymentActive }
}

/**
 * Keeps payments that are inactive and whose state is not optional, in list order.
 */
fun List<Payment>.filterInactiveNonOptional(): ArrayList<Payment> {
    return filterTo(ArrayList()) {
        !it.isPaymentActive && !it.metadata.paymentState.isOptional()
    }
}

/**
 * Active first, then Alvora credit, pure money card, credit card and cash, then larger sum. Ties
 * go to non-optional before optional, then payment method order, then smaller userInputSum.
 */
fun List<Payment>.sortPayments(): List<Payment> = sortedWith(
    compareByDescending<Payment> { it.isPaymentActive }.then(
        compareByDescending<Payment> { it.isAlvoraCredit }
    ).then(
        compareByDescending<Payment> { it.isPureMoneyCard() }
    ).then(
        compareByDescending<Payment> { it.isCreditCardPayment() }
    ).then(
        compareByDescending<Payment> { it.isCashPayment() }
    ).then(
        compareByDescending<Payment> { it.sum }
    ).then(
        compareBy<Payment> { it.metadata.paymentState.isOptional() }
    ).then(
        compareBy<Payment> { it.paymentMethod }
    ).then(
        compareBy<Payment> { it.metadata.userInputSum }
    )
)

/**
 * Matches by cardId, not identity, so a copied Payment finds its counterpart. first throws
 * NoSuchElementException when no card matches. userInputSum is reset to 0.0.
 */
fun List<Payment>.setPaymentSum(payment: Payment, newSum: Double) {
    first { it.cardId == payment.cardId }.apply {
        sum = newSum
        metadata.userInputSum = 0.0
    }
}

fun List<Payment>.updateSuggestions(
    excludedPayment: Payment,
    ignoreSum: Boolean,
    suggestedSum: Double
) {
    // Every suggestion is cleared first, so only this call's targets keep one. A target must
    // differ from excludedPayment, be active and, unless ignoreSum, hold at least the absolute
    // amount: with suggestedSum -30, sum 50 gets -30 and sum 20 gets null.
    forEach { otherPayment ->
        otherPayment.metadata.suggestion = null

        if (otherPayment.cardId != excludedPayment.cardId &&
            otherPayment.isPaymentActive &&
            (ignoreSum || otherPayment.sum >= abs(suggestedSum))
        ) {
            otherPayment.metadata.suggestion = suggestedSum
        }
    }
}

fun List<Payment>.clearSuggestions() {
    forEach { it.metadata.suggestion = null }
}

fun List<Payment>.copyPayments(): ArrayList<Payment> {
    return mapTo(ArrayList(size)) { payment ->
        payment.copy(metadata = payment.metadata.copy())
    }
}

val Payment.isPaymentActive: Boolean
    get() = metadata.paymentState.isActive()

/**
 * Money cards that are Alvora credit are excluded here, so sortPayments ranks them only through
 * isAlvoraCredit.
 */
fun Payment.isPureMoneyCard() = paymentMethod == PaymentMethod.MONEY_CARD && !isAlvoraCredit

fun Payment.isCreditCardPayment() = paymentMethod == PaymentMethod.CREDIT_CARD

fun Payment.isCashPayment() = paymentMethod == PaymentMethod.CASH
fun List<Dish>.sumQuantityByDishId() : HashMap<Int, Int> {
    val quantityMap : HashMap<Int, Int> = hashMapOf()
    forEach { dish ->
        val quantity = dish.quantity
        // Unseen dish ids start at 0: dishes (7, qty 2), (7, qty 1), (9, qty 1) give {7=3, 9=1}.
        val currentQuantity = quantityMap.getOrPut(dish.dishId) { 0 }
        quantityMap[dish.dishId] =  currentQuantity + quantity
    }
    return quantityMap
}

/**
 * Passing null clears the owner stored under the tag.
 */
fun View.setSavedStateRegistryOwner(savedStateRegistryOwner: SavedStateRegistryOwner?) {
    setTag(androidx.savedstate.R.id.view_tree_saved_state_registry_owner, savedStateRegistryOwner)
}

fun View.findSavedStateRegistryOwner(): SavedStateRegistryOwner? {
    var currentView: View? = this
    // Walks from this view upward, following disjoint parents too. It returns the nearest view
    // whose tag is a SavedStateRegistryOwner, skips tags of other types, and returns null once the
    // top is passed.
    while (currentView != null) {
        val tag = currentView.getTag(androidx.savedstate.R.id.view_tree_saved_state_registry_owner)
        val lifecycleOwner = tag as? SavedStateRegistryOwner
        if (lifecycleOwner != null) {
            return lifecycleOwner
        }

        val parent = currentView.getParentOrViewTreeDisjointParent()
        currentView = parent as? View
    }
    return null
}

/**
 * Branches are tried in order, so an object implementing several Koin interfaces gets the first
 * match. Anything else falls back to the global root scope, which throws if Koin has not been
 * started.
 */
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
fun ComponentCallbacks.getKoinScope(): Scope = when (this) {
    is AndroidScopeComponent -> this.scope
    is KoinScopeComponent -> this.scope
    is KoinComponent -> this.getKoin().scopeRegistry.rootScope
    else -> {
        val koin = GlobalContext.getOrNull() ?: throw IllegalStateException("KoinApplication has not been started")
        koin.scopeRegistry.rootScope
    }
}

/**
 * Quantity is always 1, whatever dish.quantity holds.
 */
fun Dish.toDishToSubmit(): DishToSubmit {
    return DishToSubmit(
        id = dishId,
        dishOwnerId = dishOwnerId,
        quantity = 1,
        assignedUserId = dishUserId,
        dishNotes = dishNotes,
        dishIndex = orderIndex,
        categoryID = categoryID,
        choices = choices,
        name = dishName,
        price = dishPrice)
}

/**
 * Always throws SerializationException. A null serialName reports a missing class discriminator;
 * otherwise the message names an unregistered subclass serializer.
 */
fun throwSubclassNotFound(baseClass: KClass<*>, serialName: String?) {
    val scope = "in the polymorphic scope of '${baseClass.simpleName}'"
    val message = if (serialName == null) {
        "Class discriminator was missing and no default serializers were registered $scope."
    } else {
        "Serializer for subclass '$serialName' is not found $scope.\n" +
            "Check if class with serial name '$serialName' exists and serializer is registered in a corresponding SerializersModule.\n" +
            "To be registered automatically, class '$serialName' has to be '@Serializable', and the base class '${baseClass.simpleName}' has to be sealed and '@Serializable'."
    }
    throw SerializationException(message)
}

/*
 * Merges a batch of chosen payments into the repository's payment list and then sets each active
 * payment's amount so the list covers the cart's total-to-charge line. invoke runs in two phases
 * on one mutable list. First a per-payment pass activates, replaces or deactivates entries. Then
 * an allocation pass fills sums from the prepaid balance and a remainder, or hands off to
 * PaymentAllocationUseCase.distributeSuggestion. The use case supplies the repositories, the
 * dispatcher and that fallback, and the sorted list is written back once at the end.
 */
package app.payments.usecases

import app.savedstate.clearSuggestions
import app.savedstate.copyPayments
import app.savedstate.filterActivePayments
import app.savedstate.isCashPayment
import app.savedstate.isCreditCardPayment
import app.savedstate.isPaymentActive
import app.savedstate.isPureMoneyCard
import app.savedstate.sortPayments
import com.alvora.tbapp.features.payments.models.Payment
import com.alvora.tbapp.features.payments.models.PaymentState
import com.alvora.tbapp.features.payments.models.PaymentMethod
import com.alvora.tbapp.features.shoppingcart.models.data.BillingLineType
import kotlinx.coroutines.withContext

/**
 * Holds one batch of payments to add and whether the total may be split across several payments;
 * repositories are read fresh on each invoke.
 */
internal class AddPaymentsContinuation(
    private val useCase: PaymentAllocationUseCase,
    private val payments: List<Payment>,
    private val splitPayments: Boolean,
) {
    /**
     * Adds payments to the payment list. It handles setting the initial payment
     * amounts, calling for suggestions, and managing the state of existing payments (e.g., setting them to INACTIVE).
     * It also handles removing old GooglePay entries if a new one is created.
     */
    @Suppress("LongMethod")
    suspend operator fun invoke() =
        withContext(useCase.dispatchers.dispatcher) {
            // Made mutable so entries can be removed, added and reordered below; nothing reaches
            // the repository until the updatePayments call at the end.
            val existingPayments = useCase.paymentsRepository.payments.copyPayments().toMutableList()
            val user = useCase.userRepository.getUser()
            // A null user counts as not B2C, so every B2C-only rule below is skipped when getUser
            // returns null.
            val isB2CUser = user != null && !user.isCompanyUser

            // Total amount to charge, taken from the billing lines.
            val billingTotal =
                useCase.cartRepository
                    .getShoppingCart()
                    .billingLines
                    .firstOrNull { it.type == BillingLineType.TOTAL_TO_CHARGE.code }
                    ?.amount ?: 0.0

            // Payments are applied in order, so a later one can undo an earlier one; for a
            // non-split B2C user with payments A then B, A ends up INACTIVE and only B stays
            // active.
            payments.forEach { payment ->
                if (payment.paymentMethod != PaymentMethod.GOOGLE_PAY) {
                    // Found a matching payment card and updating its values.
                    existingPayments.firstOrNull { it.cardId == payment.cardId }?.apply {
                        // Matching is by cardId only, so a non-Google Pay payment that is not
                        // already in the list is never added; a matched one gets a zero sum and
                        // the allocation pass sets its amount.
                        sum = 0.0
                        metadata.paymentState = PaymentState.ACTIVE
                    }
                }

                // Checking for specific situation in which we nee to check if no need to remove any Google Pay cards payments.
                // A situation can be multiple payment cards and the user chooses Google Pay.
                // Then we need to remove all other Gooele Pay cards.
                if (payment.paymentMethod == PaymentMethod.GOOGLE_PAY) {
                    // Only the first Google Pay entry is compared; when its cardId differs it is
                    // dropped so the incoming one can take its place.
                    val existingGooglePayCard =
                        existingPayments.firstOrNull { it.paymentMethod == PaymentMethod.GOOGLE_PAY }
                    if (existingGooglePayCard != null && existingGooglePayCard.cardId != payment.cardId) {
                        // Keeping the previous Google Pay amount when the new payment has none.
                        if (payment.sum <= 0 && existingGooglePayCard.sum > 0) {
                            // For example, if the old Google Pay entry holds 40.0 and the new
                            // payment has 0.0, the new payment carries 40.0 forward.
                            payment.sum = existingGooglePayCard.sum
                        }
                        existingPayments.remove(existingGooglePayCard)
                    }

                    // Adding google pay card if needed
                    val currentGooglePayCard =
                        existingPayments
                            .firstOrNull { it.paymentMethod == PaymentMethod.GOOGLE_PAY }

                    // A remaining Google Pay entry has the same cardId as the incoming one, so it
                    // is refreshed in place rather than replaced.
                    if (currentGooglePayCard != null) {
                        val originalGooglePaySum = currentGooglePayCard.sum
                        currentGooglePayCard.googlePayData = payment.googlePayData
                        currentGooglePayCard.cardLastDigits = payment.cardLastDigits
                        currentGooglePayCard.userName = payment.userName
                        currentGooglePayCard.metadata.paymentState = PaymentState.ACTIVE
                        // Writes back the sum read before the field updates, so the entry keeps
                        // its earlier amount whatever the assignments above do.
                        currentGooglePayCard.sum = originalGooglePaySum
                    } else {
                        val existingPayment =
                            existingPayments
                                .firstOrNull { it.cardId == payment.cardId && it.paymentMethod == PaymentMethod.GOOGLE_PAY }
                        if (existingPayment == null) {
                            // A new Google Pay payment without an amount starts at the full total;
                            // for example, 0.0 with a total of 120.0 becomes 120.0, and the
                            // allocation pass may lower it later.
                            if (payment.sum <= 0) {
                                payment.sum = billingTotal
                            }
                            payment.metadata.paymentState = PaymentState.ACTIVE
                            // The incoming object itself is inserted, so later changes in this
                            // call also change the caller's instance.
                            existingPayments.add(payment)
                        }
                    }

                    // If split payments are used and a Google Pay card is added then if a credit card is not part of the payment list
                    // the Prepaid suggestion card should change to OPTIONAL
                    if (splitPayments && existingPayments.none { it.isCreditCardPayment() }) {
                        // Only the first prepaid credit entry is checked; if it is ACTIVE it
                        // becomes OPTIONAL with no amount, and any other state is left unchanged.
                        existingPayments.firstOrNull { it.isAlvoraCredit }?.takeIf {
                            it.metadata.paymentState ==
                                PaymentState.ACTIVE
                        }?.run {
                            metadata.paymentState = PaymentState.OPTIONAL
                            sum = 0.0
                        }
                    }
                }

                // If no split payments handle default comportment - deactivating payment that are not used.
                if (isB2CUser && !splitPayments) {
                    // Prepaid credit entries are exempt, so without split payments the credit can
                    // stay active next to the chosen payment.
                    existingPayments
                        .filter { it.cardId != payment.cardId && !it.isAlvoraCredit }
                        .forEach {
                            it.sum = 0.0
                            it.metadata.paymentState = PaymentState.INACTIVE
                        }
                }

                // If split payments handle amount check.
                if (isB2CUser && splitPayments) {
                    // Choosing cash switches off cards, Google Pay and other non-cash entries;
                    // other cash entries and prepaid credit keep their state.
                    if (payment.isCashPayment()) {
                        // Deactivating all other payments except Cash and Prepaid Card
                        existingPayments
                            .filter { !it.isCashPayment() && !it.isAlvoraCredit }
                            .forEach {
                                it.sum = 0.0
                                it.metadata.paymentState = PaymentState.INACTIVE
                            }
                        // sortBy on a Boolean puts false before true, so prepaid credit entries
                        // move to the end; the sort is stable, so the other entries keep their
                        // order.
                        existingPayments.sortBy { it.isAlvoraCredit }
                    } else if (payment.paymentMethod == PaymentMethod.GOOGLE_PAY || payment.isCreditCardPayment()) {
                        // Deactivate all currently active cash payments
                        existingPayments
                            .filter { it.isCashPayment() && it.isPaymentActive }
                            .forEach {
                                // This mirrors the cash branch: for split B2C users, choosing a
                                // card or Google Pay switches off active cash.
                                it.sum = 0.0
                                it.metadata.paymentState = PaymentState.INACTIVE
                            }
                    }
                }
            }

            val activePayments = existingPayments.filterActivePayments()
            val isAddedGooglePay = payments.any { it.paymentMethod == PaymentMethod.GOOGLE_PAY }
            val googlePayEntry = existingPayments.firstOrNull { it.paymentMethod == PaymentMethod.GOOGLE_PAY }
            // For example, in split mode with prepaid at 30.0 and an added Google Pay at 90.0, two
            // positive active sums exist, so both amounts are kept and no allocation runs.
            val shouldSkipDistribution = isAddedGooglePay && googlePayEntry != null &&
                activePayments.count { it.sum > 0 } >= 2 && splitPayments

            if (!shouldSkipDistribution) {
                // Lets the allocation tell a credit the user just picked apart from one already in
                // the list.
                val hasExplicitlyAddedCredit = payments.any { it.isAlvoraCredit }
                val context =
                    PaymentAllocationUseCase.PaymentAllocationContext(
                        activePayments,
                        existingPayments,
                        billingTotal,
                        isB2CUser,
                        splitPayments,
                        hasExplicitlyAddedCredit,
                    )

                val existingCredit = existingPayments.firstOrNull { it.isAlvoraCredit }
                val creditActive = existingCredit?.isPaymentActive == true

                // Active prepaid credit covers what it can; the remainder goes to another active payment.
                if (splitPayments && existingCredit != null && creditActive) {
                    // The credit covers at most its balance: with a balance of 50.0 and a total of
                    // 120.0 the credit takes 50.0 and 70.0 remains; with a balance of 200.0 it
                    // takes 120.0 and 0.0 remains.
                    val toSplit = minOf(existingCredit.prepaidBalance, billingTotal)
                    existingCredit.sum = toSplit
                    val remainder = billingTotal - toSplit

                    val activeCreditPayment = activePayments.filter { it.isCreditCardPayment() }
                    val activeGooglePayPayment = activePayments.firstOrNull { it.paymentMethod == PaymentMethod.GOOGLE_PAY }
                    val activeNonAlvoraNonCredit = activePayments.filter {
                        !it.isCreditCardPayment() && it.paymentMethod != PaymentMethod.GOOGLE_PAY && !it.isAlvoraCredit
                    }

                    // The remainder goes to the first active card if there is one, else to Google
                    // Pay, else to the other active payments.
                    if (activeCreditPayment.isNotEmpty()) {
                        if (isB2CUser) {
                            // For B2C users only the first active card carries the remainder; the
                            // other cards and Google Pay are set to zero.
                            activeCreditPayment.first().sum = remainder
                            activeCreditPayment.drop(1).forEach { it.sum = 0.0 }
                            activeGooglePayPayment?.let { it.sum = 0.0 }
                        } else {
                            // For other users the remainder goes to the first pure money card
                            // among all active payments, with its user-entered sum cleared; if
                            // none exists, no payment receives the remainder.
                            val moneyCardTarget = activePayments.firstOrNull { it.isPureMoneyCard() }
                            val othersToZero = (activeCreditPayment + activeNonAlvoraNonCredit)
                                .filter { !it.isPureMoneyCard() }
                            moneyCardTarget?.sum = remainder
                            moneyCardTarget?.metadata?.userInputSum = 0.0
                            // The money card is excluded from zeroing so it keeps the remainder
                            // just set.
                            activeCreditPayment.filter { !it.isPureMoneyCard() }.forEach { it.sum = 0.0 }
                            activeNonAlvoraNonCredit.filter { !it.isPureMoneyCard() }.forEach { it.sum = 0.0 }
                            activeGooglePayPayment?.sum = 0.0
                        }
                    } else if (activeGooglePayPayment != null) {
                        // When there are no active cards, a non-B2C user with other active
                        // payments follows the money-card rule; otherwise Google Pay takes the
                        // whole remainder.
                        if (!isB2CUser && activeNonAlvoraNonCredit.isNotEmpty()) {
                            val moneyCardTarget = activePayments.firstOrNull { it.isPureMoneyCard() }
                            val othersToZero = (listOf(activeGooglePayPayment) + activeNonAlvoraNonCredit)
                                .filter { !it.isPureMoneyCard() }
                            moneyCardTarget?.sum = remainder
                            moneyCardTarget?.metadata?.userInputSum = 0.0
                            // Skips zeroing when Google Pay is itself the money card, so it keeps
                            // the remainder.
                            if (activeGooglePayPayment != moneyCardTarget) {
                                activeGooglePayPayment.sum = 0.0
                            }
                            activeNonAlvoraNonCredit.filter { !it.isPureMoneyCard() }.forEach { it.sum = 0.0 }
                        } else {
                            activeGooglePayPayment.sum = remainder
                        }
                    } else if (isB2CUser) {
                        // With no card or Google Pay, the first other active payment takes the
                        // remainder; if there is none, only the credit carries an amount.
                        if (activeNonAlvoraNonCredit.isNotEmpty()) {
                            activeNonAlvoraNonCredit.first().sum = remainder
                            activeNonAlvoraNonCredit.drop(1).forEach { it.sum = 0.0 }
                        }
                    } else {
                        // Same money-card rule, but here the zeroed entries also lose their
                        // user-entered sums.
                        val moneyCardTarget = activeNonAlvoraNonCredit.firstOrNull { it.isPureMoneyCard() }
                        val othersToZero = activeNonAlvoraNonCredit.filter { !it.isPureMoneyCard() }
                        moneyCardTarget?.sum = remainder
                        moneyCardTarget?.metadata?.userInputSum = 0.0
                        othersToZero.forEach {
                            it.sum = 0.0
                            it.metadata.userInputSum = 0.0
                        }
                    }
                } else {
                    // Reached when split payments are off or no prepaid credit is active.
                    val activeGooglePayPayment = activePayments.firstOrNull { it.paymentMethod == PaymentMethod.GOOGLE_PAY }
                    val existingCreditPayment = existingPayments.firstOrNull { it.isAlvoraCredit }
                    val hasExistingCardPayment = existingPayments.any { it.isCreditCardPayment() }

                    // Covers split B2C users paying with Google Pay plus prepaid credit and no
                    // card anywhere in the list.
                    if (splitPayments && activeGooglePayPayment != null && existingCreditPayment != null &&
                        !hasExistingCardPayment && isB2CUser
                    ) {
                        val gp = activePayments.firstOrNull { it.paymentMethod == PaymentMethod.GOOGLE_PAY }
                        if (gp != null) {
                            val c = existingPayments.firstOrNull { it.isAlvoraCredit }
                            if (c != null) {
                                // For example, with a balance of 30.0 and a total of 100.0 the
                                // credit takes 30.0 and Google Pay 70.0; if neither condition
                                // holds, Google Pay takes the full 100.0.
                                if (context.creditWasExplicitlyAdded && c.metadata.paymentState == PaymentState.ACTIVE) {
                                    val toSplit = minOf(c.prepaidBalance, billingTotal)
                                    c.sum = toSplit
                                    gp.sum = billingTotal - toSplit
                                } else if (c.isPaymentActive && !context.creditWasExplicitlyAdded) {
                                    val toSplit = minOf(c.prepaidBalance, billingTotal)
                                    c.sum = toSplit
                                    gp.sum = billingTotal - toSplit
                                } else {
                                    gp.sum = billingTotal
                                }
                            }
                        }
                    } else if (activePayments.size == 1) {
                        // A single active payment takes the whole total, except prepaid credit,
                        // which is capped by its balance; a balance of 20.0 against 80.0 sets 20.0
                        // and leaves 60.0 uncovered.
                        activePayments.first().run {
                            sum =
                                if (isAlvoraCredit) {
                                    minOf(prepaidBalance, billingTotal)
                                } else {
                                    billingTotal
                                }
                        }
                    } else if (activePayments.size >= 2) {
                        val creditPaymentFirst = activePayments.firstOrNull { it.isAlvoraCredit }
                        val creditActiveFirst = creditPaymentFirst?.isPaymentActive == true

                        // Runs when none of the active payments is an active prepaid credit.
                        if (creditPaymentFirst == null || !creditActiveFirst) {
                            if (!isB2CUser) {
                                // For non-B2C users the first money card takes the whole total;
                                // with no money card every active sum is cleared to zero.
                                val mcTarget = activePayments.firstOrNull { it.isPureMoneyCard() }
                                val othersToZero = activePayments.filter { !it.isPureMoneyCard() }
                                if (mcTarget != null) {
                                    mcTarget.sum = billingTotal
                                    mcTarget.metadata.userInputSum = 0.0
                                    othersToZero.forEach {
                                        it.sum = 0.0
                                        it.metadata.userInputSum = 0.0
                                    }
                                } else {
                                    activePayments.forEach {
                                        it.sum = 0.0
                                        it.metadata.userInputSum = 0.0
                                    }
                                }

                                // Exact double equality decides the next step: matching sums clear
                                // suggestions, and any gap, such as all zeros against a positive
                                // total, goes to distributeSuggestion.
                                val totalSum = activePayments.sumOf { it.sum }
                                if (totalSum == billingTotal) {
                                    activePayments.clearSuggestions()
                                } else {
                                    PaymentAllocationUseCase.distributeSuggestion(context)
                                }
                            } else {
                                // B2C users keep the current sums and leave the split to
                                // distributeSuggestion.
                                PaymentAllocationUseCase.distributeSuggestion(context)
                            }
                        } else {
                            // Same capping as above: a balance of 50.0 against a total of 120.0
                            // leaves a remainder of 70.0.
                            val toSplit = minOf(creditPaymentFirst.prepaidBalance, billingTotal)
                            creditPaymentFirst.sum = toSplit
                            val remainder = billingTotal - toSplit

                            // Every active payment that is not prepaid credit; for non-B2C users
                            // the first money card takes the remainder, for B2C users the first
                            // entry does.
                            val activeNonAlvora = activePayments.filter { !it.isAlvoraCredit }
                            if (activeNonAlvora.isNotEmpty()) {
                                if (!isB2CUser) {
                                    val moneyCardTarget = activeNonAlvora.firstOrNull { it.isPureMoneyCard() }
                                    val othersToZero = activeNonAlvora.filter { !it.isPureMoneyCard() }
                                    moneyCardTarget?.sum = remainder
                                    moneyCardTarget?.metadata?.userInputSum = 0.0
                                    othersToZero.forEach {
                                        it.sum = 0.0
                                        it.metadata.userInputSum = 0.0
                                    }
                                } else {
                                    activeNonAlvora.first().sum = remainder
                                    activeNonAlvora.drop(1).forEach { it.sum = 0.0 }
                                }
                            }

                            // Any shortfall, such as no non-credit payment to take the remainder,
                            // is passed to distributeSuggestion.
                            val totalSum = activePayments.sumOf { it.sum }
                            if (totalSum == billingTotal) {
                                activePayments.clearSuggestions()
                            } else {
                                PaymentAllocationUseCase.distributeSuggestion(context)
                            }
                        }
                    }
                }
            }

            // Sorted and written back once, after both phases, so the repository never sees a
            // partly updated list.
            useCase.paymentsRepository.updatePayments(existingPayments.sortPayments())
        }
}

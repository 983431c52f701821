/*
 * Turns one money-card load result into navigation for MoneyCardsManagementActivity. A non-empty
 * success inflates the money-card graph, chooses its start destination and passes the cards as
 * arguments, then may also open the linking graph. An empty or null list, or an error, closes the
 * activity.
 */
package money.cards.selection

import androidx.lifecycle.Observer
import app.extensions.safeNavigate
import app.flowstate.UiState
import app.lifecycle.CrashReporter
import com.alvora.tbapp.R
import com.alvora.tbapp.features.cards.moneycard.MoneyCardsManagementActivity
import com.alvora.tbapp.features.cards.moneycard.models.MoneyCard
import moneycard.management.MoneyCardManagementFragmentArgs
import moneycard.selection.MoneyCardSelectionFragmentArgs
import navigation.OtlNavGraphArgs as MoneyCardNavArgs

class MoneyCardsObserver(private val activity: MoneyCardsManagementActivity) :
    Observer<UiState<List<MoneyCard>>> {

    override fun onChanged(value: UiState<List<MoneyCard>>) {
        // Each state is consumed only once.
        if (!value.handled.getAndSet(true)) {
            when (value) {
                is UiState.Success -> {
                    val moneyCards = value.data
                    if (!moneyCards.isNullOrEmpty()) {
                        val notActivatedCard = moneyCards.firstOrNull {
                            !it.activated
                        }
                        val navGraph = activity.sessionManager.navInflater.inflate(
                            R.navigation.money_cards_nav_graph
                        )
                        // The management screen opens only for exactly one card that is activated.
                        // One inactive card, or two or more cards of any kind, opens the selection
                        // screen with the whole list.
                        if (moneyCards.size == 1 && notActivatedCard == null) {
                            navGraph.setStartDestination(
                                R.id.moneyCardManagementFragment
                            )
                            activity.sessionManager.setGraph(
                                navGraph,
                                MoneyCardManagementFragmentArgs(moneyCards[0]).toBundle()
                            )
                        } else {
                            navGraph.setStartDestination(
                                R.id.moneyCardSelectionFragment
                            )
                            activity.sessionManager.setGraph(
                                navGraph,
                                MoneyCardSelectionFragmentArgs(moneyCards.toTypedArray())
                                    .toBundle()
                            )
                        }
                        // Runs only after the graph has been set, and it always uses the first
                        // card's id, with false as the second argument.
                        if (activity.linkCreditCardDeepLink != null) {
                            activity.sessionManager.safeNavigate(
                                R.id.otl_nav_graph,
                                MoneyCardNavArgs(moneyCards[0].cardId, false).toBundle()
                            )
                        }
                    } else activity.finish()
                }
                is UiState.Error -> {
                    // The error is reported with no message, and then the activity closes.
                    CrashReporter.report(message = null, throwable = value.error)
                    activity.finish()
                }
                else -> {
                }
            }
        }
    }
}

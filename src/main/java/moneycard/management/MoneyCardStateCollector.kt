/*
 * Reacts to MoneyCardEvent values inside a suspend call. An Empty event ends the management
 * fragment's host activity with a fixed result code, and every other event is ignored.
 * requireActivity throws IllegalStateException if the fragment is not attached.
 */
package moneycard.management

import app.moneycard4.MoneyCardEvent
import com.alvora.tbapp.features.cards.moneycard.management.MoneyCardManagementFragment

class MoneyCardStateCollector(val fragment: MoneyCardManagementFragment) {
  suspend operator fun invoke(state: MoneyCardEvent) {
    when (state) {
      is MoneyCardEvent.Empty -> {
        // Close the host activity with result code 1590
        fragment.requireActivity().setResult(1590)
        fragment.requireActivity().finish()
      }
      else -> Unit
    }
  }
}

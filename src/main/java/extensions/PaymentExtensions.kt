package extensions

import app.savedstate.isPaymentActive
import com.alvora.tbapp.features.payments.models.Payment

/** The payment takes a share of a split bill: it is active (not an optional one offered to add). */
fun Payment.isSplittable(): Boolean = isPaymentActive

/*
 * Declares order submission from address details and a send-now flag, with the outcome returned as
 * a Result2.
 */
package checkout2

import addressform.AddressDetails
import app.flowstate.Result2

interface SubmitOrderAction {

    suspend operator fun invoke(submitData: AddressDetails, sendNow: Boolean): Result2<Any>
}

package addresserror

import app.flowstate.ErrorCause

/** The order was submitted with no delivery address chosen (SubmitOrderUseCase). */
class MissingAddressError : ErrorCause()

package app.network.extensions

import app.network.ApiResponse

/** True when the call returned its body, false for every kind of error. */
fun ApiResponse<*, *>.isSuccess(): Boolean = this is ApiResponse.Success

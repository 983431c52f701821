package app.responses

import app.network.ApiResponse

/** True only for [ApiResponse.Success]; every error kind counts as unsuccessful. */
fun ApiResponse<*, *>.isSuccessfulResponse(): Boolean = this is ApiResponse.Success

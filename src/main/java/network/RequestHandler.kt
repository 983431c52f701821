/*
 * Contract for handling an OkHttp request and reporting through an ApiResponse callback.
 */
package network

import api.ApiResponse
import okhttp3.Request

interface RequestHandler {
    fun <U, T> handle(request: Request, apiCallback: ApiResponse<out U, out T>)
}

/*
 * Turns an HTTP response into a multi-line message headed by the request method and URL, and hands
 * it to the app logger.
 */
package app.logging

import api.ApiResponse
import logging.AppLogger
import network.RequestHandler
import okhttp3.Request

class ResponseLogger : RequestHandler {
    
    override fun <U, T> handle(request: Request, response: ApiResponse<U, T>) {
        val messageBuilder = StringBuilder()
        messageBuilder.append("HTTP response --> ")
        // Both logging branches append to this same builder, so each message starts with this
        // header line.
        messageBuilder.append("${request.method} ${request.url}").appendLine()
        // Success and server errors without a throwable build and log a message; other Failure branches produce no output.
        when (response) {
            is ApiResponse.Success -> {
                // For a GET answered with 200, the message reads the header line, then 'Success',
                // 'code: 200', headers and body.
                messageBuilder
                        .append("Success").appendLine()
                        .append("code: ${response.code}").appendLine()
                        .append("headers: ${response.headers}").appendLine()
                        .append("body: ${response.body}").appendLine()
                AppLogger.log(messageBuilder.toString())
            }
            is ApiResponse.ServerError -> {
                if (response.throwable != null) {
                    return
                }
                // Server-error messages leave out headers, unlike the success branch.
                messageBuilder
                        .append("Server error").appendLine()
                        .append("code: ${response.code}").appendLine()
                        .append("body: ${response.body}").appendLine()
                AppLogger.log(messageBuilder.toString())
            }
            is ApiResponse.Failure -> Unit
        }
    }
}

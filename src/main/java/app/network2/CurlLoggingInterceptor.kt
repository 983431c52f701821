/*
 * Turns each outgoing OkHttp request into one debug log line that reads as a curl command: the
 * method, every header, the body read as UTF-8 text, then the URL. The same request object is then
 * passed down the chain.
 */
package app.network2

import app.logging2.Logger2
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/** Logs each outgoing request as a curl command that repeats it, then lets it proceed. */
class CurlLoggingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val command = StringBuilder("curl -X ").append(request.method)
        for ((name, value) in request.headers) {
            command.append(" -H \"").append(name).append(": ").append(value).append('"')
        }
        request.body?.let { body ->
            val buffer = Buffer()
            body.writeTo(buffer)
            // The body sits inside single quotes so that it reaches curl as one argument.
            command.append(" --data '").append(buffer.readUtf8()).append('\'')
        }
        command.append(" \"").append(request.url).append('"')
        Logger2.logDebug(command.toString())
        return chain.proceed(request)
    }
}

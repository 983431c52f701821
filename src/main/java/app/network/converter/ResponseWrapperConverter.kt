/*
 * Unwraps a ResponseWrapper that a delegate converter has parsed. A successful wrapper carrying
 * data yields that data, and any other outcome is reported to CrashReporter and then thrown.
 */
package app.network.converter

import app.lifecycle.CrashReporter
import com.alvora.network.models.ResponseWrapper
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Converter

class ResponseWrapperConverter<T>(
    private val delegate: Converter<ResponseBody, ResponseWrapper<Any>>
) : Converter<ResponseBody, T> {

    @Suppress("UNCHECKED_CAST")
    override fun convert(responseBody: ResponseBody): T? {
        // The !! makes a null parse result fail with a NullPointerException.
        val wrapper = delegate.convert(responseBody)!!
        val error = if (wrapper.success) {
            val data = wrapper.data
            if (data != null) return data as T
            IOException("response was success but data is null", NullPointerException())
        } else {
            // Only the first entry of errors becomes the message. When errors is null or empty,
            // wrapper.error is thrown instead, or a fallback IOException if that is also null.
            val errors = wrapper.errors
            if (errors != null && errors.isNotEmpty())
                IOException(errors[0])
            else
                wrapper.error
                    ?: IOException("response was error but error is null")
        }
        CrashReporter.reportException(null, error)
        throw error
    }
}

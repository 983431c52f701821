/*
 * Turns every Retrofit call whose declared result is ApiResponse into a call that always completes
 * with a value. The factory inspects the return type, resolves the error-body converter once and
 * builds an adapter. The adapter wraps each Call in NetworkResponseCall, which runs the underlying
 * call and maps its response or exception into an ApiResponse. Failures therefore reach the caller
 * as data inside a successful Retrofit Response, never as a thrown exception or an onFailure
 * callback.
 */
package app.network.calladapter

import app.network.ApiResponse
import app.network2.NetworkConnectivityInterceptor
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets Retrofit API methods return [ApiResponse] (directly from suspend functions, or as a
 * `Call<ApiResponse<T, U>>`): the body of a successful response becomes [ApiResponse.Success],
 * an unsuccessful one [ApiResponse.HttpError] with its error body parsed as `U`, and a thrown
 * exception one of the error kinds. Such calls never throw for a failed request.
 */
class NetworkResponseCallAdapterFactory : CallAdapter.Factory() {

    /**
     * Returning null lets Retrofit try the next factory for return types this one does not handle.
     */
    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Suspend functions are seen here as Call<ApiResponse<T, U>>.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != ApiResponse::class.java) return null
        // A raw ApiResponse without type arguments fails here with IllegalStateException when the
        // service method is set up.
        check(responseType is ParameterizedType) {
            "ApiResponse must be parameterized as ApiResponse<Body, ErrorBody>"
        }
        val successType = getParameterUpperBound(0, responseType)
        val errorType = getParameterUpperBound(1, responseType)
        // The converter for U is looked up once per service method, from the first converter
        // factory that accepts the error type.
        val errorConverter = retrofit.nextResponseBodyConverter<Any>(null, errorType, annotations)
        return NetworkResponseCallAdapter<Any, Any>(successType, errorConverter)
    }

    private class NetworkResponseCallAdapter<T, U>(
        private val successType: Type,
        private val errorConverter: Converter<ResponseBody, U>
    ) : CallAdapter<T, Call<ApiResponse<T, U>>> {

        /**
         * Retrofit parses a successful body as this type, the T of ApiResponse<T, U>.
         */
        override fun responseType(): Type = successType

        override fun adapt(call: Call<T>): Call<ApiResponse<T, U>> =
            NetworkResponseCall(call, successType, errorConverter)
    }

    private class NetworkResponseCall<T, U>(
        private val delegate: Call<T>,
        private val successType: Type,
        private val errorConverter: Converter<ResponseBody, U>
    ) : Call<ApiResponse<T, U>> {

        /**
         * Both outcomes go to callback.onResponse, so the caller's onFailure is never called from
         * here.
         */
        override fun enqueue(callback: Callback<ApiResponse<T, U>>) {
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    callback.onResponse(this@NetworkResponseCall, Response.success(response.toApiResponse()))
                }

                override fun onFailure(call: Call<T>, throwable: Throwable) {
                    callback.onResponse(this@NetworkResponseCall, Response.success(throwable.toApiResponse()))
                }
            })
        }

        /**
         * Any throwable from the delegate, including an IOException, is caught and returned as an
         * error value.
         */
        override fun execute(): Response<ApiResponse<T, U>> {
            val result = try {
                delegate.execute().toApiResponse()
            } catch (throwable: Throwable) {
                throwable.toApiResponse()
            }
            return Response.success(result)
        }

        @Suppress("UNCHECKED_CAST")
        private fun Response<T>.toApiResponse(): ApiResponse<T, U> {
            // A 204 reply for a method declared as ApiResponse<Unit, U> has no body but still
            // becomes Success(Unit). The same reply for any other success type becomes Empty(204).
            if (isSuccessful) {
                val body = body()
                return when {
                    body != null -> ApiResponse.Success(body)
                    // A call declared to return Unit succeeds without a body.
                    successType == Unit::class.java -> ApiResponse.Success(Unit as T)
                    else -> ApiResponse.Empty(code())
                }
            }
            // An empty or unparseable error body becomes null, while the HttpError still carries
            // the status code; a 500 reply with no body yields HttpError(500, null).
            val errorBody = errorBody()?.let { body ->
                if (body.contentLength() == 0L) {
                    null
                } else {
                    try {
                        errorConverter.convert(body)
                    } catch (e: Exception) {
                        null
                    }
                }
            }
            return ApiResponse.HttpError(code(), errorBody)
        }

        /**
         * The when takes the first matching branch, so the connectivity exception is tested before
         * the broader IOException case.
         */
        private fun Throwable.toApiResponse(): ApiResponse<T, U> = when (this) {
            is NetworkConnectivityInterceptor.NoNetworkException -> ApiResponse.NoInternet(this)
            is IOException -> ApiResponse.NetworkError(this)
            else -> ApiResponse.ThrownError(this)
        }

        /**
         * A clone wraps a clone of the delegate, so the copy keeps the same ApiResponse mapping.
         */
        override fun clone(): Call<ApiResponse<T, U>> =
            NetworkResponseCall(delegate.clone(), successType, errorConverter)

        /**
         * The state queries and cancel pass straight to the delegate call.
         */
        override fun isExecuted(): Boolean = delegate.isExecuted

        override fun cancel() = delegate.cancel()

        override fun isCanceled(): Boolean = delegate.isCanceled

        override fun request(): Request = delegate.request()

        override fun timeout(): Timeout = delegate.timeout()
    }
}

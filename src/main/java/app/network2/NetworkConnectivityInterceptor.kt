package app.network2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.logging2.Logger2
import app.provider2.Dispatcher
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * OkHttp interceptor that monitors network connectivity and handles network retries
 */
class NetworkConnectivityInterceptor(
    private val context: Context,
    private val connectionListener: Dispatcher
) : Interceptor {

    private val maxRetries = 2

    /**
     * Checks if network is available using ConnectivityManager
     */
    private fun isNetworkAvailable(): Boolean {
        try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            
            if (capabilities == null) {
                Logger2.logWarning("NetworkConnectivity: No network capabilities available")
                return false
            }
            
            // Transports other than wifi, cellular and ethernet count as offline.
            val hasTransport = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            
            val hasInternet = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            val hasValidated = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            // True when NOT_RESTRICTED is present. Such a network passes here even when it is not
            // validated.
            val notRestricted = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
            
            // Example: wifi with INTERNET but neither VALIDATED nor NOT_RESTRICTED gives
            // false.
            val result = hasTransport && hasInternet && (hasValidated || notRestricted)
            
            // Log the network state for debugging
            if (!result) {
                Logger2.logWarning("NetworkConnectivity: hasTransport=$hasTransport, hasInternet=$hasInternet, hasValidated=$hasValidated, notRestricted=$notRestricted")
            }
            
            return result
        } catch (e: Exception) {
            Logger2.logException(e, "NetworkConnectivity: Error checking connection status")
            // If there's an error checking connectivity, assume network is available
            return true
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var retryCount = 0
        // First check if network is available
        if (!isNetworkAvailable()) {
            // The listener gets its own instance before a fresh one is thrown to the caller.
            val exception = NoNetworkException()
            connectionListener.dispatch(exception)
            throw NoNetworkException()
        }

        // Try the request with retry logic
        var response: Response

        try {
            val request = chain.request()
            response = chain.proceed(request)
        } catch (e: IOException) {
            // Check if we should retry
            if (retryCount < maxRetries && isNetworkAvailable()) {
                // At most one retry happens per call. The sleep is 1 s and it blocks the calling
                // thread. An IOException from the retry is not caught.
                retryCount++
                Logger2.logWarning("Network request failed, retrying... (attempt $retryCount/$maxRetries)")
                
                // Wait a bit before retrying
                Thread.sleep(1000L * retryCount)
                
                // OkHttp allows calling proceed more than once only in application interceptors.
                response = chain.proceed(chain.request())
            } else {
                throw e
            }
        }

        return response
    }

    /**
     * Custom exception for no network
     */
    class NoNetworkException : IOException() {
        /**
         * A fixed message, whatever the cause.
         */
        override val message: String
            get() = "No network available, please check your WiFi or Data connection"
    }

    class NetworkRetryException : IOException()
    
}

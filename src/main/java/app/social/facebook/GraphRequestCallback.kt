/*
 * Callback interface that is handed the GraphRequest through onCompleted.
 */
package app.social.facebook

import com.facebook.GraphRequest

interface GraphRequestCallback {
    fun onCompleted(request: GraphRequest)
}

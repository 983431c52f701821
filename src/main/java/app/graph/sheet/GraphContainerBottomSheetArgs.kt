/*
 * Navigation arguments for the graph-hosting bottom sheet: a required graph resource id and an
 * optional Bundle for the start destination. fromBundle reads both from the Bundle and fails on a
 * missing id.
 */
package app.graph.sheet

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.navigation.NavArgs
import java.io.Serializable

data class GraphContainerBottomSheetArgs(
    @IdRes val graphId: Int,
    val startDestinationArgs: Bundle?,
) : NavArgs {
    companion object {
        @Suppress("DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): GraphContainerBottomSheetArgs {
            // Sets the class loader so that Parcelables nested in the bundle can be unmarshalled
            // with this app's classes.
            bundle.classLoader = GraphContainerBottomSheetArgs::class.java.classLoader

            val graphId: Int
            // graph_id has no default, so a bundle without it throws IllegalArgumentException
            // instead of giving 0.
            if (!bundle.containsKey("graph_id")) {
                throw IllegalArgumentException("Required argument \"graph_id\" is missing and does not have an android:defaultValue")
            } else {
                graphId = bundle.getInt("graph_id")
            }
            val startDestinationArgs: Bundle?
            if (bundle.containsKey("startDestinationArgs")) {
                if (!Parcelable::class.java.isAssignableFrom(Bundle::class.java) &&
                    !Serializable::class.java.isAssignableFrom(Bundle::class.java)
                ) {
                    throw UnsupportedOperationException(Bundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                @Suppress("UNCHECKED_CAST", "RedundantSuppression")
                startDestinationArgs = bundle.get("startDestinationArgs") as Bundle?
            } else {
                // An absent key also gives null, so callers cannot tell it apart from an explicit
                // null.
                startDestinationArgs = null
            }
            return GraphContainerBottomSheetArgs(graphId, startDestinationArgs)
        }
    }
}

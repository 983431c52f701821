/*
 * Builds a value on demand, picking one of three branches by the kind fixed at construction. Kind
 * 0 assembles the host fragment's controller, hooks controller state and graph id into the
 * fragment's saved-state registry, then applies a graph from restored state or fragment arguments.
 * Kind 1 unwraps a required value, and other kinds combine a catalog with its lazily loaded array.
 */
package app.fragmentnav

import android.view.View
import androidx.compose.runtime.e2_2
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.a_2
import app.home.e1_2
import app.home.f1_2
import com.alvora.tbapp.R
import f0.d_2
import app.fragmentnav.b_2
import v2.z_2
import vf0.e_2
import xf0.i1_2
import xf0.j1_2

// Holds three small lambdas; [kind] selects which one runs.
class NavControllerProvider(
    private val captured: Any,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val hostFrag = captured as NavHostFragment
            // Throws while the fragment is detached, because the builder needs a context.
            val ctx = hostFrag.context
                ?: error("NavController cannot be created before the fragment is attached")
            val builder = e1_2(ctx)
            builder.k(hostFrag)
            builder.l(hostFrag.viewModelStore)
            builder.b.s.a(
                b_2(hostFrag.requireContext(), hostFrag.childFragmentManager),
            )
            builder.b.s.a(
                a_2(
                    hostFrag.requireContext(),
                    hostFrag.childFragmentManager,
                    if (hostFrag.getId() == 0 || hostFrag.getId() == View.NO_ID) R.id.nav_host_fragment_container else hostFrag.getId(),
                ),
            )
            // Restored controller state is read before its saver is registered, so the builder
            // starts from any previous bundle.
            hostFrag.savedStateRegistry.a("android-support-nav:fragment:navControllerState")?.let { builder.h(it) }
            hostFrag.savedStateRegistry.c(
                "android-support-nav:fragment:navControllerState",
                NavStateSaver(builder),
            )
            // A restored graph id replaces the field value, which GraphIdSaver then saves again.
            hostFrag.savedStateRegistry.a("android-support-nav:fragment:graphId")?.let {
                hostFrag.c = it.getInt("android-support-nav:fragment:graphId")
            }
            hostFrag.savedStateRegistry.c("android-support-nav:fragment:graphId", GraphIdSaver(hostFrag))
            if (hostFrag.c != 0) {
                builder.b.u((builder.h_4.value as f1_2).b(hostFrag.c), null)
            } else {
                val fragmentInitialArgs = hostFrag.arguments
                // Missing arguments or a missing key yield 0, which skips setting a graph.
                val graphIdLocal = fragmentInitialArgs?.getInt("android-support-nav:fragment:graphId") ?: 0
                val startArgs = fragmentInitialArgs?.getBundle("android-support-nav:fragment:startDestinationArgs")
                if (graphIdLocal != 0) {
                    builder.j(graphIdLocal, startArgs)
                }
            }
            builder
        }
        1 -> {
            val value = (captured as e2_2<*>).value as z_2?
            value ?: d_2.d("Required value was null.")
        }
        else -> {
            val catalogRef = captured as i1_2
            j1_2.a(catalogRef, (catalogRef.j as Lazy<*>).value as Array<e_2>)
        }
    }
}

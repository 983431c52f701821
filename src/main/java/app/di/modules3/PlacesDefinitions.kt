/*
 * Untyped two-argument function whose type picks a role: building the Places client, adding one
 * element to a coroutine context, or building CheckoutViewModel or MenuDependencies from a Scope.
 * Every branch casts its arguments before use, so an argument of the wrong type throws
 * ClassCastException instead of building anything.
 */
package app.di.modules3

import app.checkout.viewmodel.CheckoutViewModel
import com.google.android.libraries.places.api.Places
import kotlinx.coroutines.CopyableThreadContextElement
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import restaurant.menu.MenuDependencies
import kotlin.coroutines.CoroutineContext

class PlacesDefinitions(val type: Int) : Function2<Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any): Any {
        return when (type) {
            0 -> {
                p1 as Scope
                // Places must be initialized before createClient is called, and this runs on every
                // call of type 0, just ahead of creating the client.
                Places.initializeWithNewPlacesApiEnabled(p1.androidApplication(), "YOUR_PLACES_API_KEY")
                Places.createClient(p1.androidContext())
            }

            1 -> {
                // Folds a context, copying elements that must not be shared with a child.
                val context = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                // plus replaces any element with the same key already in the context, so the
                // result holds the new element, not the old one.
                if (element is CopyableThreadContextElement<*>) {
                    context.plus(element.copyForChild())
                } else {
                    context.plus(element)
                }
            }

            2 -> {
                p1 as Scope
                // Fourteen dependencies, resolved by constructor parameter type.
                CheckoutViewModel(
                    p1.get(),
                    p1.get(),
                    p1.get(),
                    p1.get(),
                    p1.get(),
                    p1.get(),
                    p1.get(),
                    p1.get(),
                    p1.get(),
                    p1.get(),
                    p1.get(),
                    p1.get(),
                    p1.get(),
                    p1.get()
                )
            }

            else -> {
                p1 as Scope
                MenuDependencies(
                    p1.get(),
                    p1.get(),
                    p1.get(),
                    p1.get(),
                    p1.get()
                )
            }
        }
    }
}

/*
 * Koin definition factory whose type picks one of four objects to build, each wired from
 * dependencies resolved in the given scope by constructor parameter type. The parameters holder is
 * never read, so callers cannot pass runtime values through it. Each get() fails if its type is
 * not registered, so every dependency these constructors need must already be declared.
 */
package app.di.modules3

import android.content.Context
import android.location.LocationManager
import app.checkout.threeds.CheckoutValidator
import app.db.useraddress.DeviceLocationSource
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import weldazo.WeldaZoViewModel
import restaurant.menu.MenuOrderHandler

// The type selects which definition this instance creates.
class LocationServicesDefinitions(val type: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // Any type other than 0, 1 or 2, including negative values, builds WeldaZoViewModel.
        return when (type) {
            // The LocationManager comes from the application's system services rather than the
            // scope, so Koin must have been started with an Android context.
            0 -> DeviceLocationSource(
                p1.get(),
                p1.get(),
                p1.get(),
                p1.androidApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            )

            // Twenty-four arguments, each matched by parameter type, so adding a constructor
            // parameter needs one more get() here.
            1 -> CheckoutValidator(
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

            2 -> MenuOrderHandler(
                p1.get(),
                p1.get(),
                p1.get(),
                p1.get(),
                p1.get(),
                p1.get(),
                p1.get(),
                p1.get(),
            )

            else -> WeldaZoViewModel(
                p1.androidApplication(),
                p1.get(),
                p1.get(),
                p1.get()
            )
        }
    }
}

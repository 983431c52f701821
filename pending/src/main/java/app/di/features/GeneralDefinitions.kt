/*
 * Provides a Koin definition that builds localized resources from the Android context and the
 * default locale, plus a lambda that sets a map marker's rotation.
 */
package app.di.features

import localization.LocaleManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition
import com.google.maps.android.compose.MarkerNode
import java.util.Locale

val context2: Definition<Any> = {
    LocaleManager.createLocalizedResources(
        context = androidContext(),
        locale = Locale.getDefault()
    )
}

val markerComposable: MarkerNode.(Float) -> Unit = { rotation ->
    marker.setRotation(rotation)
}

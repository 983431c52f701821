package app.di.features

import localization.LocaleManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition
import maps.ui.c3_2
import java.util.Locale

/**
 * Resources follow the default locale as read each time this definition runs.
 */
val context2: Definition<Any> = {
    LocaleManager.createLocalizedResources(
        baseContext = androidContext(),
        locale = Locale.getDefault()
    )
}

val markerComposable: c3_2.(Float) -> Unit = { rotation ->
    b.setRotation(rotation)
}

package app.lifecycle.viewmodel

import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

/**
 * Get entries to build factory that will utilize [initializer] callback to configure
 * `VIEW_MODEL` creation process.
 * It will be applied to `class` the InitializerEntry created with
 */
class InitializerEntry<T : ViewModel>(
    val clazz: KClass<T>,
    val initializer: (extras: CreationExtras) -> T
)

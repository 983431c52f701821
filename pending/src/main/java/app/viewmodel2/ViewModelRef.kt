/*
 * Exposes a ClassKey for q1_2 as a static Java field.
 */
package app.viewmodel2

import androidx.lifecycle.q1_2
import keys.ClassKey

@JvmField
val viewModelClass = ClassKey(q1_2::class)

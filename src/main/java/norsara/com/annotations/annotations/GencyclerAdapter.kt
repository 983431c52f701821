/*
 * Source-only class annotation naming GencyclerModel types, with an optional custom name that
 * defaults to empty.
 */
package norsara.com.annotations.annotations

import kotlin.reflect.KClass

@MustBeDocumented
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class GencyclerAdapter(
    val customName: String = "",
    val value: Array<KClass<out GencyclerModel>>
)

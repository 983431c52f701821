/*
 * Property annotation, kept at runtime, holding any number of extra names.
 */
package json.element

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
public annotation class JsonNames(vararg val names: String)

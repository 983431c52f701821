/*
 * Documented class marker kept only in source, visible only at compile time.
 */
package norsara.com.annotations.annotations

@MustBeDocumented
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class Filterable

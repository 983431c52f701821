/*
 * Documented class marker kept only in source, gone after compilation.
 */
package norsara.com.annotations.annotations

@MustBeDocumented
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class LongClickable

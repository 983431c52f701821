/*
 * Class marker kept only in source, so it is gone after compilation.
 */
package norsara.com.annotations.annotations

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class Clickable

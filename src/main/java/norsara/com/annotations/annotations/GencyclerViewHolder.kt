/*
 * Source-only class annotation with a required Int value and a naming case that defaults to camel.
 */
package norsara.com.annotations.annotations

@MustBeDocumented
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class GencyclerViewHolder(
    val namingCase: NamingCase = NamingCase.NAMING_CASE_CAMEL,
    val value: Int
)

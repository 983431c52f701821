/*
 * The naming styles none, camel and snake, chosen through GencyclerViewHolder's namingCase.
 */
package norsara.com.annotations.annotations

enum class NamingCase {
    NAMING_CASE_NONE,
    NAMING_CASE_CAMEL,
    NAMING_CASE_SNAKE
}

package errorcode

import com.fasterxml.jackson.annotation.JsonCreator

/**
 * The error code of an [com.alvora.network.models.error.ErrorBody]. Codes this app does not know
 * are read as [UNKNOWN].
 */
enum class GroceriesMenuItemViewModel {
    UNKNOWN;

    companion object {
        @JvmStatic
        @JsonCreator
        fun fromCode(code: String?): GroceriesMenuItemViewModel =
            entries.firstOrNull { it.name.equals(code, ignoreCase = true) } ?: UNKNOWN
    }
}

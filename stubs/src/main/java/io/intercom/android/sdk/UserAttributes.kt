// Stand-in for the Intercom chat SDK (see Intercom.kt): the attributes of the logged-in user.
package io.intercom.android.sdk

/**
 * Builder stores each field in an ordered map; a repeated key, custom ones included, overwrites
 * the earlier value.
 */
class UserAttributes private constructor(val attributes: Map<String, Any?>, val company: Company?) {

    class Builder {
        private val attributes = linkedMapOf<String, Any?>()
        private var company: Company? = null

        fun withName(name: String?) = apply { attributes["name"] = name }

        fun withEmail(email: String?) = apply { attributes["email"] = email }

        fun withPhone(phone: String?) = apply { attributes["phone"] = phone }

        fun withUserId(userId: String?) = apply { attributes["user_id"] = userId }

        fun withLanguageOverride(language: String?) = apply { attributes["language_override"] = language }

        fun withCustomAttributes(custom: Map<String, Any?>) = apply { attributes.putAll(custom) }

        fun withCompany(company: Company) = apply { this.company = company }

        fun build() = UserAttributes(attributes.toMap(), company)
    }
}

// Stand-in for the Intercom chat SDK (see Intercom.kt): the company a user belongs to.
package io.intercom.android.sdk

class Company private constructor(val companyId: String?, val attributes: Map<String, Any?>) {

    class Builder {
        private var companyId: String? = null
        private val attributes = linkedMapOf<String, Any?>()

        fun withCompanyId(companyId: String?) = apply { this.companyId = companyId }

        fun withCustomAttributes(custom: Map<String, Any?>) = apply { attributes.putAll(custom) }

        fun build() = Company(companyId, attributes.toMap())
    }
}

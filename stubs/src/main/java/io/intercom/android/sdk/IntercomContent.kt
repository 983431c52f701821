// Stand-in for the Intercom chat SDK (see Intercom.kt): content that the messenger can present.
package io.intercom.android.sdk

sealed class IntercomContent {
    data class Article(val articleId: String) : IntercomContent()
}

/*
 * Closed set of topics, each a singleton carrying its string name.
 */
package app.topic

sealed class Topic(val name: String) {

    object PUSH_NOTIFICATIONS : Topic("push_notifications")

    object WELCOME : Topic("welcome")

    object LOCATION : Topic("location")

}

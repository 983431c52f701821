/*
 * Value holder that pairs an event name with an optional Bundle of properties. equals and hashCode
 * combine both fields, and the Bundle is compared with its own equals.
 */
package app.analytics5

import android.os.Bundle

class FirebaseEvent(
    val name: String,
    val properties: Bundle?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FirebaseEvent) return false

        if (name != other.name) return false
        if (properties != other.properties) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // A null Bundle contributes 0, so events with the same name and null properties hash
        // alike.
        result = 31 * result + (properties?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FirebaseEvent(name=$name, properties=$properties)"
    }

}

/*
 * Gives each consumer status a lowercase status string, including b2b.
 */
package com.alvora.tbapp.analytics.trackers.trackers.branch.model

enum class BranchConsumerStatus(val status : String) {
    NEW("new"),
    RETURN("return"),
    B2B("b2b")
}

/*
 * Wraps one Branch SDK BranchEvent as an immutable data value.
 */
package app.branch.events

import io.branch.referral.util.BranchEvent

data class BranchEventData(val branchEvent: BranchEvent)

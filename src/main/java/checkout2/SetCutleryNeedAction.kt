/*
 * Declares a suspending action that records whether cutlery is needed and returns a nullable
 * UiResult.
 */
package checkout2

import app.flowstate.UiResult

interface SetCutleryNeedAction {
    suspend operator fun invoke(needCutlery: Boolean): UiResult?
}

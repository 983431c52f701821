package app.extensions

import android.content.res.Resources
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import app.base.BaseFragmentActivity
import app.flowstate.ApiError
import app.flowstate.ErrorCause
import app.network.ApiResponse
import kotlinx.coroutines.CancellableContinuation
import androidx.navigation.NavDirections
import app.flowstate.MutableStatefulFlow
import app.flowstate.Result2
import app.flowstate.UiResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.experimental.ExperimentalTypeInference

/** Runs a suspending step and hands back what it returns. */
suspend fun <T> runSuspend(block: suspend () -> T): T = block()

/** Runs a use case body and hands back its outcome; anything it throws becomes a failed [Result2]. */
@OptIn(ExperimentalTypeInference::class)
@OverloadResolutionByLambdaReturnType
suspend fun runUseCase(block: suspend () -> Result2<Any>): Result2<Any> = safeResult(block)

/** Runs a completable use case body and hands back its outcome; anything it throws becomes a failed [UiResult]. */
@OptIn(ExperimentalTypeInference::class)
@OverloadResolutionByLambdaReturnType
@JvmName("runCompletableUseCase")
suspend fun runUseCase(block: suspend () -> UiResult): UiResult = safeCompletable(block)

/** Runs a completable operation; anything it throws becomes a failed [UiResult]. */
suspend fun runCompletable(block: suspend () -> UiResult): UiResult = safeCompletable(block)

/** Runs [block]; anything it throws becomes a failed [Result2]. */
suspend fun <T> runCatchingSuspend(block: suspend () -> Result2<T>): Result2<T> = safeResult(block)

/** Runs [block]; anything it throws becomes a failed [Result2]. */
suspend fun <T> runSuspendCatching(block: suspend () -> Result2<T>): Result2<T> = safeResult(block)

/** Navigates by [action] while [fragment] is still the current destination. */
fun navigate(action: NavDirections, fragment: Fragment) = navigateWithDirectionsSafely(action, fragment)

/** Navigates by [directions] while this fragment is still the current destination. */
fun Fragment.navigate(directions: NavDirections) = navigateFragmentSafely(directions)

/** Exposes a mutable state flow read-only. */
fun <T> MutableStateFlow<T>.bind(): StateFlow<T> = asStateFlow()

/** Exposes a stateful flow to its readers. */
fun <T> MutableStatefulFlow<T>.bind(): MutableStatefulFlow<T> = this

/** Runs [block]; anything it throws becomes a failed [Result2]. */
suspend fun <T> safeCall(block: suspend () -> Result2<T>): Result2<T> = safeResult(block)

/** Runs [block]; anything it throws becomes a failed [Result2]. */
suspend fun <T> runResult(block: suspend () -> Result2<T>): Result2<T> = safeResult(block)

/** Runs [block] and wraps what it returns; anything it throws becomes a failed [Result2]. */
suspend fun <T> suspendRunCatching(block: suspend () -> T): Result2<T> = safeResult { Result2.Success(block()) }

/** Runs a completable operation; anything it throws becomes a failed [UiResult]. */
suspend fun awaitCompletable(block: suspend () -> UiResult): UiResult = safeCompletable(block)

/** The completable helpers under the name the use cases call them by. */
object CompletableExtensions {
    suspend fun runCompletable(block: suspend () -> UiResult): UiResult = safeCompletable(block)
}

/** The error a failed response carries; any other response gives a general error. */
internal fun toError(response: ApiResponse<*, *>): ErrorCause = when (response) {
    is ApiResponse.Failure -> response.toApiError()
    else -> ApiError.GeneralError()
}

/** Resumes [continuation] with [value] unless it already finished. */
fun <T> resumeIfActive(value: T, continuation: CancellableContinuation<T>) = continuation.resumeSafely(value)

/** Navigates by [action] while [fragment] is still the current destination. */
fun navigateWithAction(action: NavDirections, fragment: Fragment) = navigateWithDirectionsSafely(action, fragment)

/** Navigates to [to] when the graph holds it. */
fun NavController.safeNavigate(to: Int, args: Bundle? = null) = navigateSafely(to, args)

/** Navigates the activity's visible fragment to [to]. */
fun BaseFragmentActivity.navigateFromActivity(to: Int, args: Bundle? = null) = navigateVisibleFragmentSafely(this, to, args)

/** The device's display metrics, independent of any context. */
fun getSystemDisplayMetrics(): DisplayMetrics = Resources.getSystem().displayMetrics

/** [px] pixels in dp. */
fun pxToDp(px: Int): Int = px.pxToDp()

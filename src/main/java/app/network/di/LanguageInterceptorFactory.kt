/*
 * Acts as a two-argument function whose result is fixed by the constructor used: the no-argument
 * form returns a new LanguageInterceptor, the other renders a loading StatusScreen.
 */
package app.network.di

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import app.network2.LanguageInterceptor
import restaurant.menu.compose.StatusScreen

class LanguageInterceptorFactory : Function2<Any?, Any?, Any> {
	val kind: Int

	constructor() {
		kind = 0
	}

	// The argument only selects the status screen restart lambda
	constructor(variant: Int) {
		kind = 1
	}

	override operator fun invoke(first: Any?, second: Any?): Any {
		when (kind) {
			0 -> {
				return LanguageInterceptor()
			}
			else -> {
				@Suppress("UNCHECKED_CAST")
				(@Composable { StatusScreen(isLoading = true) } as (Composer, Int) -> Unit)(first as Composer, 1)
				return Unit
			}
		}
	}
}

/*
 * Base type for keyed values, holding a lambda that supplies the initial value.
 */
package ui.focus

abstract class ValueProvider<out T> {
	val initializer: () -> T

	constructor(initializer: () -> T) {
		this.initializer = initializer
	}

	// Always fails.
	constructor() {
		throw NullPointerException()
	}
}

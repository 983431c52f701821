/*
 * Declares an empty abstract ViewModel that the package's view models extend.
 */
package app.policy.viewmodel

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel()

/*
 * Abstract AndroidX ViewModel subclass that AccountViewModel extends; it adds no members.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel()

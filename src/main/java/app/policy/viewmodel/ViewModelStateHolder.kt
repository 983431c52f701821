/*
 * Holds a lateinit nullable Boolean flow that must be assigned before any access.
 */
package app.policy.viewmodel

import kotlinx.coroutines.flow.MutableStateFlow

class ViewModelStateHolder : BaseViewModel() {
    lateinit var state: MutableStateFlow<Boolean?>
}

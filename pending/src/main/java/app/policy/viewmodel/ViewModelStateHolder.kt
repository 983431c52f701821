package app.policy.viewmodel

import lf0.p1_2

class ViewModelStateHolder : BaseViewModel() {
    /**
     * lateinit: must be assigned before load() writes to it, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var flow: p1_2<Boolean?>
}

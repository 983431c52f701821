/*
 * States with progress 0 and 100; NONE has null progress.
 */
package com.alvora.tbapp.views.toolbar

enum class ToolbarState(var progress: Int? = null) {
    COLLAPSED(progress = 0), EXPANDED(progress = 100), NONE;

    companion object
}

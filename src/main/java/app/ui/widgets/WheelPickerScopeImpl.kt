/*
 * Carries picker state to item content through the scope.
 */
package app.ui.widgets

class WheelPickerScopeImpl(internal val state: WheelPickerState) : WheelPickerScope {
}

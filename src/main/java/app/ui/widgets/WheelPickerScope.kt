/*
 * Receiver type exposed to item content; it declares no members.
 */
package app.ui.widgets

interface WheelPickerScope

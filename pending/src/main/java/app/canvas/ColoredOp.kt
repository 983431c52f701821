/*
 * Base for ops whose colour is optional, where null means unset.
 */
package app.canvas

internal sealed class ColoredOp(var color: Int?) : Op()

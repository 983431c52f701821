/*
 * Base for clip ops, whose type is the clip operation and enabled the anti-alias flag.
 */
package app.canvas

internal sealed class DrawOp(val type: Int, val enabled: Boolean) : Op()

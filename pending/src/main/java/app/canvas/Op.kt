/*
 * Sealed root of the canvas ops, whose toProto builds DrawCommand messages.
 */
package app.canvas

import app.messages.DrawCommand
import consent.ShaderModel

internal sealed class Op : ShaderModel<DrawCommand>

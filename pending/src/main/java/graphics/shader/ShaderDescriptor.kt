/*
 * Base type that the shader descriptors extend, combining BaseModel with a ShaderModel that
 * produces ShaderMessage values.
 */
package graphics.shader

import app.messages.ShaderMessage
import consent.ShaderModel
import model.BaseModel

abstract class ShaderDescriptor: BaseModel(), ShaderModel<ShaderMessage>

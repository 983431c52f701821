/*
 * Base for draw loopers that joins BaseModel with serialization to DrawLooperProto.
 */
package app.drawing

import consent.ShaderModel
import model.BaseModel
import proto.DrawLooperProto

abstract class DrawLooperBase : BaseModel() , ShaderModel<DrawLooperProto>

/*
 * Sealed base that joins the shared mask filter config base with ShaderModel conversion to
 * BlurMaskFilterProto.
 */
package app.blur

import app.filters.BaseMaskFilterConfig
import app.messages.BlurMaskFilterProto
import consent.ShaderModel

sealed class BlurMaskFilterBase :
    BaseMaskFilterConfig(),
    ShaderModel<BlurMaskFilterProto>

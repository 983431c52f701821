/*
 * Creates an alpha-capable Bitmap and returns it wrapped in z_2, and also acts as a Provider whose
 * lookup returns a fixed result. createBitmap turns configValue into a Bitmap config through
 * a0_2.b and picks a ColorSpace from spaceSpec. It compares spaceSpec in order against i_2
 * constants, each mapped to a platform named space. A spec that matches none goes to h1_2.a on API
 * 34 and above, then to a custom RGB space built from its own fields, and finally to sRGB when the
 * spec is null.
 */
package graphics

import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.os.Build
import sdk.init.a0_2
import sdk.init.d1_2
import sdk.init.e1_2
import sdk.init.h1_2
import sdk.init.z_2
import app.color.d0_2
import app.color.i_2
import providers.Provider
import providers.ProviderResult

class BitmapCreator : Provider {

    /**
     * Every name gets the same DefaultProviderResult; the argument is never read.
     */
    override fun lookup(name: String): ProviderResult {
        return DefaultProviderResult
    }

    companion object {

        @JvmStatic
        fun createBitmap(width: Int, height: Int, configValue: Int): z_2 {
            // A null spec skips the named and custom branches and ends at the sRGB default, unless
            // h1_2.a returns a space on API 34 and above.
            val spaceSpec: d0_2? = i_2.e
            a0_2.b(configValue)
            // Below 34 the h1_2.a lookup is skipped, and the custom-space branch is used directly.
            val version = Build.VERSION.SDK_INT
            // Null display metrics and hasAlpha true are passed, and the first matching named
            // branch wins.
            val bitmap = Bitmap.createBitmap(
                null, width, height, a0_2.b(configValue),
                true, if (spaceSpec == i_2.e) ColorSpace.get(
                    ColorSpace.Named.SRGB
                ) else if (spaceSpec == i_2.q) ColorSpace.get(
                    ColorSpace.Named.ACES
                ) else if (spaceSpec == i_2.r) ColorSpace.get(
                    ColorSpace.Named.ACESCG
                ) else if (spaceSpec == i_2.o) ColorSpace.get(
                    ColorSpace.Named.ADOBE_RGB
                ) else if (spaceSpec == i_2.j) ColorSpace.get(
                    ColorSpace.Named.BT2020
                ) else if (spaceSpec == i_2.i) ColorSpace.get(
                    ColorSpace.Named.BT709
                ) else if (spaceSpec == i_2.t) ColorSpace.get(
                    ColorSpace.Named.CIE_LAB
                ) else if (spaceSpec == i_2.s) ColorSpace.get(
                    ColorSpace.Named.CIE_XYZ
                ) else if (spaceSpec == i_2.k) ColorSpace.get(
                    ColorSpace.Named.DCI_P3
                ) else if (spaceSpec == i_2.l) ColorSpace.get(
                    ColorSpace.Named.DISPLAY_P3
                ) else if (spaceSpec == i_2.g) ColorSpace.get(
                    ColorSpace.Named.EXTENDED_SRGB
                ) else if (spaceSpec == i_2.h) ColorSpace.get(
                    ColorSpace.Named.LINEAR_EXTENDED_SRGB
                ) else if (spaceSpec == i_2.f) ColorSpace.get(
                    ColorSpace.Named.LINEAR_SRGB
                ) else if (spaceSpec == i_2.m) ColorSpace.get(
                    ColorSpace.Named.NTSC_1953
                ) else if (spaceSpec == i_2.p) ColorSpace.get(
                    ColorSpace.Named.PRO_PHOTO_RGB
                ) else if (spaceSpec == i_2.n) ColorSpace.get(
                    ColorSpace.Named.SMPTE_C
                ) else (if (version < 34) null else h1_2.a(
                    spaceSpec
                )) ?: if (spaceSpec != null) {
                    // Custom RGB space: use its transfer parameters when present, else its transfer functions
                    val name = spaceSpec.a
                    // d.a() supplies the white point array passed to both ColorSpace.Rgb
                    // constructors below.
                    val whitePoint = spaceSpec.d.a()
                    // The fields are shifted: b through g become TransferParameters a through f,
                    // and a becomes the last argument, gamma.
                    val transferParameters = spaceSpec.g?.let {
                        ColorSpace.Rgb.TransferParameters(
                            it.b, it.c, it.d, it.e, it.f, it.g, it.a
                        )
                    }
                    // With parameters, the Rgb constructor derives its transfer functions from
                    // them. Otherwise d1_2 and e1_2 wrap l and o as the OETF and EOTF, h gives the
                    // primaries, and e and f give the min and max range.
                    if (transferParameters != null) {
                        ColorSpace.Rgb(name, spaceSpec.h, whitePoint, transferParameters)
                    } else {
                        ColorSpace.Rgb(
                            name, spaceSpec.h, whitePoint,
                            d1_2(spaceSpec.l), e1_2(spaceSpec.o),
                            spaceSpec.e, spaceSpec.f
                        )
                    }
                } else {
                    // Only reached when spaceSpec is null and h1_2.a returned no space.
                    ColorSpace.get(ColorSpace.Named.SRGB)
                }
            )
            return z_2(bitmap)
        }
    }
}

/*
 * Streams an image at a repository path to an output stream. When both a compression format and a
 * quality are set, it re-encodes the image at reduced size; otherwise it copies the file unchanged
 * through the base class. The file's bytes are read once, lazily, and reused.
 */
package app.content

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import clarity.util.decode
import consent.ContentType
import java.io.File
import java.io.OutputStream

class ImageContent(
    name: String, repositoryPath: String
) : Content(name, repositoryPath, ContentType.Image) {
    private val fileBytes by lazy {
        File(repositoryPath).inputStream().use { it.readBytes() }
    }

    val sampledBytes by lazy {
        fileBytes.decode()
    }

    var compressFormat: Bitmap.CompressFormat? = null
    var compressQuality: Int? = null

    override fun writeTo(output: OutputStream) {
        if (compressFormat != null && compressQuality != null) {
            check(compressFormat != null && compressQuality != null) {
                "You should provide the compression parameters before calling this function."
            }
            // A sample size of 2 halves each side, so a 4000x3000 image is encoded at 2000x1500.
            // If decoding returns null, the raw file is copied instead.
            BitmapFactory.decodeByteArray(
                fileBytes,
                0,
                fileBytes.size,
                BitmapFactory.Options().apply { inSampleSize = 2 })?.let {
                it.compress(compressFormat!!, compressQuality!!, output)
                it.recycle()
            } ?: super.writeTo(output)
        } else super.writeTo(output)
    }
}

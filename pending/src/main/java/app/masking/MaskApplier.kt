package app.masking

import consent.MaskingMode
import startup.Placeholders
import errors.MaskingException
import frame.FramePicture
import graphics.shader.ImageShaderDescriptor
import graphics.shader.LocalMatrixShaderDescriptor
import app.canvas.ClipRectOp
import app.canvas.ColoredOp
import app.canvas.DrawImageOp
import app.canvas.EndAnnotationOp
import app.canvas.Op
import app.canvas.PaintedOp
import app.canvas.StartAnnotationOp
import app.canvas.TextBlobOp
import paint.Color4f
import picturedata.PictureData
import text.TextBlock
import clarity.util.ImageDecoder
import util.Logger

/**
 * Masks the draw operations of a parsed `PictureData` and replaces resources
 * that are no longer referenced with placeholders.
 */
class MaskApplier(
  maskingMode: MaskingMode,
  fontStore: FontStore,
) {
  val maskingMode = maskingMode
  val sanitizer = BlobSanitizer(fontStore)
  val maskColor = Color4f(128f, 128f, 128f, 1f)

  /**
   * Uses filterMode as an index into picture.images; an index outside the list leaves the shader
   * unchanged.
   */
  fun applyImage(image: ImageShaderDescriptor, picture: PictureData) {
    // Returns without change when filterMode is already null.
    val filterMode = image.filterMode ?: return
    if (filterMode < 0 || filterMode >= picture.images.size) {
      return
    }
    val bytes = picture.images[filterMode].bytes
    if (bytes != null && bytes.isNotEmpty()) {
      val decoded = ImageDecoder.decodeSize(bytes)
      // The shader becomes a grey patch sized like the decoded image, with clampModeX and
      // clampModeY holding its width and height. Clearing filterMode drops the image reference, so
      // the image is replaced by a placeholder at the end of maskPicture.
      image.color = maskColor
      image.clampModeX = decoded.width
      image.clampModeY = decoded.height
      image.filterMode = null
    }
  }

  /**
   * Masks the draw list of the picture in place. Inside masked regions text is
   * removed and images are replaced by grey patches; in balanced mode the glyphs
   * of text outside any annotation are sanitized. Resources that are no longer
   * referenced are replaced by placeholders.
   */
  @Throws(MaskingException::class)
  fun maskPicture(framePicture: FramePicture, picture: PictureData) {
    val screen = framePicture.screen
    Logger.debug("Mask picture for ${screen.name}#${screen.id} ")
    val frame = picture.frame
    val clipStack = PlOpsStack(frame.viewTree.root, this.maskingMode, frame.config)
    val maskedDrawList = ArrayList<Op>()
    // Clip rects between the 999993 start marker and the 999994 end marker are replaced by grey patches.
    var manualMask = false

    // Filter and mask ops.
    for (op in picture.ops) {
      var isMarker = false

      // Filter and update clip stack.
      if (op is StartAnnotationOp) {
        clipStack.begin(op.annotation)
      } else if (op is EndAnnotationOp) {
        clipStack.end(op.annotation)
      } else if (op is ClipRectOp) {
        var rect = op.rect
        var dx = rect.right
        var dy = rect.bottom
        // toInt truncates, so a right of 999993.7 also matches. Marker clip rects stay in the draw
        // list; only the clip rects between the markers are replaced.
        if (dx.toInt() == 999993 && dy.toInt() == 999993) {
          isMarker = true
          manualMask = true
        } else if (dx.toInt() == 999994 && dy.toInt() == 999994) {
          manualMask = false
          isMarker = true
        }
      }

      // Apply masking
      if (clipStack.stack.isEmpty()) {
        throw MaskingException("Masking failed: empty mask stack (corrupted state).")
      }
      // The patch uses the rect's right and bottom as its width and height, and the original clip
      // op is dropped. For example, right 200 and bottom 50 give a 200x50 grey patch.
      if (manualMask && !isMarker && op is ClipRectOp) {
        // Replace a clip rect inside a manual mask region with a grey patch.
        val skewX = 0.0f
        val skewY = 0.0f
        var rect = op.rect
        val opcr = DrawImageOp(skewX, skewY, null, null, 0)
        opcr.colorFilter = rect.right.toInt()
        opcr.blendMode = rect.bottom.toInt()
        opcr.shader = maskColor
        maskedDrawList.add(opcr)
      } else {
        if (clipStack.stack.last()) {
          // The top of the stack marks the op as masked.
          if (op is TextBlobOp) {
            val typefaceCount = picture.textBlobs.size
            val opidx = op.blobId
            if (opidx >= 0 && opidx < typefaceCount) {
              val tf = picture.textBlobs[opidx]
              // Run text blob processing only once if the same blob is reused.
              if (!tf.masked) {
                // Set before processing, so a blob referenced by several ops is changed only once.
                tf.masked = true

                // Remove text and spread the glyph positions evenly.
                val runs = tf.runs!!
                for (run in runs) {
                  // Hide text.
                  run.glyphs = null
                  run.text = ""

                  // Space the glyphs evenly over their horizontal extent.
                  if (run.positions.size > 1) {
                    // For x values 20, 10 and 40: min is 10, max is 40 and k is 15. The new x
                    // values are 10, 25 and 40.
                    val max = run.positions.map { (it[0] as Number).toFloat() }.reduce { acc, value -> maxOf(acc, value) }
                    val min = run.positions.map { (it[0] as Number).toFloat() }.reduce { acc, value -> minOf(acc, value) }
                    val k = (max - min) / (run.positions.size - 1)
                    val normalized = ArrayList<List<Float>>()
                    for (i in 0..<run.positions.size) {
                      // The y value is cast with as Float and throws if it is stored as another
                      // Number type.
                      normalized.add(listOf(i * k + min, run.positions[i][1] as Float))
                    }
                    run.positions = normalized
                  }
                }
              }
            }
          }

          if (op is PaintedOp) {
            // color2 is used as an image index and throws when it is null.
            val imageIdx = op.color2!!
            if (imageIdx >= 0 && imageIdx < picture.images.size) {
              val bytes = picture.images[imageIdx].bytes
              if (bytes != null && bytes.isNotEmpty()) {
                val image = ImageDecoder.decodeSize(bytes)
                op.shader = maskColor
                op.colorFilter = image.width
                op.blendMode = image.height
                op.color2 = null // remove unused reference
              }
            }
          }

          if (op is ColoredOp) {
            val paintIdx = op.color
            val paint = if (paintIdx != null && picture.paints.indices.contains(paintIdx)) picture.paints[paintIdx] else null
            if (paint != null) {
              val svs = paint.shader
              // Evaluate shader
              if (svs is ImageShaderDescriptor) {
                applyImage(svs, picture)
              }
              else if (svs is LocalMatrixShaderDescriptor) {
                val sv = svs.shader
                val s = sv
                if (s is ImageShaderDescriptor) {
                  applyImage(s, picture)
                }
              }
            }
          }
        }

        // A stack of size one means only the root entry, which is outside any annotation. Runs
        // whose glyphs were removed above are skipped by the null check.
        if (clipStack.maskingMode == MaskingMode.Balanced && clipStack.stack.size == 1 && op is TextBlobOp) {
          // Balanced masking: sanitize the glyphs of text blobs outside any annotation.
          val typefaceCount = picture.textBlobs.size
          val opidx = op.blobId
          if (opidx >= 0 && opidx < typefaceCount) {
            val t = this.sanitizer
            val typefaceList = picture.typefaces
            val tf = picture.textBlobs[opidx]
            if (!tf.sanitized) {
              val runs = tf.runs
              if (runs != null) {
                for (run in runs) {
                  // Skip sanitization if the run contains no text
                  if (run.glyphs != null) {
                    val fontIndex = run.typefaceIndex
                    if (fontIndex == null || !typefaceList.indices.contains(fontIndex)) {
                      t.clearRun(run)
                      Logger.error("Typeface is missing (typefaceIdx: '${fontIndex}').")
                      continue
                    }

                    val font = typefaceList[fontIndex]
                    var e: Exception? = null
                    try {
                      // Look up the glyph sets of the typeface.
                      val entry = (t.fontStore.entries[font.familyName!!] as FontStore.Entry?)!!

                      // Replace text glyphs with the replacement glyph and remember emoji positions.
                      val emojiIndexes = LinkedHashSet<Int>()
                      var k = 0
                      for (g in run.glyphs!!) {
                        if (entry.textGlyphs.contains(g)) {
                          run.glyphs!![k] = entry.replacementGlyph
                        } else if (entry.emojiGlyphs.contains(g)) {
                          emojiIndexes.add(k)
                        }
                        k++
                      }

                      // Fill the glyphs around each emoji position.
                      for (k in emojiIndexes) {
                        t.fillGlyph(run, entry, k, 0)
                        t.fillGlyph(run, entry, k + 1, run.glyphs!!.size - 1)
                      }
                    } catch (ec: Exception) {
                      e = ec
                    }
                    if (e != null) {
                      // Fallback logic.
                      t.clearRun(run)
                      Logger.error("Sanitizing blob run failed (typeface: '${font.displayName}'). Error: '${e}'.")
                    }
                  }
                }
                // Set even when some runs failed and were cleared, so each blob is processed once.
                tf.sanitized = true
              }
            }
          }
        }

        // Add primitive to drawlist.
        maskedDrawList.add(op)
      }
    }

    clipStack.finish()
    // Keep only referenced resources; unreferenced slots get placeholders so indices stay valid.
    picture.ops = maskedDrawList

    // Find referenced resources in remaining draw calls.
    val paints = HashSet<Int>()
    val typefaces = HashSet<Int>()
    for (op in picture.ops) {
      // Image resources are referenced via painted ops or image shaders.
      if (op is PaintedOp) {
        // Masked ops had color2 set to null, so their images become placeholders.
        op.color2?.let { paints.add(it) }
      }
      if (op is ColoredOp) {
        val paintIndex = op.color
        val paint = if (paintIndex != null && picture.paints.indices.contains(paintIndex)) picture.paints[paintIndex] else null
        if (paint != null) {
          val svs = paint.shader
          val idx = (
            if (svs is ImageShaderDescriptor) {
              svs.filterMode
            }
            else if (svs is LocalMatrixShaderDescriptor) {
              val sv = svs.shader
              var idx2: Int? = null
              if (sv is ImageShaderDescriptor) {
                idx2 = sv.filterMode
              }
              idx2
            }
            else {
              null
            }
          )
          idx?.let { paints.add(it) }
        }
      }
      if (op is TextBlobOp) {
        typefaces.add(op.blobId)
      }
    }

    // Retain only referenced resources.
    picture.images = ArrayList<PictureData.Entry>().apply {
      for (i in 0..<picture.images.size) {
        add(
          if (paints.contains(i)) {
            picture.images[i]
          } else {
            Placeholders.image
          }
        )
      }
    }
    picture.textBlobs = ArrayList<TextBlock>().apply {
      for (i in 0..<picture.textBlobs.size) {
        add(
          if (typefaces.contains(i)) {
            picture.textBlobs[i]
          } else {
            Placeholders.textBlob
          }
        )
      }
    }
  }
}

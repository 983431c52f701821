package textformat

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml

/**
 * Turns text that may carry HTML markup (bold, links) into styled text.
 */
object Annotator {
    fun annotate(text: String): AnnotatedString = AnnotatedString.fromHtml(text)
}

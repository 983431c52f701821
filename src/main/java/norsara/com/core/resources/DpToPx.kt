package norsara.com.core.resources

import android.content.res.Resources
import kotlin.math.roundToInt

/** Converts this value in dp to pixels with the system display density. */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()

package mapicons

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/**
 * Draws the vector drawable [resId] at its intrinsic size into a bitmap marker icon. Null when the
 * drawable is missing or the maps SDK could not be initialized (no Play services), so the map
 * shows its default marker.
 */
fun vectorToBitmapDescriptor(resId: Int, context: Context): BitmapDescriptor? {
    val drawable = ContextCompat.getDrawable(context, resId) ?: return null
    val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return runCatching { BitmapDescriptorFactory.fromBitmap(bitmap) }.getOrNull()
}

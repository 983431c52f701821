/*
 * Holds a progress bar plus the error title, retry image and error Group of a loading row;
 * LoadingItemViewHolder reads the same four ids.
 */
package norsara.com.gencycler

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import com.alvora.tbapp.R

class LoadStateViewHolder(view: View) : GencyclerHolder(view) {
    val loadingItemErrorTitle: AppCompatTextView = findView(R.id.loading_item_error_title)
    val loadingItemProgressBar: ProgressBar = findView(R.id.loading_item_progress_bar)
    val loadingItemRetryImg: AppCompatImageView = findView(R.id.loading_item_retry_img)
    /**
     * A ConstraintLayout Group, which sets the visibility of the views it references together
     * rather than one by one.
     */
    val loadingItemErrorGroup: Group = findView(R.id.loading_item_error_group)
}

/*
 * Binds the bottom_sheet_header layout, which has a LinearLayout root with a title and a subtitle
 * TextView. The inflate overloads inflate the layout unattached, add it to parent when asked, and
 * hand the root to bind. bind looks up each text view by ID and builds the binding through the
 * private constructor. Because bind is the only way to get an instance, every binding holds both
 * text views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alvora.tbapp.R;

/** View binding of layout bottom_sheet_header. */
public final class BottomSheetHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView bottomSheetHeaderTitleText;

  @NonNull
  public final TextView bottomSheetHeaderSubTitleText;

  private BottomSheetHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView bottomSheetHeaderTitleText, @NonNull TextView bottomSheetHeaderSubTitleText) {
    this.rootView = rootView;
    this.bottomSheetHeaderTitleText = bottomSheetHeaderTitleText;
    this.bottomSheetHeaderSubTitleText = bottomSheetHeaderSubTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated layout itself rather than parent, which is what bind
    // needs; parent is still given so its layout params apply.
    View root = inflater.inflate(R.layout.bottom_sheet_header, parent, false);
    // parent must be non-null when attachToParent is true; the one-argument overload always passes
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetHeaderBinding bind(@NonNull View rootView) {
    // The title is checked first, so when both text views are missing the error names the title's
    // ID.
    TextView bottomSheetHeaderTitleText = ViewBindings.findChildViewById(rootView, R.id.bottom_sheet_header_title_text);
    if (bottomSheetHeaderTitleText == null) {
      // The message carries the ID's full resource name from getResourceName, so the missing view
      // can be identified from the exception alone.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bottom_sheet_header_title_text));
    }
    TextView bottomSheetHeaderSubTitleText = ViewBindings.findChildViewById(rootView, R.id.bottom_sheet_header_sub_title_text);
    if (bottomSheetHeaderSubTitleText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bottom_sheet_header_sub_title_text));
    }
    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new BottomSheetHeaderBinding((LinearLayout) rootView, bottomSheetHeaderTitleText, bottomSheetHeaderSubTitleText);
  }
}

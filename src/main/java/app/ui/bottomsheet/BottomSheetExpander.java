/*
 * Runnable that forces a BottomSheetDialog into its fully expanded state. It finds the dialog's
 * Material design_bottom_sheet container and sets STATE_EXPANDED on the behaviour attached to it.
 */
package app.ui.bottomsheet;

import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.alvora.tbapp.R;

public final class BottomSheetExpander implements Runnable {

    public final BottomSheetDialog sheet;

    public BottomSheetExpander(BottomSheetDialog sheet) {
        this.sheet = sheet;
    }

    @Override
    public void run() {
        // The lookup uses the Material library's id, not the app's R. If the dialog has no such
        // view, the null check makes run do nothing.
        FrameLayout bottomSheet = (FrameLayout) sheet.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}

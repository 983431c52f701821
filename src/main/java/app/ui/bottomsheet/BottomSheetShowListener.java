package app.ui.bottomsheet;

import android.content.DialogInterface;
import android.os.Handler;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** Expands a modal bottom sheet fully once it has been shown. */
public final class BottomSheetShowListener implements DialogInterface.OnShowListener {

    public final BottomSheetDialog sheet;

    public BottomSheetShowListener(BottomSheetDialog sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Posting defers the expansion until after onShow returns; new Handler() binds to the
        // calling thread's looper.
        new Handler().post(new BottomSheetExpander(sheet));
    }
}

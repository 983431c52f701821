package app.debug.components;

import kotlin.jvm.functions.Function0;
import android.view.View;

/**
 * Bridges an Android View click to a Function0 callback.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Function0 onClick;

    public ActionClickListener(Function0 onClick) {
        this.onClick = onClick;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored; each click invokes the callback exactly once.
        onClick.invoke();
    }
}

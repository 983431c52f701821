package app.compose.lambdas;

import com.alvora.tbapp.features.appupdate.models.UpdatePriority;
import com.alvora.tbapp.features.home.HomeNavigationActivity;
import app.util.comparators.i0_2;
import app.util.comparators.m0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * mode fixes the type of target: 0 a String message, any other value a HomeNavigationActivity.
 */
public final class UpdatePromptLambda implements l_2 {
    public final int mode;
    public final Object target;

    public UpdatePromptLambda(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                String message = (String) this.target;
                m0_2 it = (m0_2) obj;
                // i0_2.e runs before i0_2.i with 5, on the same m0_2.
                i0_2.e(message, it);
                i0_2.i(it, 5);
                return Unit.INSTANCE;
            default:
                HomeNavigationActivity this_showNewUpdateAvailable = (HomeNavigationActivity) this.target;
                // The priority argument is only cast, so every priority leads to the same
                // onUpdateRequested call.
                UpdatePriority it2 = (UpdatePriority) obj;
                cf0.m_2<Object>[] delegates = HomeNavigationActivity.delegates;
                this_showNewUpdateAvailable.getMainViewModel().onUpdateRequested();
                return Unit.INSTANCE;
        }
    }
}

/*
 * Maps an input to a value chosen by kind. Kind 0 reads the Context through a composition-local
 * lookup and picks one of two fixed values, depending on whether the package manager reports the
 * leanback system feature. Any other kind converts a MetricData through a bottom-bar helper.
 */
package scroll.ui;

import android.content.Context;

import androidx.compose.runtime.k0_2;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import scroll.ui.d_2;
import scroll.ui.f_2;

import io.intercom.android.sdk.m5.conversation.metrics.MetricData;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.ConversationBottomBarKt;

import kotlin.jvm.functions.Function1;

public final class DeviceOrMetricMapper implements Function1 {
    public final int kind;

    public DeviceOrMetricMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Object obj2;
                // leanback marks a TV device
                if (((Context) ((k0_2) obj).d(AndroidCompositionLocals_androidKt.b_4)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                    // Devices reporting the feature get this value, and all others get the
                    // companion-held value in the else branch.
                    obj2 = f_2.b;
                } else {
                    d_2.a.getClass();
                    obj2 = d_2.a_2.c;
                }
                return obj2;
            default:
                // Reached for every kind other than 0, so the argument must then be a MetricData.
                return ConversationBottomBarKt.c((MetricData) obj);
        }
    }
}

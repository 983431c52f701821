/*
 * Runs one of three actions chosen by kind and casts target to the type that kind needs. Kind 0
 * sets an e2_2 to false, kind 1 returns a FileStore's file, and any other kind uses a c1_2 to
 * build the value it returns.
 */
package app.debug.screens;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.e2_2;

import app.database.FileStore;
import app.fragmentnav.FragmentMappingFunction;

import xf0.c1_2;

public final class MultiAction implements Function0 {
    public final int kind;
    public final Object target;

    public MultiAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((e2_2) target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                return ((FileStore) target).file;
            default: {
                // Every kind other than 0 and 1 lands here, so target must be a c1_2 or the cast
                // fails.
                return vf0.j_2.c("kotlin.Unit", vf0.l_2.d_2.a, new vf0.e_2[0], new FragmentMappingFunction((c1_2) target, 1));
            }
        }
    }
}

/*
 * Runs one of two tasks chosen by variant: 0 invokes a stored Function0, and any other value runs
 * a content-capture change check on a z1.a_2 manager. That check does nothing unless manager.f()
 * is true. Otherwise it walks every stored id in manager.w and queues a VIEW_DISAPPEAR event for
 * each id that manager.e().a rejects. It then sends appear events from the semantics root, calls b
 * and m, and clears y, all inside trace sections.
 */
package common;

import android.os.Trace;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ContentCaptureChangeRunnable implements Runnable {
    public final int variant;
    public final Object target;

    public ContentCaptureChangeRunnable(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            case 0:
                ((Function0) target).invoke();
                return;
            default:
                z1.a_2 manager = (z1.a_2) target;
                boolean enabled = manager.f();
                androidx.compose.ui.platform.a_2 composeView = manager.a;
                if (enabled) {
                    Trace.beginSection("ContentCapture:changeChecker");
                    try {
                        composeView.a(true);
                        v.k nodes = manager.w;
                        int[] keys = nodes.b;
                        long[] metadata = nodes.a;
                        // Each long packs eight one-byte slot states; a metadata array shorter
                        // than two words leaves no group to scan.
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            // Visit every occupied slot of the packed metadata groups
                            while (true) {
                                long word = metadata[group];
                                // The group is skipped when every byte has its high bit set and
                                // lowest bit clear, since no such byte marks a filled slot.
                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    // For any group before lastGroup this gives 8 slots, and for
                                    // lastGroup, where group minus lastGroup is 0, it gives 7;
                                    // with lastGroup 2 the scan covers 8, 8 and 7 slots.
                                    int slots = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < slots; slot++) {
                                        // A low byte below 128 marks a filled slot whose key sits
                                        // at index group * 8 + slot.
                                        if ((0xffL & word) < 128L) {
                                            int id = keys[(group << 3) + slot];
                                            if (!manager.e().a(id)) {
                                                manager.d.add(new z1.d_2(id, manager.v_3, z1.e_2.VIEW_DISAPPEAR, null));
                                                manager.s.f(Unit.INSTANCE);
                                            }
                                        }
                                        word >>= 8;
                                    }
                                    if (slots != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                        Trace.beginSection("ContentCapture:sendAppearEvents");
                        try {
                            manager.i(composeView.getSemanticsOwner().a(), manager.x);
                            Unit unit = Unit.INSTANCE;
                        } finally {
                            Trace.endSection();
                        }
                        manager.b(manager.e());
                        manager.m();
                        // y is cleared only after a full pass with the check enabled.
                        manager.y = false;
                    } finally {
                        Trace.endSection();
                    }
                }
                return;
        }
    }
}

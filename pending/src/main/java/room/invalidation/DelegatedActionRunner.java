/*
 * Runs one of two actions chosen by kind. Kind 0 returns the result of calling n() on the target.
 * Any other kind drains the target ObserverRegistry: under its lock, it passes each pending key of
 * each observer entry to that entry's callback and clears the keys. It then repeats while
 * hasPending() reports more work.
 */
package room.invalidation;

import androidx.compose.runtime.a_2;

import app.observers.ObserverRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import scatter.ObserverArray;
import scatter.multi.ScatterMultiValue;

public final class DelegatedActionRunner implements Function0 {
    public final int kind;
    public final Object target;

    public DelegatedActionRunner(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((a_2) this.target).n();
            default:
                ObserverRegistry observerRegistry = (ObserverRegistry) this.target;
                // The lock is released after each pass, before hasPending() is checked. A pass
                // that finds notifying already set, as a nested call on the same thread would
                // because the lock is reentrant, calls no callbacks and only rechecks.
                while (true) {
                    synchronized (observerRegistry.lock) {
                        if (!observerRegistry.notifying) {
                            observerRegistry.notifying = true;
                            try {
                                ObserverArray observerArray = observerRegistry.observers;
                                Object[] objArr = observerArray.items;
                                int size = observerArray.size;
                                for (int i = 0; i < size; i++) {
                                    ObserverRegistry.ObserverEntry observerEntry = (ObserverRegistry.ObserverEntry) objArr[i];
                                    ScatterMultiValue scatterMultiValue = observerEntry.pendingKeys;
                                    Function1 function1 = observerEntry.callback;
                                    Object[] objArr2 = scatterMultiValue.keys;
                                    long[] jArr = scatterMultiValue.control;
                                    // Scans control words 0 through length. For example, with
                                    // three control words, length is 1, so words 0 and 1 are read.
                                    int length = jArr.length - 2;
                                    if (length >= 0) {
                                        int i2 = 0;
                                        while (true) {
                                            long j = jArr[i2];
                                            // Words that fail this mask test are skipped whole,
                                            // and the others are examined slot by slot.
                                            if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                                                // Sets the slot count for this word: 8 while i2 <
                                                // length, and 7 when i2 == length, because (~(i2 -
                                                // length)) >>> 31 is then 1.
                                                int i3 = 8 - ((~(i2 - length)) >>> 31);
                                                for (int i4 = 0; i4 < i3; i4++) {
                                                    // A slot whose low byte is below 128 has its key, at
                                                    // index i2 * 8 + i4, passed to the callback.
                                                    // Shifting right by 8 moves to the next slot.
                                                    if ((j & 255) < 128) {
                                                        function1.invoke(objArr2[(i2 << 3) + i4]);
                                                    }
                                                    j >>= 8;
                                                }
                                                if (i3 != 8) {
                                                    break;
                                                }
                                            }
                                            if (i2 == length) {
                                                break;
                                            }
                                            i2++;
                                        }
                                    }
                                    // Keys are cleared only after all were delivered. If a
                                    // callback throws, this entry's keys stay and the catch resets
                                    // notifying before rethrowing.
                                    scatterMultiValue.clear();
                                }
                                observerRegistry.notifying = false;
                            } catch (Throwable th) {
                                observerRegistry.notifying = false;
                                throw th;
                            }
                        }
                        Unit unit = Unit.INSTANCE;
                    }
                    if (!observerRegistry.hasPending()) {
                        return Unit.INSTANCE;
                    }
                }
        }
    }
}

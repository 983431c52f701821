// Stand-in for Google Pay (play-services-wallet). No wallet service runs here: isReadyToPay answers false
// (unpaid) unless a test's own call to setReadyToPayForTests says otherwise.
package com.google.android.gms.wallet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class PaymentsClient {
    private static volatile boolean readyToPay = false;

    final int environment;

    PaymentsClient(int environment) {
        this.environment = environment;
    }

    /** For tests only: whether the stand-in wallet answers that Google Pay is ready. */
    public static void setReadyToPayForTests(boolean ready) {
        readyToPay = ready;
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(readyToPay);
    }
}

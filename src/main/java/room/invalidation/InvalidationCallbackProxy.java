/*
 * Sends notifyInvalidated as a binder transaction. It writes the interface token and the string
 * array into a pooled Parcel, transacts with code 1, and recycles the Parcel.
 */
package room.invalidation;

import android.os.IBinder;
import android.os.Parcel;

public final class InvalidationCallbackProxy implements InvalidationCallback {
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    @Override
    public final void notifyInvalidated(String[] strArr) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                obtain.writeInterfaceToken(InvalidationCallback.DESCRIPTOR);
                obtain.writeStringArray(strArr);
                // Flag 1 is IBinder.FLAG_ONEWAY, so no reply Parcel is passed and the call does
                // not wait for the remote side.
                this.binder.transact(1, obtain, null, 1);
            } finally {
                // Recycling in finally returns the Parcel to the pool even when transact throws.
                obtain.recycle();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

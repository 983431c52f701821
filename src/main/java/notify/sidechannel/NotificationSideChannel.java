/*
 * Binder interface for sending a notification across processes. The descriptor names the
 * interface, and the Proxy writes the interface token and arguments into a Parcel, then sends
 * transaction 1 as a one-way call through its remote binder.
 */
package notify.sidechannel;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface NotificationSideChannel extends IInterface {
    /**
     * Built with replace at runtime, so every '$' in the literal becomes a dot.
     */
    public static final String DESCRIPTOR = "android$support$v4$app$INotificationSideChannel".replace('$', '.');

    public static abstract class Stub extends Binder implements NotificationSideChannel {
        public static final int CODE_DEFAULT;

        static {
            CODE_DEFAULT = 0;
        }

        /**
         * Only sends calls. remote must be set before any call, and asBinder returns it.
         */
        public static final class Proxy implements NotificationSideChannel {
            public IBinder remote;

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void notifySideChannel(String str, int i, Notification notification) {
                try {
                    Parcel obtain = Parcel.obtain();
                    try {
                        obtain.writeInterfaceToken(NotificationSideChannel.DESCRIPTOR);
                        obtain.writeString(str);
                        obtain.writeInt(i);
                        // A null string follows the int, so the receiver must read a string, an
                        // int and a string before the notification.
                        obtain.writeString(null);
                        obtain.writeTypedObject(notification, 0);
                        // Flag 1 is the one-way flag, so no reply parcel is given and the call
                        // returns without waiting for the receiver.
                        this.remote.transact(1, obtain, null, 1);
                    } finally {
                        // The parcel is recycled even when transact throws.
                        obtain.recycle();
                    }
                } catch (Throwable throwable) {
                    // Any failure, including RemoteException, is rethrown as-is instead of
                    // wrapped.
                    throw sneakyThrow(throwable);
                }
            }

            // Rethrows checked exceptions from transact without declaring them.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    void notifySideChannel(String str, int i, Notification notification);
}

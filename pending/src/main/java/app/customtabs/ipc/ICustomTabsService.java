/*
 * Defines a Binder interface with three boolean calls, plus a Proxy that marshals each call into a
 * Parcel and sends it through the remote IBinder. Each proxy method writes the interface token and
 * sends its data under a fixed transaction code: 4 for c, 3 for g and 2 for o. It then rethrows
 * any exception recorded in the reply and reads one int, where a nonzero value becomes true. Both
 * parcels are recycled in a finally block on every path.
 */
package app.customtabs.ipc;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICustomTabsService extends IInterface {
    boolean g(s.b_2 cb) throws RemoteException;

    boolean c(s.b_2 sessionToken, Uri url, Bundle extras) throws RemoteException;

    boolean o() throws RemoteException;

    abstract class Stub extends Binder implements ICustomTabsService {
        public static final int defaultCode = 0;

        public static final class Proxy implements ICustomTabsService {
            /**
             * Every call goes through this binder. Proxy has no constructor that assigns it, so it
             * must be set before the first call, or transact throws NullPointerException.
             */
            public IBinder remote;

            public IBinder asBinder() {
                return this.remote;
            }

            public boolean c(s.b_2 sessionToken, Uri url, Bundle extras) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    _data.writeStrongBinder(sessionToken);
                    boolean _result = true;
                    // Each 1 marks that a non-null object follows. So url and extras must not be
                    // null, because writeToParcel on a null reference throws NullPointerException
                    // before anything is sent.
                    _data.writeInt(1);
                    url.writeToParcel(_data, 0);
                    _data.writeInt(1);
                    extras.writeToParcel(_data, 0);
                    _data.writeTypedList(null);
                    if (!this.remote.transact(4, _data, _reply, 0)) {
                        int i = Stub.defaultCode;
                    }
                    // readException throws here if the remote side recorded an exception in the
                    // reply. That means the result int is read only on success.
                    _reply.readException();
                    // _result starts true, so any nonzero reply returns true, not just 1. A reply
                    // of 0 returns false.
                    if (_reply.readInt() == 0) {
                        _result = false;
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public boolean g(s.b_2 sessionToken) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result = false;
                try {
                    _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    _data.writeStrongBinder(sessionToken);
                    IBinder iBinder = this.remote;
                    if (!iBinder.transact(3, _data, _reply, 0)) {
                        int i = Stub.defaultCode;
                    }
                    _reply.readException();
                    // Here _result starts false, and only a nonzero reply sets it. For example, a
                    // reply of 2 returns true and 0 returns false.
                    if (_reply.readInt() != 0) {
                        _result = true;
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public boolean o() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result = false;
                try {
                    _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // Unlike c and g, this call writes a long 0 after the token instead of a
                    // binder.
                    _data.writeLong(0L);
                    IBinder iBinder = this.remote;
                    if (!iBinder.transact(2, _data, _reply, 0)) {
                        int i = Stub.defaultCode;
                    }
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = true;
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}

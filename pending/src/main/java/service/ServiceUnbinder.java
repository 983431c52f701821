/*
 * Calls o on the connection's a field and then unbinds itself from the stored Context. A
 * RemoteException from the call is ignored, so the unbind still happens. Disconnect notices do
 * nothing.
 */
package service;

import android.content.ComponentName;
import android.content.Context;
import android.os.RemoteException;

import service.d_2;

public final class ServiceUnbinder extends d_2 {

    public final Context context;

    public ServiceUnbinder(Context context) {
        this.context = context;
    }

    @Override
    public final void a(ComponentName name, d_2.a connection) {
        try {
            connection.a.o();
        } catch (RemoteException ignored) {
        }
        // Passing this works because the class itself is the connection given to unbindService.
        context.unbindService(this);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // do nothing
    }
}

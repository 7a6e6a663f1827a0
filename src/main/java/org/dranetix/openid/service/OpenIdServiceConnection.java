/*
 * Receives the binding callbacks for the ID service and stores the resulting interface on the
 * shared OpenIdConnection, waking a thread blocked on its lock once connected.
 */
package org.dranetix.openid.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import org.dranetix.openid.IOpenId;

public class OpenIdServiceConnection implements ServiceConnection {

    public final OpenIdConnection connection;

    public OpenIdServiceConnection(OpenIdConnection connection) {
        this.connection = connection;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The field is set before notify so the woken thread finds the service.
        connection.openIdService = IOpenId.Stub.asInterface(service);
        // Wake up the thread waiting for the binding to complete
        synchronized (connection.lock) {
            // notify wakes only one waiting thread and must be called while holding the monitor.
            connection.lock.notify();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Later readers see null rather than a dead binder.
        connection.openIdService = null;
    }
}

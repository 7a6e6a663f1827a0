/*
 * Client side of a Binder interface whose one call asks a remote service for an ID string, given a
 * package name, signature and operation type. asInterface returns the local object when the binder
 * lives in this process and otherwise wraps it in Proxy. Proxy writes the descriptor and the three
 * strings into a Parcel, sends transaction code 1 and reads back one string.
 */
package org.dranetix.openid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the com.heytap.openid.IOpenID service.
 */
public interface IOpenId extends IInterface {

    public abstract static class Stub extends Binder implements IOpenId {

        public static IOpenId asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.heytap.openid.IOpenID");
                // queryLocalInterface is non-null only for a same-process binder registered under
                // this descriptor, and the instanceof check also rejects an object of another
                // type.
                return iin != null && iin instanceof IOpenId ? (IOpenId) iin : new Proxy(obj);
            }
        }

        public static class Proxy implements IOpenId {

            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            public String getOpenId(String packageName, String pkgSign, String opType) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;

                try {
                    data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    data.writeString(packageName);
                    data.writeString(pkgSign);
                    data.writeString(opType);
                    // Flags 0 makes this a blocking two-way call, so reply is filled before
                    // transact returns.
                    this.remote.transact(1, data, reply, 0);
                    // readException rethrows any exception the service wrote into the reply,
                    // before the string is read.
                    reply.readException();
                    result = reply.readString();

                } finally {
                    // Both parcels are recycled even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}

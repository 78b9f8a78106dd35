/*
 * Client interface for a Custom Tabs service over Binder. asInterface returns the service object
 * itself when it lives in this process, and otherwise wraps the binder in Proxy. Proxy turns
 * warmup and newSession into Parcel transactions: each writes the interface token, then its
 * argument, sends a numbered transaction, and rethrows any exception the service reported. The int
 * reply is read as a boolean, so any nonzero value counts as true.
 */
package lib.support.customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CustomTabsServiceBinder extends IInterface {
    boolean warmup(long flags) throws RemoteException;
    boolean newSession(CustomTabsCallbackBinder callback) throws RemoteException;

    abstract class Stub extends Binder implements CustomTabsServiceBinder {
        /**
         * Converts a binder object to an ICustomTabsService interface.
         *
         * @return Returns an ICustomTabsService interface, if the binder
         * implements it, a proxy object if not.
         */
        public static CustomTabsServiceBinder asInterface(IBinder pBinder) {
            // A null binder gives a null interface instead of a proxy.
            if (pBinder == null)
                return null;

            IInterface iInterface = pBinder.queryLocalInterface("android.support.customtabs.ICustomTabsService");
            // queryLocalInterface returns an object only for a binder in this process; the
            // instanceof check guards the cast.
            if (iInterface != null && iInterface instanceof CustomTabsServiceBinder)
                return (CustomTabsServiceBinder) iInterface;

            return new Proxy(pBinder);
        }

        public static class Proxy implements CustomTabsServiceBinder {
            public IBinder mRemote;

            public Proxy(IBinder pBinder) {
                mRemote = pBinder;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public boolean warmup(long flags) throws RemoteException {
                // Both parcels come from a pool and are returned in the finally block, even when
                // the transaction throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    _data.writeLong(flags);
                    // Flags 0 makes this a two-way call that blocks until the service replies.
                    mRemote.transact(2, _data, _reply, 0);
                    // Must come before the result is read, because the reply starts with the
                    // exception header.
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean newSession(CustomTabsCallbackBinder callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // A null callback fails here with an exception before any transaction is sent.
                    _data.writeStrongBinder(callback.asBinder());
                    mRemote.transact(3, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

        }
    }
}

package lib.support.compat.media.session;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Declares no calls of its own and only converts an IBinder.
 */
public interface MediaSessionBinder extends IInterface {
    abstract class Stub extends Binder implements MediaSessionBinder {
        /**
         * Converts a binder object to an IMediaSession interface.
         *
         * @return Returns an IMediaSession interface, if the binder
         * implements it, a proxy object if not.
         */
        public static MediaSessionBinder asInterface(IBinder pBinder) {
            if (pBinder == null)
                return null;

            // A local object comes back only for a same-process binder registered under this
            // descriptor.
            IInterface iInterface = pBinder.queryLocalInterface("android.support.v4.media.session.IMediaSession");
            if (iInterface != null && iInterface instanceof MediaSessionBinder)
                return (MediaSessionBinder) iInterface;

            return new Proxy(pBinder);
        }

        /**
         * Holds the binder and hands it back unchanged from asBinder.
         */
        public static class Proxy implements MediaSessionBinder {
            public IBinder mRemote;

            public Proxy(IBinder pBinder) {
                mRemote = pBinder;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }
        }
    }
}

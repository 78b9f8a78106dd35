/*
 * Tests the hand-written binder stubs for the custom-tabs service and the media session.
 * asInterface must return the local object when its descriptor matches and wrap anything else in a
 * Proxy. RemoteService stands in for a remote process: it reads what the proxy writes into a
 * Parcel and replies with either a result or an exception, so the proxy's marshalling and error
 * rethrowing are checked end to end.
 */
package lib.support.customtabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import lib.support.compat.media.session.MediaSessionBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BinderStubsTest {
    /**
     * The proxy must write this exact descriptor; enforceInterface in RemoteService throws
     * SecurityException on any other.
     */
    static final String TABS = "android.support.customtabs.ICustomTabsService";

    // Plays the service of another app: checks the token, keeps the argument, answers `answer`.
    static class RemoteService extends Binder {
        int code;
        long flags;
        IBinder callback;
        int answer;
        RuntimeException error;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            this.code = code;
            data.enforceInterface(TABS);
            // Code 2 is warmup and carries a long; any other code is read as newSession's callback
            // binder.
            if (code == 2) {
                this.flags = data.readLong();
            } else {
                callback = data.readStrongBinder();
            }
            // A written exception makes the proxy rethrow it; otherwise the int answer becomes the
            // boolean, where 0 gives false and 2 gives true.
            if (error != null) {
                reply.writeException(error);
            } else {
                reply.writeNoException();
                reply.writeInt(answer);
            }
            // Returning true tells Binder that the code was handled.
            return true;
        }
    }

    @Test
    public void asInterfaceGivesLocalObjectOrProxy() {
        assertNull(CustomTabsServiceBinder.Stub.asInterface(null));
        assertNull(MediaSessionBinder.Stub.asInterface(null));

        CustomTabsServiceBinder.Stub tabs = new CustomTabsServiceBinder.Stub() {
            public boolean warmup(long flags) { return false; }
            public boolean newSession(CustomTabsCallbackBinder callback) { return false; }
            public IBinder asBinder() { return this; }
        };
        // attachInterface makes queryLocalInterface return tabs for TABS, which is how asInterface
        // finds the local object.
        tabs.attachInterface(tabs, TABS);
        assertSame(tabs, CustomTabsServiceBinder.Stub.asInterface(tabs));

        MediaSessionBinder.Stub session = new MediaSessionBinder.Stub() {
            public IBinder asBinder() { return this; }
        };
        session.attachInterface(session, "android.support.v4.media.session.IMediaSession");
        assertSame(session, MediaSessionBinder.Stub.asInterface(session));

        // a local object under another descriptor is still treated as remote
        assertTrue(CustomTabsServiceBinder.Stub.asInterface(session)
                instanceof CustomTabsServiceBinder.Stub.Proxy);
        // A plain Binder has no local interface attached, so asInterface can only wrap it.
        Binder remote = new Binder();
        MediaSessionBinder proxy = MediaSessionBinder.Stub.asInterface(remote);
        assertTrue(proxy instanceof MediaSessionBinder.Stub.Proxy);
        assertSame(remote, proxy.asBinder());
    }

    @Test
    public void proxyTransactsCallsAndRethrowsRemoteErrors() throws Exception {
        RemoteService remote = new RemoteService();
        CustomTabsServiceBinder proxy = CustomTabsServiceBinder.Stub.asInterface(remote);
        assertTrue(proxy instanceof CustomTabsServiceBinder.Stub.Proxy);
        assertSame(remote, proxy.asBinder());

        remote.answer = 0;
        assertFalse(proxy.warmup(7L));
        assertEquals(2, remote.code);
        assertEquals(7L, remote.flags);

        Binder callbackBinder = new Binder();
        remote.answer = 2;
        // The lambda is the callback's asBinder, so the proxy sends callbackBinder, and
        // RemoteService must receive that same object.
        assertTrue(proxy.newSession(() -> callbackBinder));
        assertEquals(3, remote.code);
        assertSame(callbackBinder, remote.callback);

        // The reply now carries this exception, and the proxy must rethrow it with its type and
        // message intact.
        remote.error = new SecurityException("denied");
        try {
            proxy.warmup(0);
            fail();
        } catch (SecurityException e) {
            assertEquals("denied", e.getMessage());
        }
    }
}

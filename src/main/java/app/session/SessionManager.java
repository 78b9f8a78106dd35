package app.session;

import java.util.UUID;

/**
 * Starts a session when the app comes to the foreground and ends it through endAction.
 */
public final class SessionManager {

    public static final SessionManager instance = new SessionManager();

    /**
     * Id of the running session, null when none runs.
     */
    public String sessionId;

    /**
     * Ends the session and disarms itself; onForeground arms it again.
     */
    public final PendingAction endAction = new PendingAction(new Runnable() {
        @Override
        public void run() {
            synchronized (SessionManager.this) {
                endAction.pending.set(false);
                sessionId = null;
            }
        }
    });

    /**
     * Starts a session if none runs, and arms the end action.
     */
    public synchronized void onForeground() {
        if (this.sessionId == null) {
            this.sessionId = UUID.randomUUID().toString();
        }
        this.endAction.pending.set(true);
    }

    /**
     * Actions on the session, such as "endSession", are allowed only while one runs.
     */
    public synchronized boolean isAllowed(String name) {
        return this.sessionId != null;
    }
}

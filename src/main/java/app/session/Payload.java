package app.session;

/**
 * Data carried with a TrackingListener callback.
 */
public interface Payload {
}

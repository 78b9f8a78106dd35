/*
 * Callbacks for tracked events, each given a string; responses and failures also receive a
 * Payload.
 */
package app.session;

public interface TrackingListener {

    void onEvent(String str);

    void onResponse(String str, Payload payload);

    void onFailure(String str, String str2, Payload payload);

    void onError(String str);

    void onCancel(String str);

    void onComplete(String str);
}

/*
 * A payload that exposes one key string and one value string.
 */
package app.session;

public interface Identifiable extends Payload {

    String getKey();

    String getValue();

}

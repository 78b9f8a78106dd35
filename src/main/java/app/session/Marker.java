/*
 * Empty class that declares no state or behaviour.
 */
package app.session;

public class Marker {
}

package app.session;

import java.util.HashMap;
import java.util.Map;

/**
 * A request to the API, answered with a T.
 */
public abstract class ApiRequest<T> {

    /**
     * The base request has no params of its own: returns a new, empty HashMap for subclasses to
     * add to.
     */
    public Map<String, Object> getParams() {
        return new HashMap<>();
    }

    /**
     * Path of the request, relative to the API base address.
     */
    public abstract String getPath();
}

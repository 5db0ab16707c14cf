package app.model;

import java.util.Collections;
import java.util.Map;

/**
 * Holds a map of string keys to string values.
 */
public final class Headers2 {

    /**
     * A default empty Headers2 object.
     */
    public static final Headers2 EMPTY = new Headers2(Collections.<String, String>emptyMap());

    /**
     * EMPTY holds an immutable map; other instances keep the caller's map without copying it.
     */
    public final Map<String, String> headers;

    public Headers2(Map<String, String> headers) {
        this.headers = headers;
    }

}

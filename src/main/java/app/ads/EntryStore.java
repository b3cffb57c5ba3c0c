package app.ads;

import java.util.LinkedHashMap;
import java.util.Map;

/** Reports waiting to be sent, by id, oldest first. */
public final class EntryStore {
    public final Map<String, String> entries = new LinkedHashMap<>();
}

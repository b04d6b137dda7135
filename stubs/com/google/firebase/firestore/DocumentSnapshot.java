// Stand-in for Firebase Firestore's DocumentSnapshot: a document's fields, read by field name.
package com.google.firebase.firestore;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentSnapshot {
    private final Map<String, Object> data;

    public DocumentSnapshot(Map<String, Object> data) {
        this.data = Collections.unmodifiableMap(new LinkedHashMap<>(data));
    }

    /** The field's value as the given type, or null when the document has no such field. */
    public <T> T get(String field, Class<T> valueType) {
        Object value = data.get(field);
        if (value == null) {
            return null;
        }
        // Only casts the stored value, while Firestore can also map a stored map onto a plain Java
        // class.
        if (!valueType.isInstance(value)) {
            throw new RuntimeException("Field '" + field + "' is not a " + valueType.getName());
        }
        return valueType.cast(value);
    }

    /** A number field as a Long, or null when the document has no such field. */
    public Long getLong(String field) {
        Number value = get(field, Number.class);
        return value == null ? null : value.longValue();
    }
}

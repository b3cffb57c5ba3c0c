/*
 * Wraps a reflective Type in canonical form using Gson's internal type helpers. It keeps the raw
 * class and a cached hash so that tokens compare by type structure and can serve as map keys.
 */
package app.typetoken;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;

public class TypeToken<T> {
    public final int hash;
    public final Class rawType;
    public final Type type;

    public TypeToken(Type type) {
        // A null type throws NullPointerException instead of being stored.
        if (type != null) {
            Type canonical = $Gson$Types.canonicalize(type);
            this.type = canonical;
            this.rawType = $Gson$Types.getRawType(canonical);
            // hash is computed once here and returned by hashCode, which keeps it consistent with
            // equals on the canonical type.
            this.hash = canonical.hashCode();
            return;
        }
        throw new NullPointerException();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof TypeToken) {
            Type algorithm = ((TypeToken) obj).type;
            if ($Gson$Types.equals(this.type, algorithm)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(this.type);
    }
}

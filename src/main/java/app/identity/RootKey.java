/*
 * Value source whose value and string form are both the fixed key "_root_"; equals and hashCode
 * compare only that key, so any two instances are equal.
 */
package app.identity;

import kotlin.jvm.internal.Intrinsics;

public final class RootKey implements ValueSource {
    public final String key = "_root_";

    @Override
    public final String getValue() {
        return this.key;
    }

    @Override
    public final String toString() {
        return this.key;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RootKey)) {
            return false;
        }
        return Intrinsics.areEqual(this.key, ((RootKey) other).key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}

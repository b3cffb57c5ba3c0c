/*
 * Result state holding loaded data, with equality, hashing and text taken from that data. Null
 * data is allowed and hashes to 0, so two instances with null data compare equal.
 */
package app.network;

import java.util.Objects;

public final class SuccessState implements ResultState {
    public final Object data;

    public SuccessState(Object data) {
        this.data = data;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuccessState)) {
            return false;
        }
        return Objects.equals(this.data, ((SuccessState) other).data);
    }

    public int hashCode() {
        Object obj = this.data;
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    public String toString() {
        return "Success(data=" + this.data + ')';
    }
}

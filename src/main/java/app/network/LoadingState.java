/*
 * Loading state whose data is always null, so every instance equals every other, hashes to 0 and
 * prints as Loading(data=null).
 */
package app.network;

import java.util.Objects;

public final class LoadingState implements ResultState {
    public final Object data = null;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadingState)) {
            return false;
        }
        return Objects.equals(this.data, ((LoadingState) other).data);
    }

    public int hashCode() {
        Object obj = this.data;
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    public String toString() {
        return "Loading(data=" + this.data + ')';
    }
}

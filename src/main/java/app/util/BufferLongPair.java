/*
 * Pairs a ByteBuffer with a Long in final fields, giving the pair value equality and hashing so it
 * can serve as a map key.
 */
package app.util;

import java.nio.ByteBuffer;

public final class BufferLongPair {
    public final Object buffer;
    public final Object longValue;

    public BufferLongPair(ByteBuffer byteBuffer, Long value) {
        this.buffer = byteBuffer;
        this.longValue = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        Class class1 = obj.getClass();
        // Requires an exact class match, so only another BufferLongPair can be equal.
        if (BufferLongPair.class != class1) {
            return false;
        }
        BufferLongPair pair = (BufferLongPair) obj;
        Object obj1 = pair.buffer;
        Object obj2 = this.buffer;
        // The comparison is null-safe: two null buffers match, while a null and a non-null do not.
        // The Long is compared the same way.
        if (obj2 == null) {
            if (obj1 != null) {
                return false;
            }
        } else if (!obj2.equals(obj1)) {
            return false;
        }
        Object obj3 = pair.longValue;
        Object obj4 = this.longValue;
        if (obj4 == null) {
            if (obj3 != null) {
                return false;
            }
        } else if (!obj4.equals(obj3)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * (31 + hash(buffer)) + hash(longValue), using 0 for a null part. Both parts
        // null gives 961, and a null buffer with 5L gives 966. ByteBuffer hashes its remaining
        // bytes, so the result changes if the buffer's position or contents change.
        Object obj = this.buffer;
        int hashCode = 0;
        int hashCode2 = (obj == null ? 0 : obj.hashCode()) + 31;

        int i = hashCode2 * 31;
        Object obj2 = this.longValue;
        if (obj2 != null) {
            hashCode = obj2.hashCode();
        }
        return i + hashCode;
    }

    @Override
    public final String toString() {
        return "first = " + this.buffer + " , second = " + this.longValue;
    }
}

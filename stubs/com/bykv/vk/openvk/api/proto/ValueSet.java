// Stand-in for the mediation SDK's ValueSet: values keyed by int.
package com.bykv.vk.openvk.api.proto;

public interface ValueSet {
    <T> T objectValue(int key, Class<T> cls);
}

// Stand-in for the mediation SDK's Bridge: the call/values pair its adapters implement.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    Object call(int type, ValueSet values, Class cls);

    ValueSet values();
}

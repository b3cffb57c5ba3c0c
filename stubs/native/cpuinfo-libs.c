/* Stand-in for the maker's CPU-info library (libcpuinfo-libs.so) that App loads: this host has no build of it,
   so the stand-in only loads; CpuDataNativeProvider (stubs/) answers in Java. */
#include <jni.h>

JNIEXPORT jint JNI_OnLoad(JavaVM *vm, void *reserved) {
    return JNI_VERSION_1_6;
}

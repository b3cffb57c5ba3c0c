/* Stand-in for the OAID security library (libmsaoaidsec.so) that App loads: this host has no build of it, so
   the stand-in only loads; the OAID itself comes from the OAID stand-in in stubs/oaid. */
#include <jni.h>

JNIEXPORT jint JNI_OnLoad(JavaVM *vm, void *reserved) {
    return JNI_VERSION_1_6;
}

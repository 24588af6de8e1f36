/* The key library for this machine: the bundled database is plain SQLite, so the key is empty,
 * which SQLCipher reads as "no encryption". */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_ludo_app_kanjilearning_utils_SecurityUtils_getSecretKey(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "");
}

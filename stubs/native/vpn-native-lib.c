/* Host stand-in for the app's libvpn-native-lib.so (NativeHelper's natives): the URL getters answer with the
 * Java system property that names them ("" when unset), resolveString hands its input back, h and i do
 * nothing. It decodes nothing and holds no URLs. */
#include <jni.h>

/* System.getProperty(name, ""). */
static jstring property(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    if (system == NULL) {
        return NULL;
    }
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
                                              "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    jstring key = (*env)->NewStringUTF(env, name);
    jstring empty = (*env)->NewStringUTF(env, "");
    jstring value = NULL;
    if (get != NULL && key != NULL && empty != NULL) {
        value = (jstring) (*env)->CallStaticObjectMethod(env, system, get, key, empty);
    }
    (*env)->DeleteLocalRef(env, key);
    (*env)->DeleteLocalRef(env, empty);
    (*env)->DeleteLocalRef(env, system);
    return value;
}

/* getSessionToken: the Dropbox provider's URL. */
JNIEXPORT jstring JNICALL Java_com_ixnoza_sparkvpn_Helpers_NativeHelper_g(JNIEnv *env, jclass cls, jobject context) {
    return property(env, "sparkvpn.url.dropbox");
}

/* getNativeValue: the GitHub provider's URL. */
JNIEXPORT jstring JNICALL Java_com_ixnoza_sparkvpn_Helpers_NativeHelper_k(JNIEnv *env, jclass cls, jobject context) {
    return property(env, "sparkvpn.url.github");
}

/* getDeviceKey: the test API provider's URL. */
JNIEXPORT jstring JNICALL Java_com_ixnoza_sparkvpn_Helpers_NativeHelper_j(JNIEnv *env, jclass cls, jobject context) {
    return property(env, "sparkvpn.url.testapi");
}

/* getKeyedString: the dynamic provider's links URL; the key is not used. */
JNIEXPORT jstring JNICALL Java_com_ixnoza_sparkvpn_Helpers_NativeHelper_f(JNIEnv *env, jclass cls, jobject context,
                                                                          jstring key) {
    return property(env, "sparkvpn.url.dynamic");
}

/* resolveString: the input, unchanged. */
JNIEXPORT jstring JNICALL Java_com_ixnoza_sparkvpn_Helpers_NativeHelper_e(JNIEnv *env, jclass cls, jobject context,
                                                                          jstring value) {
    return value;
}

/* initNative: nothing to set up. */
JNIEXPORT void JNICALL Java_com_ixnoza_sparkvpn_Helpers_NativeHelper_h(JNIEnv *env, jclass cls, jobject context,
                                                                       jobject savedInstanceState) {
}

/* initNativeLibrary: nothing to set up. */
JNIEXPORT void JNICALL Java_com_ixnoza_sparkvpn_Helpers_NativeHelper_i(JNIEnv *env, jclass cls) {
}

/* Stand-in for "gojni", the native library gomobile builds from the Go library rennera.
   RENNERA_SERVER is the manga folder: a folder a manga, in it one a chapter, holding its panels. */
#include <jni.h>
#include <dirent.h>
#include <errno.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>
#include <sys/utsname.h>

#define FN(name, ...) JNIEXPORT jstring JNICALL Java_rennera_Rennera_##name(JNIEnv *env, jclass cls, ##__VA_ARGS__)

static const char *server = "";

static int visible(const struct dirent *d) { return d->d_name[0] != '.'; }

static jstring list(JNIEnv *env, jstring manga, jstring chapter) {
    char path[4096], json[65536] = "[";
    int len = snprintf(path, sizeof path, "%s", server);
    jstring parts[] = {manga, chapter};
    for (int i = 0; i < 2 && parts[i]; i++) {
        const char *p = (*env)->GetStringUTFChars(env, parts[i], 0);
        if (len < sizeof path) len += snprintf(path + len, sizeof path - len, "/%s", p);
        (*env)->ReleaseStringUTFChars(env, parts[i], p);
    }
    struct dirent **names;
    int n = scandir(path, &names, visible, alphasort);
    if (n < 0) return (*env)->NewStringUTF(env, strerror(errno));
    len = 1;
    for (int i = 0; i < n; i++) {
        if (len < sizeof json - 2) len += snprintf(json + len, sizeof json - len - 1, "%s\"%s\"", i ? "," : "", names[i]->d_name);
        free(names[i]);
    }
    free(names);
    strcat(json, "]");
    return (*env)->NewStringUTF(env, json);
}

JNIEXPORT void JNICALL Java_rennera_Rennera__1init(JNIEnv *env, jclass cls) {
    const char *s = getenv("RENNERA_SERVER");
    if (s) server = s;
}

FN(getTampan) { return (*env)->NewStringUTF(env, "rennera"); }
FN(getKeren) { return (*env)->NewStringUTF(env, __VERSION__); }
FN(getStatus) { return (*env)->NewStringUTF(env, access(server, R_OK) ? strerror(errno) : "OK"); }
FN(getServer) { return (*env)->NewStringUTF(env, server); }
FN(getManga) { return list(env, NULL, NULL); }
FN(getChapters, jstring manga) { return list(env, manga, NULL); }
FN(getChapterPanels, jstring manga, jstring chapter) { return list(env, manga, chapter); }
FN(getInfo) {
    struct utsname u;
    uname(&u);
    return (*env)->NewStringUTF(env, u.sysname);
}

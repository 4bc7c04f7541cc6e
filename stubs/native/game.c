/*
 * Stand-in for the game's native core (C++ and script, not in this repository): it implements every
 * native method that the Java side declares, and each call is written to the Android log under the
 * tag "game", with its arguments.
 */
#include <stdio.h>
#include <jni.h>

#include "com_telnotro_android_cocos2d_library_heyzap_Heyzap.h"
#include "com_telnotro_android_cocos2d_library_purchase_Purchase.h"
#include "com_telnotro_android_cocos2d_library_vote_Vote.h"
#include "com_veldanix_steps_AppActivity.h"

static void logCall(JNIEnv *env, const char *name, jstring argument)
{
	char line[1024];
	const char *text = argument ? (*env)->GetStringUTFChars(env, argument, NULL) : "";

	snprintf(line, sizeof line, "%s(%s)", name, text);
	if (argument)
		(*env)->ReleaseStringUTFChars(env, argument, text);

	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, line));
}

JNIEXPORT void JNICALL Java_com_veldanix_steps_AppActivity_nativeCall(JNIEnv *env, jobject activity, jstring instructions)
{
	logCall(env, "nativeCall", instructions);
}

JNIEXPORT void JNICALL Java_com_telnotro_android_cocos2d_library_vote_Vote_onNow(JNIEnv *env, jclass vote)
{
	logCall(env, "Vote.onNow", NULL);
}

JNIEXPORT void JNICALL Java_com_telnotro_android_cocos2d_library_vote_Vote_onNever(JNIEnv *env, jclass vote)
{
	logCall(env, "Vote.onNever", NULL);
}

JNIEXPORT void JNICALL Java_com_telnotro_android_cocos2d_library_vote_Vote_onLater(JNIEnv *env, jclass vote)
{
	logCall(env, "Vote.onLater", NULL);
}

JNIEXPORT void JNICALL Java_com_telnotro_android_cocos2d_library_heyzap_Heyzap_onSuccess(JNIEnv *env, jclass heyzap)
{
	logCall(env, "Heyzap.onSuccess", NULL);
}

JNIEXPORT void JNICALL Java_com_telnotro_android_cocos2d_library_heyzap_Heyzap_onFail(JNIEnv *env, jclass heyzap)
{
	logCall(env, "Heyzap.onFail", NULL);
}

JNIEXPORT void JNICALL Java_com_telnotro_android_cocos2d_library_purchase_Purchase_onSuccess(JNIEnv *env, jclass purchase, jstring productId)
{
	logCall(env, "Purchase.onSuccess", productId);
}

JNIEXPORT void JNICALL Java_com_telnotro_android_cocos2d_library_purchase_Purchase_onFail(JNIEnv *env, jclass purchase)
{
	logCall(env, "Purchase.onFail", NULL);
}

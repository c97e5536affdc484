@file:JvmName("AuthenticationManagerKt")

package com.sytenix.httpcore.authentication

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

/**
 * Part of the class name of the exception that is thrown when the data of the encrypted
 * credential store can't be read. The exception type is not publicly available, so it is
 * recognized by its name.
 */
private const val PROTOBUF_INVALID_PROTOCOL_BUFFER_EXCEPTION: String =
    "protobuf.InvalidProtocolBufferException"

/**
 * Creates an EncryptedSharedPreferences instance for credential store.
 * It uses the following [MasterKeys] and [EncryptedSharedPreferences.PrefKeyEncryptionScheme]
 * and [EncryptedSharedPreferences.PrefValueEncryptionScheme].
 * [MasterKeys.AES256_GCM_SPEC] as MasterKey
 * [EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV] as PrefKeyEncryptionScheme
 * [EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM] as PrefValueEncryptionScheme
 *
 * @param fileName the file name.
 * @param applicationContext Application context.
 * @param credentialStoreName The name of the credential store, used in the log message.
 */
internal fun createEncryptedSharedPreferencesAndDeleteOnFailure(
  fileName: String,
  applicationContext: Context,
  credentialStoreName: String
): SharedPreferences =
  try {
    // getOrCreate returns the alias of an existing keystore key when there is one, so stored data
    // stays readable across calls.
    EncryptedSharedPreferences.create(
      fileName,
      MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
      applicationContext,
      EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
      EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )
  } catch (e: Exception) {
    // The exception is matched by a substring of its class name. If canonicalName is null, the
    // check fails and the exception is rethrown.
    if (e.javaClass.canonicalName?.contains(PROTOBUF_INVALID_PROTOCOL_BUFFER_EXCEPTION) == true) {
      // delete the credential store since this error only arises if it has gotten into a
      // problem state, so the safest thing to do is to delete it and start again.
      Log.w(
        "ArcGIS Maps SDK",
        "Failed to read credentials from the encrypted $credentialStoreName." +
          " Clearing the store and creating a new one.\n" + e.stackTraceToString()
      )
      // The unreadable file is removed first, so the second create starts from an empty store. All
      // saved credentials are lost.
      applicationContext.deleteSharedPreferences(
        fileName
      )
      // This is the only retry. If it fails, the exception propagates to the caller.
      EncryptedSharedPreferences.create(
        fileName,
        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
        applicationContext,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
      )
    } else {
      // if there is any other exception rethrow it so it can be addressed.
      throw e
    }
  }

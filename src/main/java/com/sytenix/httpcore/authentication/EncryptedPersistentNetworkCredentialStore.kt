package com.sytenix.httpcore.authentication

import android.content.Context
import androidx.core.content.edit
import com.sytenix.ArcGISEnvironment
import com.sytenix.checkApplicationContext

/**
 * A persistent (across app restarts) key/value store, backed by an Android SharedPreferences,
 * for storing [NetworkCredential] objects.
 *
 * Credentials are registered in the store with their corresponding [NetworkCredentialStore.Key] objects.
 * Only one credential can be associated with a key.
 */
public class EncryptedPersistentNetworkCredentialStore private constructor() :
    PersistentNetworkCredentialStore {

    // initialize the instance of encryptedSharedPreferences only when it is used
    private val encryptedSharedPreferences by lazy {
        // pass the necessary context and file name as a parameter to the createEncryptedSharedPreferences
        createEncryptedSharedPreferencesAndDeleteOnFailure(
            "com.sytenix.authentication.networkcredentials",
            applicationContext,
            "NetworkCredentialStore"
        )
    }

    /**
     * Assigned in init before any method can run, so the lazy preferences block never sees it
     * uninitialized.
     */
    private lateinit var applicationContext: Context

    init {
        //  Initialize app Context
        ArcGISEnvironment.checkApplicationContext()
        // Throws NullPointerException if no application context is available after the check.
        applicationContext = ArcGISEnvironment.applicationContext!!
    }

    /**
     * Add the given [entry] to this store.
     *
     * @param entry An [NetworkCredentialStore.Entry] to be added in the this store.
     */
    override suspend fun add(entry: PersistentNetworkCredentialStore.Entry) {
        encryptedSharedPreferences.edit {
            // The preference name is the key's JSON, so a second add with an equal key overwrites
            // the first credential.
            putString(entry.key.toJson(), entry.credential.toJson())
        }
    }

    /**
     * Obtain the list of stored [NetworkCredentialStore.Entry]s.
     */
    override suspend fun getCredentials(): MutableList<PersistentNetworkCredentialStore.Entry> {
        // return a list of all Entry objects
        return mutableListOf<PersistentNetworkCredentialStore.Entry>().apply {
            encryptedSharedPreferences.all.forEach { (_key, _credential) ->
                // convert the Json strings to their respective objects and keep the entry if both are valid
                val key = NetworkCredentialStore.Key.fromJsonOrNull(_key)
                // Assumes every stored value is a String; any other type throws
                // ClassCastException.
                val credential = NetworkCredential.fromJsonOrNull(_credential as String)
                // An entry is dropped from the result when either its key or its credential fails
                // to parse; the stored data is left as is.
                if (key != null && credential != null) {
                    add(PersistentNetworkCredentialStore.Entry(key, credential))
                }
            }
        }
    }

    /**
     * Remove the given [entry] from this store.
     *
     * @param entry An [NetworkCredentialStore.Entry] to be removed from this store.
     */
    override suspend fun remove(entry: PersistentNetworkCredentialStore.Entry) {
        encryptedSharedPreferences.edit {
            // Only the key's JSON is used, so it must serialize exactly as it did when added.
            remove(entry.key.toJson())
        }
    }

    /**
     * Remove all stored [NetworkCredentialStore.Entry] objects from this store.
     */
    override suspend fun removeAll() {
        encryptedSharedPreferences.edit {
            // Clears only this preferences file; the ArcGIS credential store uses a different one.
            clear()
        }
    }

    public companion object {
        /**
         * Create an instance of EncryptedPersistentNetworkCredentialStore.
         */
        public fun create(): EncryptedPersistentNetworkCredentialStore {
            // Separate instances share the same preferences file name.
            return EncryptedPersistentNetworkCredentialStore()
        }
    }


}

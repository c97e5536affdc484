package com.sytenix.httpcore.authentication

import android.content.Context
import androidx.core.content.edit
import com.sytenix.ArcGISEnvironment
import com.sytenix.checkApplicationContext

/**
 * A persistent (across app restarts) key/value store, backed by an Android SharedPreferences,
 * for storing [ArcGISCredential] objects.
 *
 * Credentials are registered in the store with their corresponding [ArcGISCredentialStore.Key] objects.
 * Only one credential can be associated with a key.
 */
public class EncryptedPersistentArcGISCredentialStore private constructor() :
    PersistentArcGISCredentialStore {

    // initialize the instance of encryptedSharedPreferences only when it is used
    private val encryptedSharedPreferences by lazy {
        // The lazy block reads applicationContext, so the preferences file is opened on first
        // store access, after init has set the context.
        createEncryptedSharedPreferencesAndDeleteOnFailure(
            "com.sytenix.authentication.arcgiscredentials",
            applicationContext,
            "ArcGISCredentialStore"
        )
    }

    private lateinit var applicationContext: Context

    init {
        //  Initialize app Context
        ArcGISEnvironment.checkApplicationContext()
        // Throws NullPointerException if the environment still holds no application context after
        // the check.
        applicationContext = ArcGISEnvironment.applicationContext!!
    }


    /**
     * Called to add the given [entry] to the credential store.
     *
     * @param entry An [ArcGISCredentialStore.Entry] to be added in the this store.
     */
    override suspend fun add(entry: PersistentArcGISCredentialStore.Entry) {
        encryptedSharedPreferences.edit {
            // The key's JSON is the preference name, so adding under an existing key replaces its
            // credential; this keeps one credential per key.
            putString(entry.key.toJson(), entry.credential.toJson())
        }
    }

    /**
     * Called to obtain the array of stored [ArcGISCredentialStore.Entry]s.
     */
    override suspend fun getCredentials(): MutableList<PersistentArcGISCredentialStore.Entry> {
        return mutableListOf<PersistentArcGISCredentialStore.Entry>().apply {
            encryptedSharedPreferences.all.forEach { (_key, _credential) ->
                // convert the Json strings to their respective objects and keep the entry if both are valid
                val key = ArcGISCredentialStore.Key.fromJsonOrNull(_key)
                // A non-String value in this preferences file makes the cast throw
                // ClassCastException and fails the whole read.
                val credential = ArcGISCredential.fromJsonOrNull(_credential as String)
                // Entries whose key or credential no longer parse are skipped, not deleted, so
                // they stay in the file.
                if (key != null && credential != null) {
                    add(PersistentArcGISCredentialStore.Entry(key, credential))
                }
            }
        }
    }

    /**
     * Called to remove the given [entry].
     *
     * @param entry An [ArcGISCredentialStore.Entry] to be removed from this store.
     */
    override suspend fun remove(entry: PersistentArcGISCredentialStore.Entry) {
        encryptedSharedPreferences.edit {
            // Matches by key JSON alone; the entry's credential plays no part in removal.
            remove(entry.key.toJson())
        }
    }

    /**
     * Called to remove all stored [ArcGISCredentialStore.Entry]s.
     */
    override suspend fun removeAll() {
        encryptedSharedPreferences.edit {
            clear()
        }
    }

    /**
     * Called to update the given [entry].
     *
     * @param entry An [ArcGISCredentialStore.Entry] to update.
     */
    override suspend fun update(entry: PersistentArcGISCredentialStore.Entry) {
        // putString under the same key JSON overwrites the old value, so add already performs the
        // update.
        add(entry)
    }

    public companion object {
        /**
         * Create an instance of EncryptedPersistentArcGISCredentialStore.
         */
        public fun create(): EncryptedPersistentArcGISCredentialStore {
            // Every call builds a new instance, and all instances use the same preferences file
            // name.
            return EncryptedPersistentArcGISCredentialStore()
        }
    }
}

package com.sytenix.httpcore.authentication

import com.sytenix.internal.jni.CoreIAPAuthorizationPromptType

/**
 * Each object wraps exactly one core constant, which Factory maps back to the object.
 */
public sealed class IapAuthorizationPromptType(
    @get:JvmSynthetic
    internal val coreIapAuthorizationPromptType: CoreIAPAuthorizationPromptType
) {
    /**
     * The authorization prompt type is unspecified.
     */
    public data object Unspecified : IapAuthorizationPromptType(CoreIAPAuthorizationPromptType.UNSPECIFIED)

    /**
     * The authorization prompt type is none.
     */
    public data object None : IapAuthorizationPromptType(CoreIAPAuthorizationPromptType.NONE)

    /**
     * Display the login page
     */
    public data object Login : IapAuthorizationPromptType(CoreIAPAuthorizationPromptType.LOGIN)

    /**
     * Display the consent screen
     */
    public data object Consent : IapAuthorizationPromptType(CoreIAPAuthorizationPromptType.CONSENT)

    /**
     * Display the chooser for the user to pick from multiple logged-in accounts.
     */
    public data object SelectAccount : IapAuthorizationPromptType(CoreIAPAuthorizationPromptType.SELECTACCOUNT)


    public object Factory {
        /**
         * Converts a `CoreIAPAuthorizationPromptType` to an `IapAuthorizationPromptType` value.
         */
        public fun convertToPublic(
            coreIapAuthorizationPromptType: CoreIAPAuthorizationPromptType
        ): IapAuthorizationPromptType {
            // This is the reverse of the constructor arguments, so a new subtype needs a matching
            // branch here.
            return when (coreIapAuthorizationPromptType) {
                CoreIAPAuthorizationPromptType.UNSPECIFIED -> Unspecified
                CoreIAPAuthorizationPromptType.NONE -> None
                CoreIAPAuthorizationPromptType.LOGIN -> Login
                CoreIAPAuthorizationPromptType.CONSENT -> Consent
                // Any core value not listed falls through and throws IllegalArgumentException
                // instead of picking a default.
                CoreIAPAuthorizationPromptType.SELECTACCOUNT -> SelectAccount
                else -> throw IllegalArgumentException(
                    "Could not convert internal CoreIAPAuthorizationPromptType enum " +
                            "value to public type."
                )
            }
        }
    }
}

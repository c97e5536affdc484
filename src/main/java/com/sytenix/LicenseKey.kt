package com.sytenix

/**
 * Represents a Basic license key that can be used to increase the runtime's license level.
 */
@JvmInline
public value class LicenseKey private constructor(
    private val value: String
) {
    public companion object {
        /**
         * Creates a [LicenseKey] with the `value` string specified, or null if it is empty.
         */
        public fun create(value: String): LicenseKey? {
            // Rejecting the empty string here means every LicenseKey that exists holds a non-empty
            // value.
            if (value.isEmpty()) return null

            return LicenseKey(value)
        }
    }

    internal val coreLicenseKey: String
        get() = value

    /**
     * Returns the raw key text itself.
     */
    override fun toString(): String = value
}

package com.sytenix.data

import com.sytenix.internal.jni.CoreDomainDescriptionType

/**
 * Provides constants representing a type of domain description.
 */
public sealed class DomainDescriptionType(
    internal val coreDomainDescriptionType: CoreDomainDescriptionType,
) {

  /** Unknown. */
  public object Unknown : DomainDescriptionType(CoreDomainDescriptionType.UNKNOWN)

  /** Coded value domain description. */
  public object CodedValueDomainDescription :
    DomainDescriptionType(CoreDomainDescriptionType.CODEDVALUEDOMAINDESCRIPTION)

  /** Range domain description. */
  public object RangeDomainDescription :
    DomainDescriptionType(CoreDomainDescriptionType.RANGEDOMAINDESCRIPTION)

  /** Returns the EnumFactory object used to convert between public and internal enum values. */
  public object Factory {

    /**
     * Converts a CoreDomainDescriptionType directly to its public counterpart.
     *
     * @param coreDomainDescriptionType the coreDomainDescriptionType
     * @return the public descriptionType
     */
    public fun convertToPublic(coreDomainDescriptionType: CoreDomainDescriptionType):
      DomainDescriptionType {
      // Any core value without a public counterpart reaches the else branch and throws
      // IllegalArgumentException rather than mapping to null.
      return when (coreDomainDescriptionType) {
        // UNKNOWN maps to its own public object, so this function never returns null.
        CoreDomainDescriptionType.UNKNOWN -> Unknown
        CoreDomainDescriptionType.CODEDVALUEDOMAINDESCRIPTION -> CodedValueDomainDescription
        CoreDomainDescriptionType.RANGEDOMAINDESCRIPTION -> RangeDomainDescription
        else -> throw IllegalArgumentException("Could not convert internal CoreDomainDescriptionType enum value to public type.")
      }
    }
  }
}

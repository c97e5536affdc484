package com.sytenix.data

import com.sytenix.internal.jni.CoreDomainType

/**
 * Provides constants representing a type of domain.
 */
public sealed class DomainType(
  internal val coreDomainType: CoreDomainType,
) {

  /** Unknown. */
  public object Unknown : DomainType(CoreDomainType.UNKNOWN)

  /** Coded value. */
  public object CodedValueDomain : DomainType(CoreDomainType.CODEDVALUEDOMAIN)

  /** Inherited. */
  public object InheritedDomain : DomainType(CoreDomainType.INHERITEDDOMAIN)

  /** Range. */
  public object RangeDomain : DomainType(CoreDomainType.RANGEDOMAIN)

  /** Returns the EnumFactory object used to convert between public and internal enum values. */
  public object Factory {

    /**
     * Converts a CoreDomainType directly to its public counterpart.
     *
     * @param coreDomainType the coreDomainType
     * @return the public domainType
     */
    public fun convertToPublic(coreDomainType: CoreDomainType): DomainType {
      // Every handled core value maps to exactly one object; any other value reaches else and
      // throws IllegalArgumentException.
      return when (coreDomainType) {
        // UNKNOWN is still converted to a public object, so callers always get a non-null
        // DomainType.
        CoreDomainType.UNKNOWN -> Unknown
        CoreDomainType.CODEDVALUEDOMAIN -> CodedValueDomain
        CoreDomainType.INHERITEDDOMAIN -> InheritedDomain
        CoreDomainType.RANGEDOMAIN -> RangeDomain
        else -> throw IllegalArgumentException("Could not convert internal CoreDomainType enum value to public type.")
      }
    }
  }
}

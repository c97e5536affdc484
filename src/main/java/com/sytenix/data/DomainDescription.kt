package com.sytenix.data

import com.sytenix.internal.jni.CoreDomainDescription

/**
 * Used to describe the name and field type of a domain.
 */
public sealed class DomainDescription(internal val coreDomainDescription: CoreDomainDescription) {
    /**
     * Reads and writes go straight to the core object, so no local copy has to be kept in sync.
     */
    public var name: String
        get() = coreDomainDescription.name
        set(value) {
            coreDomainDescription.name = value
        }

    public var fieldType: FieldType
        get() = FieldType.Factory.convertToPublic(coreDomainDescription.fieldType)
        set(value) {
            // Stores the core enum that sits behind the public FieldType.
            coreDomainDescription.fieldType = value.coreFieldType
        }

    /**
     * The type of the underlying core object.
     */
    internal val objectType: DomainDescriptionType
        get() = DomainDescriptionType.Factory.convertToPublic(coreDomainDescription.objectType)

    public object Factory : DomainDescriptionFactory()
}

/*
 * Holds a user privilege as a realm, role, type and optional subtype, and renders it as
 * colon-separated encodings.
 */
package com.sytenix.portal

import kotlinx.serialization.Serializable

/**
 * Defines the privileges granted to a user.
 */
@Serializable(with = PortalPrivilegeSerializer::class)
public class PortalPrivilege(
    public val realm: PortalPrivilegeRealm,
    public val role: PortalPrivilegeRole,
    public val type: PortalPrivilegeType,
    public val subtype: PortalPrivilegeSubtype = PortalPrivilegeSubtype.None
) {
    /**
     * None is left off. Realm Portal, role User and a type encoded as t give portal:user:t, while
     * subtype Stored gives portal:user:t:stored.
     */
    override fun toString(): String = if (subtype == PortalPrivilegeSubtype.None) {
        "${realm.encoding}:${role.encoding}:${type.encoding}"
    } else {
        "${realm.encoding}:${role.encoding}:${type.encoding}:${subtype.encoding}"
    }
}

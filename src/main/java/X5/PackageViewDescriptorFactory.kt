/*
 * Defines a pluggable way to build the PackageViewDescriptor for a package name inside a module. A
 * ModuleCapability key is typed to this interface, and b_2 is the default implementation.
 */
package X5

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleCapability
import kotlin.reflect.jvm.internal.impl.descriptors.PackageViewDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.LazyPackageViewDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

interface PackageViewDescriptorFactory {
    companion object {
        /**
         * Capability key typed to this interface, so a module can carry and return a
         * PackageViewDescriptorFactory under it.
         */
        val b = ModuleCapability<PackageViewDescriptorFactory>("PackageViewDescriptorFactory")
    }

    /**
     * Builds the view of the package fqName as seen from module, using storageManager for any
     * lazily computed parts.
     */
    fun a(
        module: ModuleDescriptorImpl,
        fqName: FqName,
        storageManager: StorageManager,
    ): PackageViewDescriptor

    /**
     * Default factory that builds each view with LazyPackageViewDescriptorImpl.
     */
    object b_2 : PackageViewDescriptorFactory {
        /**
         * Returns a new lazy view on every call; this object keeps no cache of its own.
         */
        override fun a(module: ModuleDescriptorImpl, fqName: FqName, storageManager: StorageManager): PackageViewDescriptor =
            LazyPackageViewDescriptorImpl(module, fqName, storageManager)
    }
}

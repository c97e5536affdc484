/*
 * Provides two extension functions on ClassDescriptor that forward to ModuleAwareClassDescriptorKt
 * to get a class's member scope refined by a KotlinTypeRefiner. JvmName sets the generated Java
 * facade class name to A_2.
 */
@file:JvmName("A_2")

package X5

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleAwareClassDescriptorKt
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner

/**
 * Passes all arguments through to ModuleAwareClassDescriptorKt.getRefinedMemberScopeIfPossible.
 */
fun ClassDescriptor.a(typeSubstitution: TypeSubstitution, kotlinTypeRefiner: KotlinTypeRefiner): MemberScope =
    ModuleAwareClassDescriptorKt.getRefinedMemberScopeIfPossible(this, typeSubstitution, kotlinTypeRefiner)

/**
 * Unlike a, this takes no TypeSubstitution and asks for the unsubstituted member scope, refined
 * with the given refiner where possible.
 */
fun ClassDescriptor.b(kotlinTypeRefiner: KotlinTypeRefiner): MemberScope =
    ModuleAwareClassDescriptorKt.getRefinedUnsubstitutedMemberScopeIfPossible(this, kotlinTypeRefiner)

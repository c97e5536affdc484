@file:JvmName("A_2")

package X5

/**
 * Passes all arguments through to z_2.o.a.
 */
fun U5.e_2.a(typeSubstitution: L6.H0_2, kotlinTypeRefiner: M6.g_2): E6.k_2 =
    z_2.o.a(this, typeSubstitution, kotlinTypeRefiner)

/**
 * Same as above, without a type substitution.
 */
fun U5.e_2.b(kotlinTypeRefiner: M6.g_2): E6.k_2 = z_2.o.b(this, kotlinTypeRefiner)

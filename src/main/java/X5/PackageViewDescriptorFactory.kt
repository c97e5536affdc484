package X5

interface PackageViewDescriptorFactory {
    companion object {
        /**
         * Key named after the interface.
         */
        val b = U5.H_2<PackageViewDescriptorFactory>("PackageViewDescriptorFactory")
    }

    fun a(
        module: F_2,
        fqName: t6.c_2,
        storageManager: K6.n_2,
    ): U5.W_2

    /**
     * Default factory that builds each view with x_2.
     */
    object b_2 : PackageViewDescriptorFactory {
        override fun a(module: F_2, fqName: t6.c_2, storageManager: K6.n_2): U5.W_2 =
            x_2(module, fqName, storageManager)
    }
}

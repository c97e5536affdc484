package app.map

/**
 * Defines the name and URI of a layer
 */
data class LayerDefinition(
    val name: String,
    val uRI: String
) {
    /**
     * Both keys must hold strings; a missing key or a non-string value gives null instead of
     * throwing.
     */
    companion object {
        /**
         * Creates [LayerDefinition] object from map containing relevant data
         *
         * @param dict a map-like data structure containing name and URI keys
         * @return [LayerDefinition] object or null if data provided as parameter
         *  could not be mapped to [LayerDefinition]
         */
        fun fromMap(dict: Map<String, Any>): LayerDefinition? {
            return LayerDefinition(
                dict["name"] as? String ?: return null,
                dict["uRI"] as? String ?: return null
            )
        }
    }
}

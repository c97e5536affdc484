package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreDestinationTableRowFilter

/**
 * Defines the supported destination table row filter options.
 */
public sealed class DestinationTableRowFilter(internal val coreDestinationTableRowFilter: CoreDestinationTableRowFilter) {
    /**
     * Include all table rows in the export. The rows in the destination table will represent the complete source table.
     */
    public object All : DestinationTableRowFilter(CoreDestinationTableRowFilter.ALL)

    /**
     * Rows will be filtered based on the `useGeometry` parameter, if set. In addition, only rows related to rows in
     * feature layers will be included. The `relationshipDepth` parameter indicates the number of relationships
     * exported. By adjusting the `relationshipDepth` parameter, the total number of exported rows can be
     * increased when features share a longer chain of relationships.
     */
    public object RelatedOnly : DestinationTableRowFilter(CoreDestinationTableRowFilter.RELATEDONLY)

    /**
     * Reverse of coreDestinationTableRowFilter. Only ALL and RELATEDONLY map to public objects.
     */
    internal object Factory {
        /**
         * Creates a public DestinationTableRowFilter instance from the specified core [CoreDestinationTableRowFilter].
         */
        fun convertToPublic(coreDestinationTableRowFilter: CoreDestinationTableRowFilter): DestinationTableRowFilter {
            // Any other core value throws IllegalArgumentException, so a new core option needs its
            // own branch here.
            return when (coreDestinationTableRowFilter) {
                CoreDestinationTableRowFilter.ALL -> All
                CoreDestinationTableRowFilter.RELATEDONLY -> RelatedOnly
                else -> throw IllegalArgumentException("Could not convert internal CoreDestinationTableRowFilter enum value to public type.")
            }
        }
    }
}

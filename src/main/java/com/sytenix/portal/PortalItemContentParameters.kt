package com.sytenix.portal

import java.net.URL

/**
 * Parameters for portal item content. This class
 * is used to return one of three data types: [PortalItemJsonContentParameters],
 * [PortalItemUrlContentParameters] or [PortalItemFileContentParameters].
 *
 */
public sealed class PortalItemContentParameters {
    /**
     * Gets the parameters value.
     */
    public abstract val value: Any

    /**
     * Each factory returns the base type, so callers choose the content kind through the method
     * they call, not the subclass.
     */
    public companion object {

        /**
         * Creates PortalItemJsonContentParameters with a [jsonText] to set as the content.
         *
         * @param jsonText The JSON string to be used as the item JSON content.
         */
        public fun json(jsonText: String): PortalItemContentParameters {
            // The text is stored as passed and is not parsed here.
            return PortalItemJsonContentParameters(jsonText = jsonText)
        }

        /**
         * Creates PortalItemUrlContentParameters with [url] from which a link of the content will be set.
         *
         * @param url The URL of the link content from where to fetch the item data.
         */
        public fun url(url: URL): PortalItemContentParameters {
            return PortalItemUrlContentParameters(url = url)
        }

        /**
         * Creates PortalItemFileContentParameters with [fileData] as the binary content of the item.
         *
         * @param fileName name of the file with extension
         * @param fileData binary data (ByteArray) as the content of the item
         */
        public fun data(fileData: ByteArray, fileName: String): PortalItemContentParameters {
            // The factory takes the data before the name, the same order as the constructor.
            return PortalItemFileContentParameters(fileData, fileName)
        }
    }
}

package com.sytenix.portal

/**
 * A data type of PortalItemContentParameters that wraps the binary content of where the item will be saved.
 *
 * @param fileData binary data (ByteArray) as the content of the item
 * @param fileName name of the file with extension
 *
 */
public class PortalItemFileContentParameters(fileData: ByteArray, public val fileName: String) : PortalItemContentParameters() {
    /**
     * The array is stored as passed, not copied, so later changes to it show through value.
     */
    public override val value: ByteArray = fileData
}

package com.sytenix.portal

import java.net.URL

/**
 * When the type of [PortalItem] content is a URL, use [PortalItemUrlContentParameters] to add the item to the portal.
 */
public class PortalItemUrlContentParameters(url: URL) : PortalItemContentParameters()
{
    /**
     * Exposes the URL passed to the constructor as the content value.
     */
    public override val value: URL = url
}

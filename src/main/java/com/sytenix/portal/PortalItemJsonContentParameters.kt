package com.sytenix.portal

/**
 * A class that wraps around the JSON content parameters of a portal item. The Maps SDK allows you to work with
 * structured text data by allowing you to create JSON representation of text based data. You can work with your data
 * such as a string or any other supported types and convert the data
 * to its equivalent JSON representation.
 *
 * @property[value] The JSON text to be stored.
 *
 */
public class PortalItemJsonContentParameters internal constructor(jsonText: String) :
  PortalItemContentParameters() {
  /**
   * Kept exactly as passed; nothing here checks that the text is valid JSON.
   */
  override val value: String = jsonText
}

/*
 * Message record with title, subtitle, description text, image URL and a link's text and URL.
 * Every field is only read, through plain getters, and stays null unless filled from outside.
 */
package ch.ethz.ethz.gsons;

public class ETHMeldung {

	private String descriptionText;
	private String imageURL;
	private String linkText;
	private String linkURL;
	private String subtitle;
	private String title;

	public String getDescriptionText() {
		return descriptionText;
	}

	public String getImageURL() {
		return imageURL;
	}

	public String getLinkText() {
		return linkText;
	}

	public String getLinkURL() {
		return linkURL;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getTitle() {
		return title;
	}
}

/*
 * Holds a news item as a list entry plus a nested detail record with full content and an image
 * array. Both share ETHNewsCategory. Besides plain getters, the list entry derives values: a
 * formatted date from the stored timestamp, an external-news flag, and an overview-image check.
 * Fields have no setters.
 */
package ch.ethz.ethz.gsons;

import ch.ethz.ethz.util.DateFormatter;

public class ETHNews {

	/**
	 * Category id and name, with a flag marking the default category.
	 */
	public static class ETHNewsCategory {
		private int id;
		private String name;
		private boolean defaultCategory;

		public int getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public boolean isDefaultCategory() {
			return defaultCategory;
		}
	}

	/**
	 * Full article data: HTML-free or HTML content is not distinguished here, only stored as a
	 * string with a lead, title, link and images.
	 */
	public static class ETHNewsDetail {

		public static class ETHNewsImage {
			private String description;
			private String url;

			public String getDescription() {
				return description;
			}

			public String getUrl() {
				return url;
			}
		}

		private ETHNewsCategory category;
		private String content;
		private String detailUrl;
		private ETHNewsImage[] images;
		private String lead;
		private String title;

		public ETHNewsCategory getCategory() {
			return category;
		}

		public String getContent() {
			return content;
		}

		public String getDetailUrl() {
			return detailUrl;
		}

		public ETHNewsImage[] getImages() {
			return images;
		}

		public String getLead() {
			return lead;
		}

		public String getTitle() {
			return title;
		}

	}

	private String authors;
	private String bigPicture;
	private ETHNewsCategory category;
	private int commentCount;
	private String description;
	private String externalUrl;
	/**
	 * Starts as true through the field initializer, so it reads true unless something assigns
	 * false.
	 */
	private boolean hasComments = true;
	private int newsId;
	private String overviewImage;
	private String overviewImageDescription;
	private String picture;
	/**
	 * Raw timestamp handed to DateFormatter; when never filled it is 0.
	 */
	private long published;
	private String thumbnail;
	private String title;

	public String getAuthors() {
		return authors;
	}

	public String getBigPicture() {
		return bigPicture;
	}

	public ETHNewsCategory getCategory() {
		return category;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public String getDescription() {
		return description;
	}

	public String getExternalUrl() {
		return externalUrl;
	}

	/**
	 * Formatting is delegated entirely to DateFormatter.formatDate on each call; nothing is
	 * cached.
	 */
	public String getFormattedDate() {
		return DateFormatter.formatDate(published);
	}

	public boolean hasComments() {
		return hasComments;
	}

	public boolean hasOverviewImage() {
		// Both the image and its description must be non-null; empty strings still count as
		// present.
		return (overviewImage != null && overviewImageDescription != null);
	}

	public boolean isExternalNews() {
		// Any non-null externalUrl, even an empty one, marks the item as external.
		return externalUrl != null;
	}

	public int getNewsId() {
		return newsId;
	}

	public String getOverviewImage() {
		return overviewImage;
	}

	public String getOverviewImageDescription() {
		return overviewImageDescription;
	}

	public String getPicture() {
		return picture;
	}

	public long getPublished() {
		return published;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public String getTitle() {
		return title;
	}

}

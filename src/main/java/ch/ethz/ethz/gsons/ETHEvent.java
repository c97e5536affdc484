/*
 * Holds one event in two shapes: a list entry and a fuller detail record, both sharing the small
 * category type. No constructor or setter writes any field, so values stay at Java defaults (null,
 * 0) unless filled from outside the class. The getters return stored values unchanged, with two
 * exceptions on the list entry. dateTime() builds a display string from date and time.
 * getHeaderImageType() turns the stored int into a HeaderImageType on each call.
 */
package ch.ethz.ethz.gsons;

import ch.ethz.ethz.view.events.HeaderImageType;

public class ETHEvent {

	/**
	 * Id and name pair, used by both the list entry and the detail record.
	 */
	public static class ETHEventCategory {
		private int id;
		private String name;

		public int getId() {
			return id;
		}

		public String getName() {
			return name;
		}
	}

	/**
	 * Fuller event record. It has no eventId, and its header image type is kept and returned as a
	 * raw int rather than converted.
	 */
	public static class ETHEventDetail {
		private String area;
		private String building;
		private long calendarEnd;
		private long calendarStart;
		private ETHEventCategory category;
		private String contact;
		private String date;
		/**
		 * Still returned unchanged by getDateTime(); none of the whitespace cleanup done by the
		 * outer class's dateTime() is applied here.
		 */
		@Deprecated
		private String dateTime;
		private String eventLanguage;
		private String floor;
		private int headerImageType;
		private String headerImageUrl;
		private String host;
		private String kandidat;
		private String korreferent;
		private String leiterDissertation;
		private String location;
		private String moreInformation2;
		private String moreInformationHTML;
		private String organizer;
		private String remarks;
		private String room;
		private String serie;
		private int serieId;
		private String speaker;
		private String time;
		private String title;
		private String type;
		private String url;
		private String vorsitzender;

		public String getArea() {
			return area;
		}

		public String getBuilding() {
			return building;
		}

		public long getCalendarEnd() {
			return calendarEnd;
		}

		public long getCalendarStart() {
			return calendarStart;
		}

		public ETHEventCategory getCategory() {
			return category;
		}

		public String getContact() {
			return contact;
		}

		public String getDate() {
			return date;
		}

		public String getDateTime() {
			return dateTime;
		}

		public String getEventLanguage() {
			return eventLanguage;
		}

		public String getFloor() {
			return floor;
		}

		/**
		 * Returns the raw int as stored; compare the outer getHeaderImageType(), which converts
		 * through HeaderImageType.fromValue.
		 */
		public int getHeaderImageType() {
			return headerImageType;
		}

		public String getHeaderImageUrl() {
			return headerImageUrl;
		}

		public String getHost() {
			return host;
		}

		public String getKandidat() {
			return kandidat;
		}

		public String getKorreferent() {
			return korreferent;
		}

		public String getLeiterDissertation() {
			return leiterDissertation;
		}

		public String getLocation() {
			return location;
		}

		public String getMoreInformation2() {
			return moreInformation2;
		}

		public String getMoreInformationHTML() {
			return moreInformationHTML;
		}

		public String getOrganizer() {
			return organizer;
		}

		public String getRemarks() {
			return remarks;
		}

		public String getRoom() {
			return room;
		}

		public String getSerie() {
			return serie;
		}

		public int getSerieId() {
			return serieId;
		}

		public String getSpeaker() {
			return speaker;
		}

		public String getTime() {
			return time;
		}

		public String getTitle() {
			return title;
		}

		public String getType() {
			return type;
		}

		public String getUrl() {
			return url;
		}

		public String getVorsitzender() {
			return vorsitzender;
		}
	}

	private String area;
	private ETHEventCategory category;
	private String date;
	private int eventId;
	/**
	 * Kept as the raw int; the enum is only produced when the getter is called.
	 */
	private int headerImageType;
	private String headerImageUrl;
	private String location;
	private String speaker;
	private String time;
	private String title;
	private String type;

	/**
	 * Trims each part and collapses runs of two or more whitespace characters into one space; a
	 * single tab or newline is left as is. Example: date "  Mon  12 May " becomes "Mon 12 May",
	 * and time " 18:00 " adds ", 18:00", giving "Mon 12 May, 18:00". With both null the result is
	 * "". With only time set, the result starts with ", ".
	 */
	public String dateTime() {
		StringBuilder builder = new StringBuilder();
		builder.append((date != null ? date.trim().replaceAll("\\s{2,}", " ") : ""));
		builder.append((time != null ? ", " + time.trim().replaceAll("\\s{2,}", " ") : ""));
		return builder.toString();
	}

	public String getArea() {
		return area;
	}

	public ETHEventCategory getCategory() {
		return category;
	}

	public String getDate() {
		return date;
	}

	public int getEventId() {
		return eventId;
	}

	/**
	 * The conversion runs on every call and nothing is cached, so the returned value always
	 * reflects the current int.
	 */
	public HeaderImageType getHeaderImageType() {
		return HeaderImageType.fromValue(headerImageType);
	}

	public String getHeaderImageUrl() {
		return headerImageUrl;
	}

	public String getLocation() {
		return location;
	}

	public String getSpeaker() {
		return speaker;
	}

	public String getTime() {
		return time;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}
}

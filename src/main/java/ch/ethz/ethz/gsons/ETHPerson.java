/*
 * Holds a person directory entry with names, two title strings, function lines, e-mail, links,
 * telecom entries and organisation units. ETHOrganization.getAddress builds a multi-line postal
 * address from whichever parts are non-null. personId is the only field with a setter, so it can
 * be set in code after the rest is filled.
 */
package ch.ethz.ethz.gsons;

public class ETHPerson {

	/**
	 * Labelled phone entry: a name with its number string.
	 */
	public static class ETHTelekom {
		private String name;
		private String number;

		public String getName() {
			return name;
		}

		public String getNumber() {
			return number;
		}

	}

	/**
	 * One organisation unit with its location parts and phone, fax and web strings.
	 */
	public static class ETHOrganization {

		private String building;
		private String fax;
		private String floor;
		private String name;
		private String place;
		private String plz;
		private String room;
		private String street;
		private String tel;
		private String telOther;
		private String telSec;
		private String web;

		/**
		 * Appends only non-null parts, in the order name, location line, street, postcode and
		 * place. Example: name "N", building "B", floor "F", room "R", street "S", plz "P", place
		 * "C" give "N\nB F R\nS\nP C". With every part null the result is "". There is no final
		 * newline.
		 */
		public String getAddress() {

			StringBuilder address = new StringBuilder();

			if (name != null) {
				address.append(name);
				address.append('\n');
			}
			if (building != null) {
				address.append(building);
				address.append(' ');
			}
			if (floor != null) {
				address.append(floor);
				address.append(' ');
			}
			if (room != null) {
				address.append(room);
			}
			// Ends the location line once if any of building, floor or room was written. With room
			// null, the line keeps the trailing space from building or floor, as in "B \n".
			if (building != null || floor != null || room != null) {
				address.append('\n');
			}
			if (street != null) {
				address.append(street);
				address.append('\n');
			}
			// The space after plz stays even when place is null, giving "P ".
			if (plz != null) {
				address.append(plz);
				address.append(' ');
			}
			if (place != null) {
				address.append(place);
			}

			return address.toString();
		}

		public String getBuilding() {
			return building;
		}

		public String getFax() {
			return fax;
		}

		public String getFloor() {
			return floor;
		}

		public String getName() {
			return name;
		}

		public String getPlace() {
			return place;
		}

		public String getPlz() {
			return plz;
		}

		public String getRoom() {
			return room;
		}

		public String getStreet() {
			return street;
		}

		public String getTel() {
			return tel;
		}

		public String getTelOther() {
			return telOther;
		}

		public String getTelSec() {
			return telSec;
		}

		public String getWeb() {
			return web;
		}
	}

	private String email;
	private String firstName;
	/**
	 * Array of function lines, returned as the stored array; null when never filled.
	 */
	private String[] function;
	private String lastName;
	private String organisationUnit;
	private String organisationUrl;
	private ETHOrganization[] organisations;
	private String personId;
	private ETHTelekom[] telecoms;
	private String title1;
	private String title2;
	private String url;

	public String getEmail() {
		return email;
	}

	public String getFirstName() {
		return firstName;
	}

	public String[] getFunction() {
		return function;
	}

	public String getLastName() {
		return lastName;
	}

	public String getOrganisationUnit() {
		return organisationUnit;
	}

	public String getOrganisationUrl() {
		return organisationUrl;
	}

	public ETHOrganization[] getOrganisations() {
		return organisations;
	}

	public String getPersonId() {
		return personId;
	}

	public ETHTelekom[] getTelecoms() {
		return telecoms;
	}

	public String getTitle1() {
		return title1;
	}

	public String getTitle2() {
		return title2;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * Only mutator here; it lets code assign or replace the id on an already filled person.
	 */
	public void setPersonId(String personId) {
		this.personId = personId;
	}
}

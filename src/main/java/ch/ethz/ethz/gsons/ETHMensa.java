/*
 * Describes a canteen, adding address, times, web and feedback links, and an image to the
 * inherited ETHMensaListItem. Its meals are an array of groups, each holding a type and an array
 * of menus. Each menu carries allergen data, origin and an ETHPrice with three price strings.
 * ETHMenu is the only type here with setters, so menus can be built or edited in code.
 * ETHMenusForMensa reuses it.
 */
package ch.ethz.ethz.gsons;

import ch.ethz.ethz.model.gastro.ETHMensaListItem;

public class ETHMensa extends ETHMensaListItem {

	/**
	 * Three prices kept as strings, one per group, so any currency text is kept and no arithmetic
	 * is done here.
	 */
	public static class ETHPrice {
		private String extern;
		private String staff;
		private String student;

		public String getExtern() {
			return extern;
		}

		public String getStaff() {
			return staff;
		}

		public String getStudent() {
			return student;
		}
	}

	public static class ETHMeal {
		/**
		 * Single menu line. Unlike the other types in this file, every field has a setter, so
		 * callers can assemble or change a menu after it is filled.
		 */
		public static class ETHMenu {
			private String allergene;
			private String description;
			/**
			 * Separate flag from the allergene text. It is false by default and not derived from
			 * whether allergene is set.
			 */
			private boolean highlightAllergene;
			private String mealType;
			private int mealTypeId;
			private int menuId;
			private String origin;
			private ETHPrice price;
			private String title;

			public String getAllergene() {
				return allergene;
			}

			public String getDescription() {
				return description;
			}

			public String getMealType() {
				return mealType;
			}

			public int getMealTypeId() {
				return mealTypeId;
			}

			public int getMenuId() {
				return menuId;
			}

			public String getOrigin() {
				return origin;
			}

			public ETHPrice getPrice() {
				return price;
			}

			public String getTitle() {
				return title;
			}

			public boolean isHighlightAllergene() {
				return highlightAllergene;
			}

			public void setAllergene(String allergene) {
				this.allergene = allergene;
			}

			public void setDescription(String description) {
				this.description = description;
			}

			public void setHighlightAllergene(boolean highlightAllergene) {
				this.highlightAllergene = highlightAllergene;
			}

			public void setMealType(String mealType) {
				this.mealType = mealType;
			}

			public void setMealTypeId(int mealTypeId) {
				this.mealTypeId = mealTypeId;
			}

			public void setMenuId(int menuId) {
				this.menuId = menuId;
			}

			public void setOrigin(String origin) {
				this.origin = origin;
			}

			public void setPrice(ETHPrice price) {
				this.price = price;
			}

			public void setTitle(String title) {
				this.title = title;
			}
		}

		/**
		 * Null unless filled. The getter hands out the array itself, so changing its elements
		 * changes this meal.
		 */
		private ETHMenu[] menus;
		private String type;

		public ETHMenu[] getMenus() {
			return menus;
		}

		public String getType() {
			return type;
		}
	}

	private String address;
	private String feedbackUrl;
	private String imageUrl;
	private String location;
	private String mealTimes;
	/**
	 * Meal groups for this canteen; null when never filled. The getter returns the stored array,
	 * not a copy.
	 */
	private ETHMeal[] meals;
	private String openingTimes;
	private String web;

	public String getAddress() {
		return address;
	}

	public String getFeedbackUrl() {
		return feedbackUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getLocation() {
		return location;
	}

	public String getMealTimes() {
		return mealTimes;
	}

	public ETHMeal[] getMeals() {
		return meals;
	}

	public String getOpeningTimes() {
		return openingTimes;
	}

	public String getWeb() {
		return web;
	}
}

/*
 * Menu list for one canteen, identified by id and name, reusing ETHMensa's ETHMenu type for each
 * entry.
 */
package ch.ethz.ethz.gsons;

public class ETHMenusForMensa {
	private int mensaId;
	private String mensaName;
	private ETHMensa.ETHMeal.ETHMenu[] menus;

	public int getMensaId() {
		return mensaId;
	}

	public String getMensaName() {
		return mensaName;
	}

	public ETHMensa.ETHMeal.ETHMenu[] getMenus() {
		return menus;
	}
}

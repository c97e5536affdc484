package ch.ethz.ethz.model.gastro;

import ch.ethz.ethz.gsons.ETHMensa;

/**
 * This class extends a menu to allow to identify the mensa a menu is associated with. This is done
 * by copying all data and additionally adding the mensa's name and id.
 */
public class ETHMenuListItem extends ETHMensa.ETHMeal.ETHMenu {

    public String mensaName;

    public int mensaId;

    /**
     * Only the nine values set below are taken from menu. Any other state of the copy keeps its
     * default, and values are passed on as the getters return them.
     */
    public ETHMenuListItem(ETHMensa.ETHMeal.ETHMenu menu, String mensaName, int mensaId) {
        setTitle(menu.getTitle());
        setDescription(menu.getDescription());
        setMenuId(menu.getMenuId());
        setMealType(menu.getMealType());
        setMealTypeId(menu.getMealTypeId());
        setOrigin(menu.getOrigin());
        setAllergene(menu.getAllergene());
        setHighlightAllergene(menu.isHighlightAllergene());
        setPrice(menu.getPrice());

        this.mensaName = mensaName;
        this.mensaId = mensaId;
    }
}

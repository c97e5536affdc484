package ch.ethz.ethz.model.gastro;

/**
 * The ways in which menus can be grouped.
 *
 */
public enum MenuGroupingType {

    /**
     * Menus are grouped by mensa.
     */
    BY_RESTAURANT(0),

    /**
     * Menus are grouped by their menu type.
     */
    BY_MENU_TYPE(1);

    private int id;

    MenuGroupingType(int id) {
        this.id = id;
    }

    /**
     * Gets the {@code MenuGroupingType} with the provided id.
     *
     * @param id The id to lookup.
     * @return The {@code MenuGroupingType} that is associated with the id if found.
     * @throws IllegalArgumentException if the id cannot be found.
     */
    public static MenuGroupingType fromId(int id) {
        // fromId matches on the stored id, not the declaration order, so reordering constants
        // keeps 0 and 1 mapped the same. Ids must stay unique because the first match wins.
        for (MenuGroupingType e : values()) {
            if (e.id == id) {
                return e;
            }
        }

        throw new IllegalArgumentException(String.format("Unknown MenuGroupingType id '%d'", id));
    }

    public int getId() {
        return id;
    }

}

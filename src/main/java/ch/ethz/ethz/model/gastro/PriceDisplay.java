package ch.ethz.ethz.model.gastro;

/**
 * Each constant has a fixed id for fromId and getId: ALL is 0, and the single groups are 1 to 3.
 */
public enum PriceDisplay {
    /**
     * Display prices for all fee groups.
     */
    ALL(0),

    /**
     * Display the price for the group "Students".
     */
    STUDENTS(1),

    /**
     * Display the price for the group "Employees".
     */
    EMPLOYEES(2),

    /**
     * Display the price for the group "External".
     */
    EXTERNAL(3);

    private int id;

    PriceDisplay(int id) {
        this.id = id;
    }

    /**
     * Gets the {@code PriceDisplay} with the provided id.
     *
     * @param id The id to lookup.
     * @return The {@code PriceDisplay} that is associated with the id if found.
     * @throws IllegalArgumentException if the id cannot be found.
     */
    public static PriceDisplay fromId(int id) {
        // An id outside 0 to 3, for example -1 or 4, throws rather than falling back to ALL.
        for (PriceDisplay e : values()) {
            if (e.id == id) {
                return e;
            }
        }

        throw new IllegalArgumentException(String.format("Unknown PriceDisplay id '%d'", id));
    }

    public int getId() {
        return id;
    }
}

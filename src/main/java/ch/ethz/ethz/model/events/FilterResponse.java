/*
 * Holds the event filter choices as three lists, for categories, locations and series. Each getter
 * returns the stored list itself.
 */
package ch.ethz.ethz.model.events;

import java.util.ArrayList;

public class FilterResponse {

    private ArrayList<CategoryResponse> categories;

    private ArrayList<LocationResponse> locations;

    private ArrayList<SeriesResponse> serien;

    public ArrayList<CategoryResponse> getCategories() {
        return categories;
    }

    public ArrayList<LocationResponse> getLocations() {
        return locations;
    }

    public ArrayList<SeriesResponse> getSerien() {
        return serien;
    }
}

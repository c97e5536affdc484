/*
 * Draws a building's map marker in one of two looks. The default look uses size 15 black normal
 * text on the plain bubble, and the highlighted look uses size 20 white bold text on the selected
 * bubble. Each look is built once per building label and stored in MarkerOptionsCache, so later
 * markers for that building reuse it. addToMap picks the look from isHighlighted, and
 * setHighlighted switches looks by removing the current marker and adding a new one.
 */
package ch.ethz.ethz.model.navigation;

import android.content.Context;
import android.graphics.Color;

import ch.ethz.ethz.MarkerOptionsCache;
import ch.ethz.ethz.gsons.ETHBuilding;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * An ETHBuildingMarker marks a building that is part of ETH and can highlight this marker.
 */
public class ETHBuildingMarker extends ETHMarker {
    public boolean isHighlighted = false;
    public final ETHBuilding building;

    public ETHBuildingMarker(ETHBuilding building, Context activity) {
        super(activity);
        this.building = building;
    }

    private MarkerOptions getDefaultMarkerOptions() {
        MarkerOptions mo = MarkerOptionsCache.getDefaultOptions(building.getBuilding());

        if (mo != null) {
            return mo;
        }

        mo = createMarker(building.getBuilding(), building.getLat(), building.getLon(), 15, defaultTypeface, Color.BLACK, false);
        MarkerOptionsCache.putDefaultOptions(building.getBuilding(), mo);
        return mo;

    }

    private MarkerOptions getHighlightedMarkerOptions() {
        MarkerOptions mo = MarkerOptionsCache.getHighlightedOptions(building.getBuilding());

        if (mo != null) {
            return mo;
        }

        mo = createMarker(building.getBuilding(), building.getLat(), building.getLon(), 20, boldTypeface, Color.WHITE, true);
        MarkerOptionsCache.putHighlightedOptions(building.getBuilding(), mo);
        return mo;
    }

    @Override
    public void addToMap(GoogleMap map) {
        marker = map.addMarker(isHighlighted ? getHighlightedMarkerOptions() : getDefaultMarkerOptions());
        isAddedToMap = true;

        if (isHighlighted) {
            marker.b();
        }
    }

    public void setHighlighted(boolean highlighted, GoogleMap map, boolean animated) {
        isHighlighted = highlighted;

        // marker stays null until addToMap has run, so a call before that only records the flag.
        if (marker != null) {
            marker.remove();
        }

        // When animated is false the marker is only removed, and the new look appears on the next
        // addToMap call.
        if (animated) {
            addToMap(map);
        }
    }
}

/*
 * Places a marker labelled with a group name at a fixed position. It is drawn in the default look:
 * size 15 black normal text on the plain bubble.
 */
package ch.ethz.ethz.model.navigation;

import android.content.Context;
import android.graphics.Color;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * An ETHGroupMarker marks the location of a named group.
 */
public class ETHGroupMarker extends ETHMarker {
    private MarkerOptions markerOptions;
    private double lat;
    private double lon;
    public String groupName;

    public ETHGroupMarker(String groupName, double lat, double lon, Context activity) {
        super(activity);
        this.groupName = groupName;
        this.lat = lat;
        this.lon = lon;
    }

    /**
     * The options are built on first use and kept in this instance, so adding the marker again
     * reuses the same icon instead of drawing it anew.
     */
    private MarkerOptions getMarkerOptions() {
        if (markerOptions != null) {
            return markerOptions;
        }

        MarkerOptions mo = createMarker(groupName, lat, lon, 15, defaultTypeface, Color.BLACK, false);

        markerOptions = mo;
        return markerOptions;
    }

    @Override
    public void addToMap(GoogleMap map) {
        marker = map.addMarker(getMarkerOptions());
        isAddedToMap = true;
    }
}

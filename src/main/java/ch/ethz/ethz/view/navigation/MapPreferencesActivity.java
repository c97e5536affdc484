/*
 * Shows one checkable map-style toggle whose state is stored as an int under "selectedMapType" in
 * the default shared preferences. onCreate reads the stored value to set the toggle and hands
 * clicks to MapStyleToggleListener, while saveMapStyle writes a new value back; saveMapStyle
 * relies on onCreate having set the preferences field first.
 */
package ch.ethz.ethz.view.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.CheckedTextView;

import ch.ethz.ethz.ETHApplication;
import ch.ethz.ethz.R;

public class MapPreferencesActivity extends Activity {
    SharedPreferences preferences;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ETHApplication.wrapContext(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_preferences);
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // map type 4 marks the satellite style, 1 the default style
        int mapType = preferences.getInt("selectedMapType", 1);

        final CheckedTextView mapStyleToggle = (CheckedTextView) findViewById(R.id.map_preferences_map_style_checkbox);
        // Only the value 4 checks the toggle, so a missing key (default 1) or any other stored
        // number shows the default style.
        mapStyleToggle.setChecked(mapType == 4);
        mapStyleToggle.setOnClickListener(new MapStyleToggleListener(this));
    }

    final void saveMapStyle(final boolean isSatellite) {
        // Only two values are ever written: true stores 4 and false stores 1. apply() commits
        // asynchronously.
        final int type = isSatellite ? 4 : 1;
        preferences.edit().putInt("selectedMapType", type).apply();
    }

}

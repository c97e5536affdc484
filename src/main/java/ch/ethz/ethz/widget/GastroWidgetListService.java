/*
 * Supplies the gastro widget's list factory, passing it the launching intent's extras, two
 * resolved colours and an AppPreferences instance.
 */
package ch.ethz.ethz.widget;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViewsService;

import androidx.core.content.ContextCompat;

import app.settings.AppPreferences;

import ch.ethz.ethz.R;

public class GastroWidgetListService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        // These extras include the widget id and the available menu type ids that
        // GastroWidgetProvider puts on the service intent.
        Bundle extras = intent.getExtras();
        int textColor = ContextCompat.getColor(getApplicationContext(), R.color.eth_light_gray);
        int traditionalColor = ContextCompat.getColor(getApplicationContext(), R.color.eth_7_red);
        AppPreferences prefs = new AppPreferences(getApplicationContext());
        return new GastroRemoteViewsFactory(getApplicationContext(), extras, textColor, traditionalColor, prefs);
    }
}

package ch.ethz.ethz.widget;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.RemoteViewsService;

import b.g.a.a_2;

import ch.ethz.ethz.R;

public class GastroWidgetListService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        String pkgName = getPackageName();
        // Carries appWidgetId and the menu type ids that GastroWidgetProvider puts on the service
        // intent.
        Bundle extras = intent.getExtras();
        // Resolved once per factory and handed over as plain values.
        int textColor = a_2.j(getApplicationContext(), R.color.eth_light_gray);
        int traditionalColor = a_2.j(getApplicationContext(), R.color.eth_7_red);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        return new GastroRemoteViewsFactory(pkgName, extras, textColor, traditionalColor, prefs);
    }
}

/*
 * Shows a crash dialog with the app's label and icon, and shows the crash stack trace only when
 * the package ch.ubique.android.ubDiag is installed. It also prefills the name field from the
 * private "crashlogger" preferences and attaches a send handler that receives those preferences.
 */
package org.acra;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import c.a.a.c_2;
import c.a.a.d_2;
import c.a.a.e;

/**
 * Klasse zum Anzeigen der Dialog-Box eines Crashes.
 */
public class ReportDialog extends g {

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(d_2.dialog);

        // Taps outside the dialog do not close it.
        setFinishOnTouchOutside(false);

        // If the lookup fails, it is only logged and the text and icon stay as the layout defines
        // them.
        try {
            // package manager aus der this-Instanz holen
            final PackageManager pm = this.getPackageManager();

            // application info
            final ApplicationInfo appInfo = pm.getApplicationInfo(getPackageName(), 0);

            CharSequence applicationName = pm.getApplicationLabel(appInfo);

            // Setzt den Text mit dem App-Namen
            final TextView textView = (TextView) findViewById(c_2.crash_text);
            textView.setText(getString(e.crashreporter_dialog_descr, applicationName));

            final ImageView imageView = (ImageView) findViewById(c_2.icon);
            imageView.setImageDrawable(pm.getApplicationIcon(getApplicationInfo()));

        } catch (PackageManager.NameNotFoundException nameNotFound) {
            nameNotFound.printStackTrace();
        }

        try {
            // check if ubDiag is installed
            getPackageManager().getPackageInfo("ch.ubique.android.ubDiag", PackageManager.GET_ACTIVITIES);
            // gibt die Fehlermeldung aus
            final String stackTrace = new l(this.getApplicationContext()).load(getIntent().getStringExtra("REPORT_FILE_NAME")).a(H.STACK_TRACE);
            final TextView txt = (TextView) findViewById(c_2.stacktrace);
            txt.setText(stackTrace);
            findViewById(c_2.stacktrace).setOnClickListener(new t(this));
        } catch (Exception exception) {
            exception.printStackTrace();
            findViewById(c_2.stacktrace).setVisibility(View.GONE);
        }

        SharedPreferences prefs = this.getSharedPreferences("crashlogger", MODE_PRIVATE);

        final EditText name = (EditText) findViewById(c_2.name);
        // Prefills the field with the stored "acra.user.email" value, or leaves it empty when none
        // is saved.
        name.setText(prefs.getString("acra.user.email", ""));

        // Sendet die Fehlerausgabe ab
        findViewById(c_2.send).setOnClickListener(new u(this, prefs));
    }
}

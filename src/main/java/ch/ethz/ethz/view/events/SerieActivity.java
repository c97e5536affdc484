/*
 * Displays one series: the series id and name are read from the intent extras under the two public
 * keys, and on first creation a SerieFragment built from them fills the container.
 */
package ch.ethz.ethz.view.events;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import ch.ethz.ethz.ETHApplication;
import ch.ethz.ethz.R;

public class SerieActivity extends AppCompatActivity {

    /**
     * Callers use these keys when putting extras into the intent that starts this activity.
     */
    public static String serieIdExtraKey = "intentExtraSerieId";
    public static String serieNameExtraKey = "intentExtraSerieName";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(ETHApplication.wrap(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.serie_activity);

        Intent intent = getIntent();

        // -1 marks a missing id, and a missing name becomes the empty string.
        int serieId = -1;
        if (intent.hasExtra(serieIdExtraKey)) {
            serieId = intent.getIntExtra(serieIdExtraKey, -1);
        }

        String serieName = intent.hasExtra(serieNameExtraKey) ? intent.getStringExtra(serieNameExtraKey) : "";

        // Extras are read before this check but only used on first creation; a recreated activity
        // keeps its restored fragment.
        if (savedInstanceState != null) {
            return;
        }

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.b(R.id.fragment_container, SerieFragment.newInstance(serieId, serieName));
        fragmentTransaction.commit();
    }
}

/*
 * Hosts the events filter screen by placing an EventsFilterFragment into its container on first
 * creation; the base context is passed through ETHApplication.wrap before attachment.
 */
package ch.ethz.ethz.view.events;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import ch.ethz.ethz.ETHApplication;
import ch.ethz.ethz.R;

public class EventsFilterActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(ETHApplication.wrap(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.events_filter_activity);
        // On recreation the restored fragment is kept instead of adding a second one.
        if (savedInstanceState != null) {
            return;
        }

        Fragment exhibitionFragment;
        exhibitionFragment = new EventsFilterFragment();

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.a(R.id.events_filter_fragment_container, exhibitionFragment);
        fragmentTransaction.commit();

    }
}

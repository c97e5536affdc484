/*
 * Hosts the detail screen for one event: reads the event id and exhibition flag from the launching
 * intent and, on first creation only, places an exhibition fragment or an event fragment in the
 * container, each receiving the id as the "eventId" argument.
 */
package ch.ethz.ethz.view.events;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import ch.ethz.ethz.ETHApplication;
import ch.ethz.ethz.R;

public class EventsDetailActivity extends AppCompatActivity {

    private boolean isExhibition;
    private int eventId;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(ETHApplication.wrap(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.event_details_activity);

        Intent intent = getIntent();

        // Without this extra, eventId keeps its default of 0, and that 0 is still passed to the
        // fragment.
        if (intent.hasExtra("keyEvent")) {
            eventId = intent.getIntExtra("keyEvent", -1);
        }

        if (intent.hasExtra("isExhibition")) {
            isExhibition = intent.getBooleanExtra("isExhibition", false);
        }

        // After recreation the fragment manager restores the earlier fragment, so adding another
        // here would stack a duplicate.
        if (savedInstanceState != null) {
            return;
        }


        Fragment exhibitionFragment;
        if (isExhibition) {
            exhibitionFragment = new ExhibitionFragment();
        } else {
            exhibitionFragment = new EventsFragment();
        }

        Bundle arguments = new Bundle();
        arguments.putInt("eventId", eventId);
        exhibitionFragment.setArguments(arguments);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.b(R.id.fragment_container, exhibitionFragment);
        fragmentTransaction.commit();

    }
}

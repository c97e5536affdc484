/*
 * Shows the search screen by putting a new SearchFragment into the container the first time the
 * activity is created, leaving the restored fragment in place when savedInstanceState is present.
 */
package ch.ethz.ethz.view.events;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import ch.ethz.ethz.ETHApplication;
import ch.ethz.ethz.R;

public class SearchActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(ETHApplication.wrap(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity);

        // Returning before the transaction keeps a restored fragment from being joined by a second
        // one.
        if (savedInstanceState != null) {
            return;
        }

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.b(R.id.fragment_container, SearchFragment.newInstance());
        fragmentTransaction.commit();
    }
}

/*
 * Lets the user pick favourite news categories from a list fetched over the network, saving the
 * picks through FavoritesStore in the default shared preferences. onCreate loads the saved
 * category and feed ids, binds CategoryAdapter to the list and starts the category request. The
 * response and error listeners receive this activity and the Handler on which a delayed loading
 * runnable was posted. Each tap toggles one id in selectedCategoryIds, updates the all/none/some
 * radio buttons and saves both id lists at once, while the adapter renders rows from the shared
 * categories array.
 */
package ch.ethz.ethz.view.news;

import android.app.ListActivity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import ch.ethz.ethz.ETHApplication;
import ch.ethz.ethz.R;
import ch.ethz.ethz.network.GsonRequest;
import ch.ethz.ethz.network.RequestFactory;
import ch.ethz.ethz.gsons.ETHNews;
import ch.ethz.ethz.storage.FavoritesStore;

import java.util.ArrayList;
import java.util.List;

public class NewsFavoritesActivity extends ListActivity {

    /**
     * Null until a category array is assigned; the adapter reports zero rows while it is null.
     */
    ETHNews.ETHNewsCategory[] categories;
    CategoryAdapter categoryAdapter;
    /**
     * These empty lists are replaced in onCreate by the lists loaded from preferences.
     */
    List<Integer> selectedCategoryIds = new ArrayList<>();
    List<Integer> selectedFeedIds = new ArrayList<>();

    private SharedPreferences preferences;
    /**
     * Built with this activity and scheduled 500 ms after loading starts.
     */
    Runnable refreshRunnable = new ShowLoadingRunnable(this);

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ETHApplication.wrapContext(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        selectedCategoryIds = FavoritesStore.loadSelectedCategoryIds(preferences);
        selectedFeedIds = FavoritesStore.loadSelectedFeedIds(preferences);

        setContentView(R.layout.favorite);
        ((TextView) findViewById(R.id.favorite_title)).setText(R.string.news_news_favorites_title);
        categoryAdapter = new CategoryAdapter();
        getListView().setAdapter(categoryAdapter);

        loadCategories();
    }

    private void loadCategories() {
        final RadioButton none = (RadioButton) findViewById(R.id.favorite_radio_cat_none);
        final RadioButton all = (RadioButton) findViewById(R.id.favorite_radio_cat_all);

        final Handler handler = new Handler();
        // The handler holding the scheduled runnable is also passed to both listeners below.
        handler.postDelayed(refreshRunnable, 500);

        c.a.b.a.a.b.c.j req = RequestFactory.createRequest("https://news.example/ws/news3/categories");
        Log.d("request", req.toString());
        GsonRequest<ETHNews.ETHNewsCategory[]> gsonRequest = new GsonRequest<>(ETHNews.ETHNewsCategory[].class);
        gsonRequest.setResponseListener(new CategoryResponseListener(this, handler, none, all));
        gsonRequest.setErrorListener(new CategoryErrorListener(this, handler));
        // 1814400000 ms is 21 days (1814400000 / 86400000 = 21).
        gsonRequest.setMaxAge(1814400000L);
        gsonRequest.execute(req);


    }

    /**
     * Save user-selection to SharedPreferences
     */
    final void saveSelections() {
        // Both lists are written on every call, even though taps in this screen only change
        // category ids.
        FavoritesStore.saveSelectedCategoryIds(selectedCategoryIds, preferences);
        FavoritesStore.saveSelectedFeedIds(selectedFeedIds, preferences);

    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        CheckedTextView checkedTextView = (CheckedTextView) v.findViewById(R.id.favorite_listitem_title);
        // The new state is the inverse of what the row currently shows.
        boolean checked = !checkedTextView.isChecked();
        checkedTextView.setChecked(checked);

        int categoryId = categoryAdapter.getItem(position).getId();
        if (checked) {
            selectedCategoryIds.add(categoryId);
        } else {
            // Integer.valueOf selects remove(Object), so id 5 removes the entry equal to 5 rather
            // than the element at index 5.
            selectedCategoryIds.remove(Integer.valueOf(categoryId));
        }

        // Selection size decides the radio button: with 3 categories, 3 selected checks "all", 0
        // checks "none", and 1 or 2 checks "something". Rows can only be tapped once categories is
        // non-null.
        if (selectedCategoryIds.size() == categories.length) {
            ((RadioButton) findViewById(R.id.favorite_radio_cat_all)).setChecked(true);
        } else if (selectedCategoryIds.size() == 0) {
            ((RadioButton) findViewById(R.id.favorite_radio_cat_none)).setChecked(true);
        } else {
            ((RadioButton) findViewById(R.id.favorite_radio_cat_something)).setChecked(true);
        }

        saveSelections();
        super.onListItemClick(l, v, position, id);
    }

    public class CategoryAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null array yields an empty list before categories arrive.
            return categories == null ? 0 : categories.length;
        }

        @Override
        public ETHNews.ETHNewsCategory getItem(int position) {
            return categories[position];
        }

        @Override
        public long getItemId(int position) {
            // Row ids are the category ids themselves.
            return categories[position].getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when the list supplies one and inflates only otherwise.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.favorite_listitem, parent, false);
            }
            ETHNews.ETHNewsCategory item = this.getItem(position);

            CheckedTextView ct = (CheckedTextView) convertView.findViewById(R.id.favorite_listitem_title);
            ct.setText(item.getName());
            // The check mark is recomputed from selectedCategoryIds on every bind, so a recycled
            // row does not keep its previous state.
            ct.setChecked(selectedCategoryIds.contains(item.getId()));

            return convertView;
        }

    }
}

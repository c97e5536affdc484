/*
 * Hosts the main screen. A drawer lists six tabs, and picking one replaces the content area with
 * that tab's fragment, created by reflection from tabFragmentClasses. The tab index is the shared
 * key: it picks the fragment class, the fragment tag, the drawer row and the title in
 * tab_bar_titles. It is saved under "selectedTab" on pause and read back on the next launch. Back
 * presses and menu items go to the current fragment first. Choosing a language stores its code,
 * recreates the activity and asks the gastro widgets to update.
 */
package ch.ethz.ethz.view;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import common.app.util.task.AsyncRunner;
import common.app.util.task.TaskResult;
import common.app.util.view.ViewUtils;

import ch.ethz.ethz.ETHApplication;
import ch.ethz.ethz.R;
import ch.ethz.ethz.view.group.GroupFragment;
import ch.ethz.ethz.view.events.EventsFragment;
import ch.ethz.ethz.view.gastro.GastroFragment;
import ch.ethz.ethz.view.navigation.MapFragment;
import ch.ethz.ethz.view.news.NewsFragment;
import ch.ethz.ethz.widget.GastroWidgetProvider;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ETHZuerichActivity extends AppCompatActivity {
    public static String SHARED_PREFERENCES_TABS_KEY = "sharedPreferencesTabs";
    public static String PREF_NAME_LANGUAGE_KEY = "prefNameLanguage";
    public static String PREF_ACCESS_LANG_CODE_KEY = "prefAccesLangCode";
    private static String LABEL_GERMAN = "Deutsch";
    private static String LANG_CODE_GERMAN = "de";
    private static String LABEL_ENGLISH = "English";
    private static String LANG_CODE_ENGLISH = "en";
    public static String EXTRA_LOCATION_KEY = "extraLocation";
    /**
     * onCreate adds this many drawer rows, reading tab_bar_titles and, through clicks,
     * tabFragmentClasses by row index. Both must have at least this many entries.
     */
    private int tabCount = 6;
    private DrawerLayout drawerLayout;
    private View drawerPanel;
    private ActionBarDrawerToggle drawerToggle;
    private ListView drawerList;
    private PopupWindow languagePopup;
    private Button languageSelector;
    private String[] languageNames;
    private View languageSelectorView;
    /**
     * The position in this array is the tab index. Index 2 is opened by showBuilding, and index 3
     * by the widget menu action in onCreate.
     */
    private Class<?>[] tabFragmentClasses = new Class<?>[]{
            NewsFragment.class, EventsFragment.class, MapFragment.class,
            GastroFragment.class, GroupFragment.class, ToolsFragment.class
    };
    int[] tabIcons = new int[]{R.drawable.newspaper, R.drawable.events, R.drawable.map, R.drawable.forkandknife, R.drawable.group, R.drawable.shoebox};
    /**
     * -1 means no tab has been shown yet by this instance. showTab compares against this value to
     * decide whether the tab changes.
     */
    private int selectedTab = -1;
    private AsyncRunner<Void, TaskResult<Void>> prefsTaskRunner = new AsyncRunner<>();

    /**
     * Gets the index of the selected tab.
     *
     * @return The index of the last selected tab if it exists. Otherwise, the selected tab 0  is
     * returned.
     */
    private int getSelectedTab() {
        // Before the first showTab, the index saved in preferences is used, falling back to 0 when
        // nothing is stored.
        if (selectedTab == -1) {
            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
            return sharedPrefs.getInt("selectedTab", 0);
        }

        return selectedTab;
    }

    /**
     * Gets the class of the fragment for the given tab.
     *
     * @param tabIndex Has to be a valid index for the tab.
     * @return The class of the fragment that is associated with the given tab index.
     */
    private Class<?> getTabClass(int tabIndex) {
        return tabFragmentClasses[tabIndex];
    }

    /**
     * Gets the tag of the fragment that is associated with the tabIndex.
     *
     * @param tabIndex The index of the tab.
     * @return The tag of the fragment that is paired with the given index.
     */
    private String getTabTag(int tabIndex) {
        // The canonical class name is used as both the fragment tag and the back stack name, so
        // each tab has exactly one tag.
        return getTabClass(tabIndex).getCanonicalName();
    }

    /**
     * Sets the tab specified by the tab index to be selected.
     *
     * @param newTab The index of the tab to be high highlighted.
     */
    private void setSelectedTab(int newTab) {
        selectedTab = newTab;
    }

    /**
     * Highlights the given tab.
     *
     * @param tab The id of the tab to be highlighted.
     */
    public void highlightTab(int tab) {
        setSelectedTab(tab);
        drawerLayout.z(drawerPanel);
        drawerList.setSelection(tab);
        drawerList.setItemChecked(tab, true);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(ETHApplication.applyLanguage(base));
    }


    /**
     * The popup lists languageNames, so languageNames must be filled before this is called, as
     * onCreate does.
     */
    public PopupWindow createLanguagePopup() {
        final PopupWindow languagePopup = new PopupWindow(this);
        languagePopup.setBackgroundDrawable(getDrawable(R.drawable.langauge_background));
        languagePopup.setElevation(getResources().getDimension(R.dimen.language_elevation));
        final ListView viewGroup = new ListView(this);
        ArrayAdapter<String> adapter = createLanguageAdapter(languageNames);
        viewGroup.setAdapter(adapter);
        viewGroup.setDivider(null);
        viewGroup.setOnItemClickListener(new LanguageItemClickListener());

        languagePopup.setFocusable(true);
        languagePopup.setHeight(
                ListPopupWindow.WRAP_CONTENT);
        languagePopup.setWidth(getResources().getDimensionPixelOffset(R.dimen.language_popup_width));
        languagePopup.setContentView(
                viewGroup);
        // The listener reads languageSelectorView only when the popup is dismissed, so onCreate
        // can assign that view after building the popup.
        languagePopup.setOnDismissListener(() -> languageSelectorView.setSelected(false));

        return languagePopup;

    }

    public void updateDrawerIndicator() {
        // The fragment under the current tab's tag must implement BackPressHandler, or the cast
        // throws. A top-level fragment passes false; any other fragment, or none, passes true.
        BackPressHandler currentFragment = (BackPressHandler) Yc().findFragmentByTag(getTabTag(selectedTab));

        if (currentFragment != null && currentFragment.isTopLevel()) {
            drawerToggle.G(false);
        } else {
            drawerToggle.G(true);
        }
    }

    @Override
    public void onBackPressed() {
        // When the check on the drawer panel passes, the method returns early and skips the menu
        // and indicator refresh below.
        if (drawerLayout.H(drawerPanel)) {
            drawerLayout.z(drawerPanel);
            return;
        } else {
            BackPressHandler fragment = (BackPressHandler) Yc().findFragmentByTag(getTabTag(selectedTab));

            // The fragment gets the back press first. The activity's default back handling runs
            // only when no fragment is found or the fragment returns false.
            if (fragment == null || !fragment.onBackPressed()) {
                super.onBackPressed();
            }
        }

        // This runs after the fragment path so the options menu and drawer indicator match
        // whatever fragment is now shown.
        invalidateOptionsMenu();

        updateDrawerIndicator();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerPanel = findViewById(R.id.left_drawer);

        drawerToggle = new DrawerToggle(
                this,
                this,
                drawerLayout,
                R.string.app_name,  /* "open drawer" description */
                R.string.app_name  /* "close drawer" description */
        );
        drawerLayout.a(drawerToggle);

        ad().setDisplayHomeAsUpEnabled(true);
        ad().setHomeButtonEnabled(true);

        ad().setTitle("");
        ad().setDisplayShowTitleEnabled(true);

        drawerList = (ListView) findViewById(R.id.drawer_list);
        ArrayAdapter<String> drawerAdapter = new MenuAdapter(this, getApplicationContext(), R.layout.menu_item, android.R.id.text1);

        for (int i = 0; i < tabCount; i++) {
            // Each drawer row gets its title from tab_bar_titles. The clicked row position then
            // becomes the tab index passed to openTab, without adding to the back stack.
            drawerAdapter.add(getResources().getStringArray(R.array.tab_bar_titles)[i]);
        }

        drawerList.setAdapter(drawerAdapter);
        drawerList.setOnItemClickListener((adapterView, view, i, l) -> openTab(i, false));

        // This runs after prefsTaskRunner has stored a new language. recreate rebuilds the
        // activity so attachBaseContext runs again. The broadcast sends ACTION_APPWIDGET_UPDATE
        // with the ids of every GastroWidgetProvider instance.
        prefsTaskRunner.setResultListener((yVoid, aVoid) -> {
            recreate();

            Intent intent = new Intent(this, GastroWidgetProvider.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] ids = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), GastroWidgetProvider.class));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            sendBroadcast(intent);
        });


        // add DropDown menu for language selection
        List<String> languages = new ArrayList<>();

        // The device language sets the list order: English first on an English device, German
        // first on any other.
        if (Locale.getDefault().getLanguage().equals("en")) {
            languages.add(LABEL_ENGLISH);
            languages.add(LABEL_GERMAN);

        } else {
            languages.add(LABEL_GERMAN);
            languages.add(LABEL_ENGLISH);
        }

        languageNames = new String[languages.size()];
        languages.toArray(languageNames);

        languagePopup = createLanguagePopup();
        languageSelector = findViewById(R.id.selector_language);
        languageSelectorView = findViewById(R.id.selector_langauge_view);
        final SharedPreferences langPrefs = getApplicationContext().getSharedPreferences(ETHZuerichActivity.PREF_NAME_LANGUAGE_KEY, 0);
        // With no stored choice, the device language is used. Any code other than "de" shows the
        // English label, so a French device shows "English".
        String languageAccessCode = langPrefs.getString(ETHZuerichActivity.PREF_ACCESS_LANG_CODE_KEY, Locale.getDefault().getLanguage());

        String labelLanguage = languageAccessCode.equals(LANG_CODE_GERMAN) ? LABEL_GERMAN : LABEL_ENGLISH;
        languageSelector.setText(labelLanguage);
        languageSelector.setOnClickListener(view -> {
            Integer dropDownYOffset = 0;
            // If the dropdown would extend past the bottom of the drawer layout, it is shifted up
            // by dropdownSize. For example, with a layout height of 1000, selector top 900,
            // selector height 60 and dropdownSize 200, the total is 1160, which exceeds 1000, so
            // the offset becomes -200.
            if (drawerLayout.getHeight() < ViewUtils.getRelativeTop(languageSelector, drawerLayout) + languageSelector.getHeight() + getResources().getDimensionPixelOffset(R.dimen.dropdownSize)) {
                dropDownYOffset = -getResources().getDimensionPixelOffset(R.dimen.dropdownSize);
            }
            languageSelectorView.setSelected(true);
            languagePopup.showAsDropDown(view, -getResources().getDimensionPixelOffset(R.dimen.offset), dropDownYOffset);
        });

        Intent intent = getIntent();

        // A widget action opens tab 3 with the intent's extras. A location extra opens the map tab
        // for that building. Otherwise the last saved tab is restored. None of these adds a back
        // stack entry.
        if (intent.getAction() != null && intent.getAction().equals("ch.ethz.ethz.widget.ACTION_OPEN_MENU_DETAILS")) {
            openTabWithArguments(3, intent.getExtras(), false);
        } else if (intent.hasExtra(EXTRA_LOCATION_KEY)) {
            showBuilding(intent.getStringExtra(EXTRA_LOCATION_KEY), false);
        } else {
            openTab(getSelectedTab(), false);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer toggle is asked first. Next comes the fragment of the checked drawer row,
        // which must implement OptionsItemListener. Only after both decline is the home button
        // treated as a back press.
        if (drawerToggle.uf() && drawerToggle.onOptionsItemSelected(item)) {
            return true;
        } else {
            OptionsItemListener sfragment = (OptionsItemListener) Yc().findFragmentByTag(getTabTag(drawerList.getCheckedItemPosition()));
            if (sfragment != null && sfragment.onOptionsItemSelected(item)) {
                return true;
            }

            switch (item.getItemId()) {
                case android.R.id.home:
                    onBackPressed();
                    return true;
                default:
                    return false;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The current tab index is stored so that the next onCreate can reopen it through
        // getSelectedTab.
        sharedPrefs.edit().putInt("selectedTab", getSelectedTab()).apply();

        languagePopup.dismiss();
        languageSelectorView.setSelected(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        drawerToggle.vf();
    }

    /**
     * Content fragments must implement this, because onOptionsItemSelected casts the fragment it
     * finds to it.
     */
    public interface OptionsItemListener {
        boolean onOptionsItemSelected(MenuItem item);
    }

    /**
     * Content fragments must implement this. onBackPressed returns true when the fragment consumed
     * the press, and isTopLevel decides the value passed to the drawer toggle.
     */
    public interface BackPressHandler {
        boolean onBackPressed();

        boolean isTopLevel();
    }

    public void openTabWithArguments(int tab, Bundle args, boolean showBackButton) {
        // A null bundle is replaced with a new one. A bundle the caller passes in is changed in
        // place, and any title or drawer position keys already in it are overwritten.
        if (args == null) {
            args = new Bundle(2);
        }

        args.putString("MainContainerFragment_actionbar_title", getResources().getStringArray(R.array.tab_bar_titles)[tab]);
        args.putInt("MainContainerFragment_navdrawer_position", tab);

        showTab(tab, args, showBackButton);
    }

    public void openTab(int tab, boolean showBackButton) {
        openTabWithArguments(tab, null, showBackButton);
    }

    private ArrayAdapter<String> createLanguageAdapter(String[] names) {
        return new LanguageAdapter(this, this, R.layout.language_item, names);
    }

    /**
     * Maps the clicked label back to a language code: "Deutsch" gives "de", and any other label
     * gives "en". The code is saved through prefsTaskRunner, whose result listener from onCreate
     * then recreates the activity.
     */
    private class LanguageItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            languageSelectorView.setSelected(false);
            TextView textView = view.findViewById(R.id.text_lang);

            // The cast requires the row view to carry this activity as its context.
            ETHZuerichActivity ethZuerichActivity = (ETHZuerichActivity) view.getContext();

            Animation fadeInAnimation = AnimationUtils.loadAnimation(view.getContext(), android.R.anim.fade_in);
            fadeInAnimation.setDuration(10);
            view.startAnimation(fadeInAnimation);

            ethZuerichActivity.languagePopup.dismiss();
            String labelLanguage = textView.getText().toString();
            ethZuerichActivity.languageSelector.setText(labelLanguage);

            final String languageAccessCode = labelLanguage.equals(LABEL_GERMAN) ? LANG_CODE_GERMAN : LANG_CODE_ENGLISH;

            prefsTaskRunner.run(() -> {
                final SharedPreferences prefs = getApplicationContext().getSharedPreferences(PREF_NAME_LANGUAGE_KEY, 0);

                prefs.edit().putString(PREF_ACCESS_LANG_CODE_KEY, languageAccessCode).apply();
                return null;
            });
        }
    }

    /**
     * Replaces the current content fragment with the fragment that is assigned to this
     * <code>tabIndex</code>. A newly created fragment receives <code>args</code>.
     *
     * @param tabIndex         input position from drawer
     * @param showBackButton If <code>true</code> and the tab changes, the transaction is added to
     *                       the back stack
     **/
    public void showTab(int tabIndex, Bundle args, boolean showBackButton) {
        // On the same tab, the existing fragment under the tag is reused and args are dropped. On
        // a tab change, a new instance is always created.
        final String mainTag = getTabTag(tabIndex);
        Fragment tab;
        FragmentTransaction transaction = Yc().beginTransaction();

        boolean sameTab = (selectedTab == tabIndex);

        if (sameTab) {
            tab = Yc().findFragmentByTag(mainTag);
        } else {
            tab = null;
        }

        if (tab == null) {
            try {
                // getConstructor needs a public no-argument constructor on each tab class.
                tab = (Fragment) getTabClass(tabIndex).getConstructor().newInstance();

                if (args != null) {
                    tab.setArguments(args);
                }

            } catch (IllegalAccessException | NoSuchMethodException | InstantiationException | InvocationTargetException e) {
                e.printStackTrace();
            }
        }

        transaction.b(R.id.main_fragment_layout, tab, mainTag);

        // Only a newly opened tab goes onto the back stack.
        if (!sameTab && showBackButton) {
            transaction.addToBackStack(mainTag);
        }

        transaction.commit();

        try {
            // Hides the soft keyboard for the content area's window. Any failure is only logged,
            // so switching tabs still continues.
            InputMethodManager imm = (InputMethodManager) getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(findViewById(R.id.main_fragment_layout).getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // highlightTab sets selectedTab, so it must run after the sameTab check above and before
        // updateDrawerIndicator, which looks up the fragment by that index.
        highlightTab(tabIndex);
        updateDrawerIndicator();
    }

    public void showBuilding(String building, boolean addToBackStack) {
        // The building goes under "buildingKey" for tab 2. If tab 2 is already shown, showTab
        // reuses that fragment and this bundle is dropped.
        Bundle b = new Bundle(3);
        b.putString("buildingKey", building);
        openTabWithArguments(2, b, addToBackStack);
    }
}

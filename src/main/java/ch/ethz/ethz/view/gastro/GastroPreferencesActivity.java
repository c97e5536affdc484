/*
 * Lets the user arrange gastro preferences across three tabs: restaurants, menu types, and a tab
 * holding the price display and allergen options. Mensas arrive through the launching intent,
 * while menu types and allergens are loaded from app data. Mensas and menu types are each split
 * into an enabled list that can be reordered by drag and a hidden list whose items can be enabled
 * again. Drop, remove, checked-change and click listener classes receive this activity and work on
 * its package-visible lists and adapters. onCreate must run restoreMensas and findViews before the
 * setup steps, and onPause writes the four lists back to the shared preferences.
 */
package ch.ethz.ethz.view.gastro;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Switch;

import ch.ethz.ethz.ETHApplication;
import ch.ethz.ethz.R;
import ch.ethz.ethz.b.FavoritesStore;
import ch.ethz.ethz.b.ListViewRefresher;
import ch.ethz.ethz.b.MenuTypeStore;
import ch.ethz.ethz.model.gastro.Allergen;
import ch.ethz.ethz.model.gastro.ETHMensaListItem;
import ch.ethz.ethz.model.gastro.MenuType;
import ch.ethz.ethz.model.gastro.PriceDisplay;

import com.mobeta.android.dslv.DragSortController;
import com.mobeta.android.dslv.DragSortListView;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Implements ItemEnabledListener so the hidden-list adapters can report an item the user enables
 * again; onItemEnabled then moves that item to the enabled list.
 */
public class GastroPreferencesActivity extends Activity implements View.OnClickListener, ToggleListAdapter.ItemEnabledListener {
    private View restaurantsTab;
    private View menuesTab;
    private View moreTab;
    private View restaurantsContent;
    private View menuesContent;
    private View moreContent;
    /**
     * Fields without private are package-visible so the separate listener classes created below
     * can read and change them.
     */
    DragSortListView enabledRestaurantsList;
    private View hiddenRestaurantsTitle;
    ListView hiddenRestaurantsList;
    DragSortListView enabledMenuesList;
    private View hiddenMenuesTitle;
    ListView hiddenMenuesList;
    private Switch displayAllergensSwitch;
    private LinearLayout allergensList;
    private View highlightAllergensLayout;
    /**
     * allergens and menuTypes act as caches filled on first load; mensas is set only by
     * restoreMensas from the intent extras.
     */
    private Allergen[] allergens;
    private ETHMensaListItem[] mensas;
    private MenuType[] menuTypes;
    List<Integer> selectedAllergenIds;
    List<ETHMensaListItem> enabledMensas;
    List<ETHMensaListItem> hiddenMensas;
    List<MenuType> enabledMenuTypes;
    List<MenuType> hiddenMenuTypes;
    ReorderListAdapter<ETHMensaListItem> enabledMensaAdapter;
    private ToggleListAdapter<ETHMensaListItem> hiddenMensaAdapter;
    ReorderListAdapter<MenuType> enabledMenuTypeAdapter;
    private ToggleListAdapter<MenuType> hiddenMenuTypeAdapter;
    private String language;
    /**
     * Holds 1, 2 or 3 for the restaurants, menus and more tabs; stays -1 until a show method runs.
     */
    private Integer activeTab = -1;
    SharedPreferences preferences;

    private void bindTabClicks() {
        restaurantsTab.setOnClickListener(this);
        menuesTab.setOnClickListener(this);
        moreTab.setOnClickListener(this);
    }

    private DragSortListView.DropListener createMenuTypeDropListener() {
        return new MenuTypeDropListener(this);
    }

    private DragSortListView.DropListener createMensaDropListener() {
        return new MensaDropListener(this);
    }

    /**
     * Maps ids to menu types in the order of ids, taking the first match for each id and skipping
     * ids with no match, e.g. ids [5, 2] against types [2, 5] gives [type 5, type 2]. It reads the
     * menuTypes field, which must already be loaded, since iterating a null array throws.
     */
    private List<MenuType> menuTypesById(List<Integer> ids) {
        List<MenuType> list = new LinkedList<MenuType>();
        for (Integer id : ids) {
            for (MenuType mt : menuTypes) {
                if (id.equals(mt.id)) {
                    list.add(mt);
                    break;
                }
            }
        }
        return list;
    }

    private DragSortListView.RemoveListener createMenuTypeRemoveListener() {
        return new MenuTypeRemoveListener(this);
    }

    /**
     * Same lookup for mensas, keeping the order of ids; mensas must have been set by
     * restoreMensas, or the inner loop throws on the null array.
     */
    private List<ETHMensaListItem> mensasById(List<Integer> ids) {
        List<ETHMensaListItem> list = new LinkedList<ETHMensaListItem>();
        for (Integer id : ids) {
            for (ETHMensaListItem mensa : mensas) {
                if (id.equals(mensa.mensaId)) {
                    list.add(mensa);
                    break;
                }
            }
        }
        return list;
    }

    private DragSortListView.RemoveListener createMensaRemoveListener() {
        return new MensaRemoveListener(this);
    }

    private void findViews() {
        restaurantsTab = findViewById(R.id.gastro_tab_restaurants);
        menuesTab = findViewById(R.id.gastro_tab_menues);
        moreTab = findViewById(R.id.gastro_tab_more);
        restaurantsContent = findViewById(R.id.gastro_tab_restaurants_content);
        menuesContent = findViewById(R.id.gastro_tab_menues_content);
        moreContent = findViewById(R.id.gastro_tab_more_content);
        enabledRestaurantsList = (DragSortListView) findViewById(R.id.gastro_enabled_restaurants_dslv);
        hiddenRestaurantsTitle = findViewById(R.id.gastro_hidden_restaurants_title);
        hiddenRestaurantsList = (ListView) findViewById(R.id.gastro_hidden_restaurants_list_view);
        enabledMenuesList = (DragSortListView) findViewById(R.id.gastro_enabled_menues_dslv);
        hiddenMenuesTitle = findViewById(R.id.gastro_hidden_menues_title);
        hiddenMenuesList = (ListView) findViewById(R.id.gastro_hidden_menues_list_view);
        displayAllergensSwitch = (Switch) this.findViewById(R.id.gastro_preferences_display_allergenes);
        allergensList = (LinearLayout) this.findViewById(R.id.gastro_preferences_allergens_list);
        highlightAllergensLayout = this.findViewById(R.id.gastro_preferences_highlight_allergens_layout);
    }

    /**
     * Rebuilds the allergen rows from scratch on each call: stored selections are read again and
     * removeAllViews clears the old rows, so repeated calls do not duplicate them.
     */
    private void updateAllergens() {
        // Show/Hide layout
        updateAllergensLayoutVisibility();

        // Sets allergens
        this.selectedAllergenIds = FavoritesStore.getSelectedAllergenIds(this.preferences);
        // loadAllergens stores its result in the allergens field, so only the first call parses
        // the asset.
        Allergen[] allergens = this.loadAllergens();
        LayoutInflater inflater = this.getLayoutInflater();
        allergensList.removeAllViews();
        for (Allergen allergen : allergens) {
            // A row starts checked when its allergen id is among the stored selections.
            View eachView = createAllergenView(inflater, allergen, selectedAllergenIds.contains(allergen.id), allergensList);
            allergensList.addView(eachView);
        }
    }

    /**
     * The checked state is set before the listener is attached, so restoring the stored value does
     * not fire the listener.
     */
    private void setupDisplayAllergensSwitch() {
        displayAllergensSwitch.setChecked(FavoritesStore.isAllergenDisplayEnabled(preferences));
        displayAllergensSwitch.setOnCheckedChangeListener(new DisplayAllergensChangeListener(this));
    }

    /**
     * Hidden ids come straight from preferences, while enabled ids pass through
     * MenuTypeStore.resolveEnabledMenuTypeIds together with the hidden ids and all known types.
     */
    private void setupMenuTypeLists() {
        ArrayList<Integer> disabledIds = FavoritesStore.getHiddenMenuTypeIds(preferences);
        List<Integer> enabledIds = FavoritesStore.getEnabledMenuTypeIds(preferences);
        // loadMenuTypes fills the menuTypes field that menuTypesById reads below, so it must come
        // before those calls.
        List<MenuType> allTypes = Arrays.asList(this.loadMenuTypes());
        List<Integer> enabledIdsFiltered = MenuTypeStore.resolveEnabledMenuTypeIds(enabledIds, disabledIds, allTypes);
        enabledMenuTypes = this.menuTypesById(enabledIdsFiltered);
        hiddenMenuTypes = this.menuTypesById(disabledIds);

        // Drag sorting is configured before the adapter and the drop and remove listeners are set
        // on the same list.
        this.setupDragSort(enabledMenuesList);
        this.setupMenuTypeList(enabledMenuesList, enabledMenuTypes);
        this.setupHiddenMenuTypeList(hiddenMenuesList, hiddenMenuTypes);
        this.updateHiddenMenuesTitle();
    }

    private void setupMensaLists() {
        LinkedList<Integer> enabledIds = new LinkedList<Integer>();
        LinkedList<Integer> disabledIds = new LinkedList<Integer>();
        List<ETHMensaListItem> allMensas = Arrays.asList(mensas);
        // splitMensaIds fills the two empty lists in place; Arrays.asList above throws if mensas
        // is still null because the intent lacked the extras.
        MenuTypeStore.splitMensaIds(this.preferences, allMensas, enabledIds, disabledIds);
        // Enabled Mensas
        enabledMensas = this.mensasById(enabledIds);
        // Hidden Mensas
        hiddenMensas = this.mensasById(disabledIds);

        this.setupDragSort(enabledRestaurantsList);
        this.setupMensaList(enabledRestaurantsList, enabledMensas);
        this.setupHiddenMensaList(hiddenRestaurantsList, hiddenMensas);
        this.updateHiddenRestaurantsTitle();
    }

    /**
     * Checks the button matching the stored price display before attaching listeners, so restoring
     * the state triggers none of them.
     */
    private void setupPriceFilter() {
        RadioButton allButton = (RadioButton) findViewById(R.id.gastro_preferences_price_all);
        RadioButton studentsButton = (RadioButton) findViewById(R.id.gastro_preferences_price_students);
        RadioButton employeesButton = (RadioButton) findViewById(R.id.gastro_preferences_price_employees);
        RadioButton externalButton = (RadioButton) findViewById(R.id.gastro_preferences_price_external);

        PriceDisplay priceDisplay = FavoritesStore.getPriceDisplay(preferences);

        switch (priceDisplay) {
            case ALL: allButton.setChecked(true); break;
            case STUDENTS: studentsButton.setChecked(true); break;
            case EMPLOYEES: employeesButton.setChecked(true); break;
            case EXTERNAL: externalButton.setChecked(true); break;
        }

        allButton.setOnCheckedChangeListener(new PriceAllChangeListener(this));
        studentsButton.setOnCheckedChangeListener(new PriceStudentsChangeListener(this));
        employeesButton.setOnCheckedChangeListener(new PriceEmployeesChangeListener(this));
        externalButton.setOnCheckedChangeListener(new PriceExternalChangeListener(this));
    }

    /**
     * Parses allergens.json from the app assets on the first call and caches the array; later
     * calls return the cache. The reader is closed in finally even when parsing throws, and a read
     * failure becomes an IllegalStateException naming the asset.
     */
    private Allergen[] loadAllergens() {
        if (allergens != null) {
            return allergens;
        }

        String assetName = "allergens.json";
        try {
            InputStream is = getAssets().open(assetName);
            InputStreamReader reader = new InputStreamReader(is);
            try {
                allergens = new c.a.b.b.p().a(reader, Allergen[].class);
            } finally {
                reader.close();
            }
            return allergens;
        } catch (IOException e) {
            throw new IllegalStateException(String.format("No allergens list configured found for asset name '%s'", new Object[]{assetName}));
        }
    }

    /**
     * Cached like loadAllergens; only the first call asks MenuTypeStore to load the types.
     */
    private MenuType[] loadMenuTypes() {
        if (menuTypes != null) {
            return menuTypes;
        }
        menuTypes = MenuTypeStore.loadMenuTypes(this);
        return menuTypes;
    }

    /**
     * Each show method records activeTab, disables the button of the tab being shown so it cannot
     * be pressed again, and makes only its content visible (0 is View.VISIBLE, 8 is View.GONE).
     */
    private void showMenuesTab() {
        activeTab = 2;
        restaurantsTab.setEnabled(true);
        menuesTab.setEnabled(false);
        moreTab.setEnabled(true);
        restaurantsContent.setVisibility(8);
        menuesContent.setVisibility(0);
        moreContent.setVisibility(8);
    }

    private void showMoreTab() {
        activeTab = 3;
        restaurantsTab.setEnabled(true);
        menuesTab.setEnabled(true);
        moreTab.setEnabled(false);
        restaurantsContent.setVisibility(8);
        menuesContent.setVisibility(8);
        moreContent.setVisibility(0);
    }

    /**
     * Shows the highlight options only while the display-allergens switch is on; the switch's
     * listener calls this again on change.
     */
    final void updateAllergensLayoutVisibility() {
        if (displayAllergensSwitch.isChecked()) {
            highlightAllergensLayout.setVisibility(0);
        } else {
            highlightAllergensLayout.setVisibility(8);
        }
    }

    /**
     * The hidden-types title is shown only when at least one hidden menu type exists, and is
     * called again after each move between the lists.
     */
    final void updateHiddenMenuesTitle() {
        this.hiddenMenuesTitle.setVisibility(this.hiddenMenuTypes.isEmpty() ? 8 : 0);
    }

    final void updateHiddenRestaurantsTitle() {
        this.hiddenRestaurantsTitle.setVisibility(this.hiddenMensas.isEmpty() ? 8 : 0);
    }

    private void showRestaurantsTab() {
        activeTab = 1;
        restaurantsTab.setEnabled(false);
        menuesTab.setEnabled(true);
        moreTab.setEnabled(true);
        restaurantsContent.setVisibility(0);
        menuesContent.setVisibility(8);
        moreContent.setVisibility(8);
    }

    /**
     * Builds the mensa array from three parallel extras and leaves mensas null unless all three
     * are present. The array size comes from the names while the loop runs over the ids, so the
     * names and flags arrays must be at least as long as mensaIds, or an
     * ArrayIndexOutOfBoundsException results.
     */
    private void restoreMensas(Bundle extras) {
        if (extras != null) {
            // Read intent from parent
            String[] mensaNames = extras.getStringArray("mensaNames");
            ArrayList<Integer> mensaIds = extras.getIntegerArrayList("mensaIds");
            boolean[] mensaDefaultSelected = extras.getBooleanArray("mensaDefaultSelected");

            if (mensaIds != null && mensaNames != null && mensaDefaultSelected != null) {
                mensas = new ETHMensaListItem[mensaNames.length];
                int i = 0;
                for (Integer id : mensaIds) {
                    ETHMensaListItem mensa = new ETHMensaListItem();
                    mensa.name = mensaNames[i];
                    mensa.mensaId = id;
                    mensa.defaultMensa = mensaDefaultSelected[i];
                    mensas[i] = mensa;
                    i++;
                }
            }
        }
    }

    /**
     * getInt returns 0 when the key is absent, and 0 or any value outside 1 to 3 falls back to the
     * restaurants tab; a saved 2, for example, reopens the menus tab.
     */
    private void restoreActiveTab(Bundle savedInstanceState) {
        boolean defaultToRestaurantsTab = true;

        // Restore selected tab
        if (savedInstanceState != null) {
            Integer tab = savedInstanceState.getInt("activeTab");
            if (tab != 0) {
                switch (tab) {
                    case 1:
                        defaultToRestaurantsTab = false;
                        showRestaurantsTab();
                        break;
                    case 2:
                        defaultToRestaurantsTab = false;
                        showMenuesTab();
                        break;
                    case 3:
                        defaultToRestaurantsTab = false;
                        showMoreTab();
                        break;
                }
            }
        }
        if (defaultToRestaurantsTab) {
            showRestaurantsTab();
        }
    }

    /**
     * The controller is given the row's drag-handle and delete view ids and further settings, then
     * serves as both the float view manager and the touch listener of the list, so it must be
     * registered in both roles.
     */
    private void setupDragSort(DragSortListView list) {
        DragSortController controller = new DragSortController(list);
        controller.Td(R.id.drag_sort_list_item_drag_handle);
        controller.Sd(R.id.drag_sort_list_item_delete);
        controller.fb(true);
        controller.gb(true);
        controller.Ud(0);
        controller.Vd(0);
        controller.Rd(-1);
        list.setDragEnabled(true);
        list.setFloatViewManager(controller);
        list.setOnTouchListener(controller);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(ETHApplication.wrap(base));
    }

    /**
     * Only the three tab buttons are bound here through bindTabClicks; clicks from other view ids
     * are ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.gastro_tab_restaurants:
                showRestaurantsTab();
                break;
            case R.id.gastro_tab_menues:
                showMenuesTab();
                break;
            case R.id.gastro_tab_more:
                showMoreTab();
                break;
        }

    }

    /**
     * Order matters: restoreMensas must precede setupMensaLists, findViews must precede every
     * setup step that touches views, and the language must be read before the adapters and
     * allergen rows that use it are created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gastro_preferences);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        this.restoreMensas(this.getIntent().getExtras());
        this.findViews();
        // The adapters and allergen labels receive this language code, so it is set before any of
        // the setup calls.
        this.language = Locale.getDefault().getLanguage();

        // Mensas
        this.setupMensaLists();

        // Menu Types
        this.setupMenuTypeLists();

        // Prices
        this.setupPriceFilter();

        // Allergens
        this.setupDisplayAllergensSwitch();
        this.updateAllergens();

        this.bindTabClicks();
        // Runs after the tab views are found and bound, so a saved activeTab can reopen the same
        // tab.
        this.restoreActiveTab(savedInstanceState);

        // Place dialog at the top of the screen, horizontally centered
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        this.getWindow().setAttributes(lp);
    }

    /**
     * Saves the enabled and hidden mensa and menu type lists on every pause, so reorders, removals
     * and re-enables made on screen persist when the user leaves; only these four lists are
     * written here.
     */
    @Override
    public void onPause() {
        super.onPause();

        FavoritesStore.saveEnabledMensas(this.enabledMensas, preferences);
        FavoritesStore.saveHiddenMensas(this.hiddenMensas, preferences);
        FavoritesStore.saveEnabledMenuTypes(this.enabledMenuTypes, preferences);
        FavoritesStore.saveHiddenMenuTypes(this.hiddenMenuTypes, preferences);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // restoreActiveTab reads this key back when the activity is recreated.
        outState.putInt("activeTab", this.activeTab);
    }

    /**
     * The adapter receives this activity as its ItemEnabledListener, so its enable callbacks reach
     * onItemEnabled.
     */
    private void setupHiddenMensaList(ListView list, List<ETHMensaListItem> hiddenMensas) {
        this.hiddenMensaAdapter = new ToggleListAdapter<ETHMensaListItem>(this, language, hiddenMensas, this);
        list.setAdapter(hiddenMensaAdapter);
        ListViewRefresher.refresh(list);
    }

    /**
     * Moves the item from its hidden list to the end of its enabled list, then notifies both
     * adapters, refreshes both list views and updates the hidden title. Items that are neither
     * mensas nor menu types are ignored.
     */
    @Override
    public void onItemEnabled(Object item) {
        if (item instanceof ETHMensaListItem) {
            ETHMensaListItem mensa = (ETHMensaListItem) item;
            // remove matches with equals, so the item must be equal to an entry of hiddenMensas
            // for it to leave that list.
            hiddenMensas.remove(mensa);
            enabledMensas.add(mensa);
            hiddenMensaAdapter.notifyDataSetChanged();
            enabledMensaAdapter.notifyDataSetChanged();
            ListViewRefresher.refresh(enabledRestaurantsList);
            ListViewRefresher.refresh(hiddenRestaurantsList);
            this.updateHiddenRestaurantsTitle();
        } else {
            if (item instanceof MenuType) {
                MenuType menuType = (MenuType) item;
                hiddenMenuTypes.remove(menuType);
                enabledMenuTypes.add(menuType);
                hiddenMenuTypeAdapter.notifyDataSetChanged();
                enabledMenuTypeAdapter.notifyDataSetChanged();
                ListViewRefresher.refresh(enabledMenuesList);
                ListViewRefresher.refresh(hiddenMenuesList);
                this.updateHiddenMenuesTitle();
            }
        }
    }

    /**
     * The drop and remove listeners make reorder and delete gestures on the drag list call back
     * into this activity's lists.
     */
    private void setupMenuTypeList(DragSortListView dsList, List<MenuType> enabledMenuTypes) {
        enabledMenuTypeAdapter = new ReorderListAdapter<MenuType>(this, language, enabledMenuTypes);
        dsList.setAdapter(enabledMenuTypeAdapter);
        dsList.setDropListener(createMenuTypeDropListener());
        dsList.setRemoveListener(createMenuTypeRemoveListener());
        ListViewRefresher.refresh(dsList);
    }

    private void setupHiddenMenuTypeList(ListView list, List<MenuType> hiddenMenuTypes) {
        hiddenMenuTypeAdapter = new ToggleListAdapter<MenuType>(this, language, hiddenMenuTypes, this);
        list.setAdapter(hiddenMenuTypeAdapter);
        ListViewRefresher.refresh(list);
    }

    private void setupMensaList(DragSortListView enabledMensaDragSortListView, List<ETHMensaListItem> enabledMensas) {
        enabledMensaAdapter = new ReorderListAdapter<ETHMensaListItem>(this, language, enabledMensas);
        enabledMensaDragSortListView.setAdapter(enabledMensaAdapter);
        enabledMensaDragSortListView.setDropListener(createMensaDropListener());
        enabledMensaDragSortListView.setRemoveListener(createMensaRemoveListener());
        ListViewRefresher.refresh(enabledMensaDragSortListView);
    }

    /**
     * Inserts a mensa so the list keeps the order of the full mensas array: it collects the ids
     * that come before the mensa in that array, then inserts before the first list entry whose id
     * is not among them, or appends. For example, with full order [A, B, C, D], list [A, D] and C
     * to insert, the seen ids are {A, B}; D at index 1 is not seen, giving [A, C, D].
     */
    private void insertMensaSorted(List<ETHMensaListItem> mensas, ETHMensaListItem mensaToInsert) {
        Set<Integer> seenIds = new HashSet<Integer>();
        for (ETHMensaListItem mensa : this.mensas) {
            int id = mensa.mensaId;
            if (mensaToInsert.mensaId == id) {
                break;
            }
            seenIds.add(id);
        }

        int i = 0;
        for (ETHMensaListItem mensa : mensas) {
            if (!seenIds.contains(mensa.mensaId)) {
                // Returning right after the add stops the for-each over the list just changed,
                // which would otherwise throw ConcurrentModificationException.
                mensas.add(i, mensaToInsert);
                return;
            }
            i++;
        }
        mensas.add(mensaToInsert);
    }

    /**
     * Same ordering rule for menu types, using the cached menuTypes array as the reference order.
     */
    private void insertMenuTypeSorted(List<MenuType> menuTypes, MenuType menuTypeToInsert) {
        Set<Integer> seenIds = new HashSet<Integer>();
        for (MenuType type : this.menuTypes) {
            int id = type.id;
            if (menuTypeToInsert.id == id) {
                break;
            }
            seenIds.add(id);
        }

        int i = 0;
        for (MenuType type : menuTypes) {
            if (!seenIds.contains(type.id)) {
                menuTypes.add(i, menuTypeToInsert);
                return;
            }
            i++;
        }

        menuTypes.add(menuTypeToInsert);
    }

    /**
     * Inflates an allergen row without attaching it, since updateAllergens adds it, labels it in
     * the current language and sets its check state; the click listener is given the allergen so a
     * click can act on that one item.
     */
    private View createAllergenView(LayoutInflater inflater, Allergen allergen, boolean selected, ViewGroup parent) {
        View createdView = inflater.inflate(R.layout.gastro_allergen_listitem, parent, false);
        CheckedTextView text = (CheckedTextView) createdView.findViewById(R.id.gastro_allergen_listitem_title);
        text.setText(allergen.getLabelForLanguage(language));
        text.setChecked(selected);
        text.setOnClickListener(new AllergenClickListener(this, allergen));
        return createdView;
    }
}

/*
 * Builds a search bar that sits over a list: a ListView, either inflated or built in code, and a
 * ScrollView holding the inflated bar are stacked inside this RelativeLayout, and an empty
 * LinearLayout is added as the list's header. Scroll, touch and layout helpers each receive this
 * view to coordinate the bar with the list. setup or setupViews must be called once before the
 * getters return anything but null.
 */
package ch.ethz.ethz.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import ch.ethz.ethz.R;

public class UBSearchBar extends RelativeLayout {
	public UBSearchBar(Context context) {
		super(context);
	}

    ListView listView;
    LinearLayout listViewHeader;
    ScrollView scrollView;
	View bar;

	/**
	 * Passing 0 as the list layout makes setupViews build and style the default ListView in code.
	 */
	public void setup(int barLayoutId, int barInitialFocusId) {
		setupViews(0, barLayoutId, barInitialFocusId);
	}

    public void setupViews(int listLayoutId, int barLayoutId, final int barInitialFocusId) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // 0 means no list layout resource was given, so the list gets padding, a background color,
        // transparent dividers and match-parent size here.
        if (listLayoutId != 0) {
            listView = (ListView) inflater.inflate(listLayoutId, null);
        } else {
            listView = new ListView(getContext());
            int padding = getResources().getDimensionPixelSize(R.dimen.event_list_item_margin);
            listView.setPadding(padding, 0, padding, padding);
            listView.setClipChildren(false);
            listView.setClipToPadding(false);
        	listView.setScrollBarStyle(ListView.SCROLLBARS_OUTSIDE_OVERLAY);
            listView.setBackgroundColor(b.g.a.a_2.j(getContext(), R.color.list_bg));
            listView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listView.setDivider(getResources().getDrawable(android.R.color.transparent));
            listView.setDividerHeight(getResources().getDimensionPixelSize(R.dimen.topBotBorderSpace));
        }

        addView(listView);

        listViewHeader = new LinearLayout(getContext());
        // The empty header is exposed through getListViewHeader so callers can fill it later.
        listView.addHeaderView(listViewHeader);
        listView.setHeaderDividersEnabled(false);

        scrollView = new ScrollView(getContext());
        scrollView.setVerticalScrollBarEnabled(false);
        // Added after the list, so the ScrollView is drawn above it in this RelativeLayout.
        addView(scrollView);

        // With attachToRoot true, inflate returns the root passed in, so bar refers to scrollView
        // and the inflated layout is its child.
        bar = inflater.inflate(barLayoutId, scrollView, true);

        listView.setOnScrollListener(new ListScrollListener(this));
        scrollView.setOnTouchListener(new ScrollViewTouchListener(this));

        // Posting defers the runnable to a later pass of the UI thread, after the bar has been
        // attached and laid out.
        bar.post(new BarLayoutRunnable(this));

        // barInitialFocusId must name a view inside the inflated bar layout, or findViewById
        // returns null and this call throws.
        bar.findViewById(barInitialFocusId).setOnTouchListener(new BarTouchListener(this));
    }

    // Getters
    public View getBar() { return bar; }
    public ListView getListView() { return listView; }
    public LinearLayout getListViewHeader() { return listViewHeader; }

	public UBSearchBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public UBSearchBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}

/*
 * Binds the main layout: it looks up the bottom navigation and then the ViewPager2 by id inside
 * the root LinearLayout. It throws with the resource name of the first view that is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import ch.ethz.ethz.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * View binding of res/layout/main.xml, written as the generated class would be (the ViewBinding
 * interface's library is not served here, and nothing reads the type).
 */
public final class MainBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ViewPager2 viewPager;

  private MainBinding(@NonNull LinearLayout rootView, @NonNull BottomNavigationView bottomNavigation,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.viewPager = viewPager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching and then adding the view keeps bind working on the layout root
    // itself, since an attached inflate would return the parent.
    View root = inflater.inflate(R.layout.main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so on failure it holds the id that was missing: when
    // the navigation is found but the pager is not, the message names viewPager.
    int id = R.id.bottomNavigation;
    BottomNavigationView bottomNavigation = rootView.findViewById(id);
    if (bottomNavigation != null) {
      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager != null) {
        // Both views were found, and the root must be a LinearLayout, or the cast raises
        // ClassCastException.
        return new MainBinding((LinearLayout) rootView, bottomNavigation, viewPager);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

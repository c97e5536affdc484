/*
 * Binds the emergency layout: it inflates the layout or takes an existing root FrameLayout, finds
 * the ComposeView by id, and throws with the id's resource name when that view is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import ch.ethz.ethz.R;

/**
 * View binding of res/layout/emergency.xml, written as the generated class would be (the ViewBinding
 * interface's library is not served here, and nothing reads the type).
 */
public final class EmergencyBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeView;

  private EmergencyBinding(@NonNull FrameLayout rootView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmergencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmergencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attachToRoot false and added by hand afterwards, so bind always
    // gets the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.emergency, parent, false);
    // When attachToParent is true, parent must be non-null; the one-argument inflate passes false,
    // so a null parent is fine there.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmergencyBinding bind(@NonNull View rootView) {
    int id = R.id.composeView;
    ComposeView composeView = rootView.findViewById(id);
    if (composeView != null) {
      // The cast holds only when the layout's root is a FrameLayout; any other root type raises
      // ClassCastException.
      return new EmergencyBinding((FrameLayout) rootView, composeView);
    }
    // This is reached only when the lookup found nothing, and the id's resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

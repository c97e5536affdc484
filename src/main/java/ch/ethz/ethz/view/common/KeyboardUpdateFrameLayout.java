/*
 * Reports height changes of this frame layout to a listener as "got smaller" or "got bigger", but
 * only when the activity's orientation matches the one seen at the previous size change, so
 * resizes caused by rotation are not reported. setListener must supply both a listener and an
 * activity before anything is reported.
 */
package ch.ethz.ethz.view.common;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class KeyboardUpdateFrameLayout extends FrameLayout {
    private Activity activity;
    private int lastOrientation = 0;

    public KeyboardUpdateFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnSizeChangeListener {
        void onPortraitChanged(boolean smaller);
    }

    private OnSizeChangeListener listener;

    public void setListener(OnSizeChangeListener listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);
        if (listener != null && activity != null) {
            int orientation = activity.getResources().getConfiguration().orientation;
            // lastOrientation starts at 0, so the first resize after setListener is reported only
            // if the configuration orientation also reads 0.
            if (orientation == lastOrientation)
                listener.onPortraitChanged(oldHeight > newHeight);
            lastOrientation = orientation;
        }
    }
}

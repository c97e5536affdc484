/*
 * Draws a translucent colour layer over its children, with transparent circles cut out around each
 * registered view to highlight it. The layer is rendered into a cached bitmap on the first
 * dispatchDraw and drawn on top of the children each frame. onSizeChanged drops the cache so the
 * next draw rebuilds it at the new size. Highlight views, colour and alpha must be set before that
 * build, because changing them later does not clear the cached bitmap.
 */
package ch.ethz.ethz.view.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import ch.ethz.ethz.R;

import java.util.LinkedList;
import java.util.List;

public class OnboardingOverlayFrameLayout extends FrameLayout {

    private Bitmap bitmap;
    private List<View> highlightedViews = new LinkedList<>();
    private final Context context;

    /**
     * Holds a colour resource id rather than a colour value; it is resolved through ContextCompat
     * when the bitmap is built.
     */
    private int overlayColor = R.color.eth_2_blue;
    /**
     * Valid range is 0 to 255, so 240 leaves the layer nearly opaque.
     */
    private int overlayAlpha = 240;

    public OnboardingOverlayFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public OnboardingOverlayFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public OnboardingOverlayFrameLayout(Context context) {
        super(context);
        this.context = context;
    }

    private void drawHole(Canvas canvas, float cx, float cy, float radius) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0x00000000);
        // With a fully transparent source, SRC_OUT leaves zero alpha wherever the circle is drawn,
        // which erases the overlay there.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        canvas.drawCircle(cx, cy, radius, paint);

    }

    private void createOverlayBitmap(int overlayColor) {

        // The view must already have a positive size, since Bitmap.createBitmap rejects zero width
        // or height.
        bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);

        RectF r = new RectF(0, 0, getWidth(), getHeight());

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(context, overlayColor));
        // Setting alpha after the colour replaces whatever alpha the colour resource carries.
        paint.setAlpha(overlayAlpha);

        c.drawRect(r, paint);

        for (View highlightedView : highlightedViews) {
            if (highlightedView == null) continue;

            // Both rects start empty at the origin, so offsetting them into root coordinates
            // yields each view's top-left corner in root space. Subtracting the overlay's corner
            // makes it local: a view at (100,300) under an overlay at (0,80) lands at (100,220).
            Rect viewRect = new Rect();
            ((ViewGroup) getRootView()).offsetDescendantRectToMyCoords(highlightedView, viewRect);
            Rect overlayRect = new Rect();
            ((ViewGroup) getRootView()).offsetDescendantRectToMyCoords(this, overlayRect);
            viewRect.offset(-overlayRect.left, -overlayRect.top);

            double top = viewRect.top;
            double left = viewRect.left;
            double width = highlightedView.getWidth();
            double height = highlightedView.getHeight();

            // The final radius is 0.9 × (width + height) / 4. For a 100×60 view that is 160 × 0.9
            // / 2 = 72, halved to 36, centred on the view's centre.
            float radius = (float) ((width + height) * 0.9 / 2.0);
            drawHole(c, (float) (left + width / 2.0), (float) (top + height / 2.0), radius / 2);
        }

    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the overlay bitmap covers them.
        super.dispatchDraw(canvas);

        if (bitmap == null) {
            createOverlayBitmap(overlayColor);
        }

        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Clearing the cache forces createOverlayBitmap to run with the new dimensions on the next
        // draw.
        bitmap = null;
    }

    public void addHighlightView(View highlightView) {
        highlightedViews.add(highlightView);
    }

    /**
     * This takes an int, so it overloads View.setAlpha(float) instead of overriding it. It changes
     * only the overlay's fill alpha and throws on values outside 0 to 255.
     */
    public void setAlpha(int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new RuntimeException("Alpha value of Overlay must be between 0 and 255");
        }

        this.overlayAlpha = alpha;
    }

    /**
     * Expects a colour resource id, not an ARGB value.
     */
    public void setOverlayColor(int overlayColor) {
        this.overlayColor = overlayColor;
    }
}

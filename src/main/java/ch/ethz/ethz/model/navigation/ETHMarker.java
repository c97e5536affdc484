/*
 * Base for the map markers. It holds the Context used to load resources, the Marker placed on the
 * map and two typefaces, and it renders a text label into a bubble icon. Subclasses call
 * createMarker to get MarkerOptions, then implement addToMap to add them to a GoogleMap and keep
 * the returned Marker in marker.
 */
package ch.ethz.ethz.model.navigation;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.NinePatchDrawable;

import ch.ethz.ethz.R;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public abstract class ETHMarker {
    public boolean isAddedToMap = false;

    protected Context activity;

    protected Marker marker;

    protected final Typeface defaultTypeface = Typeface.defaultFromStyle(android.graphics.Typeface.NORMAL);

    protected final Typeface boldTypeface = Typeface.defaultFromStyle(android.graphics.Typeface.BOLD);

    protected ETHMarker(Context activity) {
        this.activity = activity;
    }

    protected MarkerOptions createMarker(String label, double lat, double lon, int size, Typeface typeface, int textColor, boolean isSelected) {
        Resources resources = activity.getResources();

        // All sizes are in dp, scaled by display density. At density 2 and size 15, the text is 30
        // px, padding is 36 px, textHeight is 6 px, textPadding is 10 px, and the icon is 6 + 30 +
        // 36 = 72 px tall.
        final float scale = resources.getDisplayMetrics().density;
        int textHeight = (int) (3 * scale);
        int padding = (int) (18 * scale);
        int textPadding = (int) (5 * scale);
        int textSize = (int) (size * scale);

        final Paint textPaint = new Paint();
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.LEFT);


        final NinePatchDrawable nineLeft, nineRight;

        if (isSelected) {
            nineLeft = (NinePatchDrawable) resources.getDrawable(R.drawable.mapbubbleleft_selected);
            nineRight = (NinePatchDrawable) resources.getDrawable(R.drawable.mapbubbleright_selected);
        } else {
            nineLeft = (NinePatchDrawable) resources.getDrawable(R.drawable.mapbubbleleft);
            nineRight = (NinePatchDrawable) resources.getDrawable(R.drawable.mapbubbleright);
        }

        // Width is the label's measured width rounded up, plus textPadding on each side. At
        // density 2, a label measuring 40.3 px gives 41 + 10 + 10 = 61 px.
        final int w = (int) Math.ceil(textPaint.measureText(label)) + textPadding + textPadding;
        final int h = textHeight + textSize + padding;

        final Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);

        // Each nine-patch half covers half the width. When w is odd, w / 2 rounds down, so the
        // right half gets the extra pixel: for w = 61, the left half is 0 to 30 and the right half
        // is 30 to 61.
        nineLeft.setBounds(0, 0, w / 2, h);
        nineLeft.draw(canvas);
        nineRight.setBounds(w / 2, 0, w, h);
        nineRight.draw(canvas);
        // The text starts textPadding from the left edge, and its baseline sits padding pixels
        // above the bottom edge.
        canvas.drawText(label, textPadding, h - padding, textPaint);

        final LatLng latLng = new LatLng(lat, lon);

        final MarkerOptions options = new MarkerOptions();
        options.position(latLng);
        options.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        options.W(label);
        return options;
    }

    public abstract void addToMap(GoogleMap map);
}

/*
 * Refreshes each gastro home-screen widget by binding its list to GastroWidgetListService and
 * giving its rows a click template that opens MainActivity. For every widget id, onUpdate builds a
 * service intent carrying the widget id and the ids of all stored menu types. It then builds the
 * details PendingIntent, pushes the RemoteViews, and asks the manager to reload the list data.
 */
package ch.ethz.ethz.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import ch.ethz.ethz.R;
import ch.ethz.ethz.storage.MenuTypeStore;
import ch.ethz.ethz.model.gastro.MenuType;
import ch.ethz.ethz.MainActivity;

import java.util.ArrayList;

public class GastroWidgetProvider extends AppWidgetProvider {

    private void addAvailableMenuTypes(Context ctx, Intent toFillIn) {
        // Collects the id of every stored menu type into an ArrayList, the form that
        // putIntegerArrayListExtra accepts.
        MenuType[] types = MenuTypeStore.getMenuTypes(ctx);
        ArrayList<Integer> ids = new ArrayList<>();
        for (MenuType type : types) {
            ids.add(type.id);
        }
        toFillIn.putIntegerArrayListExtra("ch.ethz.ethz.widget.AVAILABLE_MENU_TYPES", ids);
    }

    private PendingIntent createDetailsIntent(Context ctx, int appWidgetId) {
        Intent viewDetails = new Intent(ctx, MainActivity.class);
        viewDetails.setAction("ch.ethz.ethz.widget.ACTION_OPEN_MENU_DETAILS");
        viewDetails.putExtra("appWidgetId", appWidgetId);
        // CLEAR_TASK takes effect only together with NEW_TASK, so the stack is replaced when
        // MainActivity opens.
        viewDetails.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // FLAG_UPDATE_CURRENT keeps an existing matching PendingIntent but replaces its extras
        // with this intent's.
        return PendingIntent.getActivity(ctx, 0, viewDetails, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            //create an intent for the list service, so it knows which view should be filled with the data
            Intent serviceIntent = new Intent(context, GastroWidgetListService.class);
            serviceIntent.putExtra("appWidgetId", appWidgetId);
            // Intent equality ignores extras, so encoding the intent into its own data URI makes
            // intents for different widget ids distinct. Without it, the system would reuse one
            // remote adapter for every widget.
            serviceIntent.setData(Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME)));
            addAvailableMenuTypes(context, serviceIntent);

            PendingIntent detailsIntent = createDetailsIntent(context, appWidgetId);

            //populate the widget layout with menu data from the service
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.gastro_widget);
            remoteViews.setRemoteAdapter(R.id.gastro_widget_list, serviceIntent);
            // The empty-text view is shown whenever the factory reports no rows.
            remoteViews.setEmptyView(R.id.gastro_widget_list, R.id.gastro_widget_list_empty_text);
            // Row clicks trigger this template only if each row sets a fill-in intent.
            remoteViews.setPendingIntentTemplate(R.id.gastro_widget_list, detailsIntent);

            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            // Makes the factory reload its data even when the adapter was already bound.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.gastro_widget_list);
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }
}

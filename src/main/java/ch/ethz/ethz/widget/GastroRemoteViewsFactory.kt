package ch.ethz.ethz.widget

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.settings.AppPreferences
import ch.ethz.ethz.R
import ch.ethz.ethz.net.models.ETHMenu
import database.NetworkingServiceController
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import meals.fullMenus
import resource.Resource

/**
 * The widget's list: today's menus of the favourite canteens (of all canteens while there is no
 * favourite), of the meal types that the provider put in [extras]; one row per menu.
 */
class GastroRemoteViewsFactory(
    private val context: Context,
    private val extras: Bundle?,
    private val textColor: Int,
    private val traditionalColor: Int,
    private val prefs: AppPreferences,
) : RemoteViewsService.RemoteViewsFactory {
    private var rows = emptyList<Pair<String, ETHMenu>>()

    override fun onCreate() {}

    // Runs on a binder thread, where blocking until the service answers is allowed.
    override fun onDataSetChanged() {
        val types = extras?.getIntegerArrayList("ch.ethz.ethz.widget.AVAILABLE_MENU_TYPES").orEmpty()
        val result = runBlocking {
            withTimeoutOrNull(10_000) { NetworkingServiceController.getService(context).mensas.first { it !is Resource.Loading } }
        }
        val mensas = (result as? Resource.Success)?.data.orEmpty()
        val favorites = prefs.getGastroFavorites()
        rows = mensas.filter { it.mensaId.toString() in favorites }.ifEmpty { mensas }
            .flatMap { mensa -> mensa.fullMenus().filter { it.mealTypeId in types }.map { mensa.name.orEmpty() to it } }
    }

    override fun onDestroy() {}

    override fun getCount() = rows.size

    override fun getViewAt(position: Int) = RemoteViews(context.packageName, R.layout.gastro_widget_item).apply {
        val (mensaName, menu) = rows[position]
        setTextViewText(R.id.gastro_widget_item_title, menu.title)
        setTextColor(R.id.gastro_widget_item_title, traditionalColor)
        setTextViewText(R.id.gastro_widget_item_text, mensaName)
        setTextColor(R.id.gastro_widget_item_text, textColor)
        // Merged into the provider's template, which opens the app.
        setOnClickFillInIntent(R.id.gastro_widget_item, Intent())
    }

    override fun getLoadingView(): RemoteViews? = null

    override fun getViewTypeCount() = 1

    override fun getItemId(position: Int) = position.toLong()

    override fun hasStableIds() = false
}

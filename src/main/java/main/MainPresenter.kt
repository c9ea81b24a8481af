/*
 * Loads the add-on catalogue from a raw JSON resource, stores it in AdRegistry and feeds it to the
 * main view. Parsing runs on the IO dispatcher, and the code then returns to the main thread to
 * fill the list. Any exception, parse errors included, ends in showMessage instead. openAddon
 * stores the chosen add-on for the detail screen before navigating.
 */
package main

import android.content.res.Resources
import app.ads.AdManager
import app.ads.AdRegistry
import app.ads.CachedFlag
import app.coroutines.startCoroutine
import app.coroutines.withContext
import b9.Achievement
import b9.AddonItem
import b9.Product
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import net.girl.skins.collection.R
import org.json.JSONArray
import org.json.JSONObject

class MainPresenter @Inject constructor(private val view: MainView) {

    /** Loads the catalogue (the shipped one unless another raw resource is named) off the main thread. */
    fun init(catalogue: Int = R.raw.addons) {
        val resources = view.activityProp.resources
        CoroutineScope(Dispatchers.Main).startCoroutine {
            try {
                val addons = withContext(Dispatchers.IO) { readAddons(resources, catalogue) }
                // Clearing first means a repeated init replaces the registry's list instead of
                // appending duplicates.
                AdRegistry.addons.clear()
                AdRegistry.addons.addAll(addons)
                addons.forEach(view::addAddon)
                view.hideProgress()
            } catch (e: Exception) {
                // A missing message falls back to toString, so the shown text is never null.
                view.showMessage(e.message ?: e.toString())
            }
        }
    }

    /** A premium add-on opens the subscription screen; any other opens after the interstitial. */
    fun openAddon(addon: AddonItem) {
        // Set before navigating, because AddonPresenter returns early while currentAddon is null.
        AdRegistry.currentAddon = addon
        if (addon.premium) {
            view.findNavController().navigate(R.id.subFragment)
        } else {
            AdManager.showInterstitial(view.activityProp) {
                view.findNavController().navigate(R.id.addonFragment)
            }
        }
    }

    private fun readAddons(resources: Resources, catalogue: Int): List<AddonItem> {
        // use closes the resource stream even when reading fails.
        val json = JSONArray(resources.openRawResource(catalogue).bufferedReader().use { it.readText() })
        // A catalogue that is not a JSON array, or an element that is not an object, throws
        // JSONException and fails the whole load.
        return (0 until json.length()).map { addon(json.getJSONObject(it)) }
    }

    /**
     * title, author, description, pictures, state and link are required and throw when absent. The
     * other fields default to 0, an empty string, false or an empty list. state must be exactly
     * STATS or NO_STATS, or valueOf throws. A cachedValue that is still null counts as not
     * subscribed, so a premium entry stays premium.
     */
    private fun addon(json: JSONObject) = AddonItem(
        title = json.getString("title"),
        author = json.getString("author"),
        description = json.getString("description"),
        pictures = json.getJSONArray("pictures").let { list -> (0 until list.length()).map(list::getString) },
        state = AddonItem.State.valueOf(json.getString("state")),
        // A subscription unlocks every add-on.
        premium = json.optBoolean("premium") && CachedFlag.cachedValue != true,
        likes = json.optLong("likes"),
        dislikes = json.optLong("dislikes"),
        online = json.optString("online"),
        visits = json.optLong("visits"),
        created = json.optString("created"),
        serverSize = json.optString("serverSize"),
        achievements = json.list("achievements") { Achievement(it.getString("title"), it.getLong("players")) },
        products = json.list("products") { Product(it.getString("title"), it.getString("price")) },
        link = json.getString("link"),
    )

    private fun <T> JSONObject.list(name: String, item: (JSONObject) -> T): List<T> {
        // A missing or non-array key gives an empty list, but an element that is not an object
        // still throws.
        val list = optJSONArray(name) ?: return emptyList()
        return (0 until list.length()).map { item(list.getJSONObject(it)) }
    }
}

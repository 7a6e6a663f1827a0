/*
 * Picks the app's display language and pushes it into contexts and resources. The choice is stored
 * under LOCALE_LANGUAGE and LOCALE_COUNTRY. With nothing stored, it uses the first supported
 * locale sharing the system language, else English. getSavedLocale returns null when that choice
 * already equals the context's locale, and applyLocale then leaves the context alone. init hooks
 * applyLocale into context wrapping and each activity create and resume; changeLanguage saves a
 * new choice and recreates the other open activities.
 */
package com.pelmenix.ebike.common.utils.language

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.LocaleList
import androidx.core.app.ActivityCompat
import com.welranor.core.BaseUtils
import com.welranor.livedatabus.EventBus
import com.welranor.utils.ActivityLifecycleCallbacksAdapter
import com.welranor.utils.AppUtils
import com.welranor.utils.other.store.StoreUtils
import com.welranor.utils.ui.ActivityManager
import com.pelmenix.ebike.libcore.utils.flavors.isFrenchFlavor
import com.pelmenix.ebike.libcore.utils.flavors.isGermanFirstFlavor
import java.util.Locale

object LanguageUtils {

    private val defaultLocale: Locale = Locale.ENGLISH

    fun wrapContext(context: Context): Context {
        return applyLocale(context)
    }

    fun getSavedLocale(context: Context): Locale? {
        val locale = getSystemLocale(context)
        val sp_language = StoreUtils.getString("LOCALE_LANGUAGE")
        val sp_country = StoreUtils.getString("LOCALE_COUNTRY")
        // A stored choice equal to the current locale needs no override: stored de/DE on a de_DE
        // system returns null here.
        if (sp_language.isNotEmpty() && isSameLocale(locale, sp_language, sp_country)) {
            return null
        }
        val appLocale = if (sp_language.isEmpty()) {
            // Example: on fr_FR with nothing stored, a non-French build picks Locale.FRENCH (fr,
            // no country), which differs by country and is returned; on ja_JP, Locale.JAPAN
            // matches and null is returned.
            getSupportedLocales().firstOrNull { it.second.language == locale.language }?.second
                ?: defaultLocale
        } else {
            Locale(sp_language, sp_country)
        }
        // 与系统 locale 相同时返回 null
        if (isSameLocale(locale, appLocale.language, appLocale.country)) {
            return null
        }
        return appLocale
    }

    fun applyLocale(context: Context):Context {
        val appLocale = getSavedLocale(context) ?: return context
        val res = context.resources
        val config = context.resources.configuration

        // Sets the process default list and rewrites the existing resources' configuration, then
        // also returns a context made from it, so callers that drop the return value still see the
        // update.
        LocaleList.setDefault(LocaleList(appLocale))
        config.setLocales(LocaleList(appLocale))
        res.updateConfiguration(config, res.displayMetrics)
        return context.createConfigurationContext(config)
    }

    fun getCurrentLocale(): Locale {
        val sp_language = StoreUtils.getString("LOCALE_LANGUAGE")
        val sp_country = StoreUtils.getString("LOCALE_COUNTRY")
        if (sp_language.isNullOrEmpty()) {
            val locale = getSystemLocale(AppUtils.app)
            return getSupportedLocales().firstOrNull { it.second.language == locale.language }?.second ?: defaultLocale
        }
        return Locale(sp_language, sp_country)
    }

    fun getSupportedLocales(): ArrayList<Pair<String, Locale>> {
        // French builds offer English and fr_FR only; others list ten languages by their own
        // names, English first unless a German-first build moves German to the front.
        return if(isFrenchFlavor()) {
            arrayListOf(
                    "English" to Locale.ENGLISH,
                    "Français" to Locale.FRANCE
            )
        } else {
            arrayListOf(
                    "English" to Locale.ENGLISH,
                    "简体中文" to Locale.CHINA,
                    "Français" to Locale.FRENCH,
                    "日本語" to Locale.JAPAN,
                    "Deutsch" to Locale.GERMAN,
                    "Čeština" to Locale("cs"),
                    "Nederlands" to Locale("nl"),
                    "Italiano" to Locale("it"),
                    "Español" to Locale("es"),
                    "Português" to Locale("pt")
            ).apply {
                if (isGermanFirstFlavor()) {
                    // 德语
                    remove("Deutsch" to Locale.GERMAN)
                    add(0, "Deutsch" to Locale.GERMAN)
                }
            }
        }

    }

    fun getSystemLocale(context: Context): Locale {
        val configuration = context.resources.configuration
        // Reads the given context's current configuration, so after applyLocale has updated those
        // resources it returns the applied locale.
        return configuration.locales.get(0)
    }

    fun init() {
        BaseUtils.getContextWrappers().add{ wrapContext(it) }
        AppUtils.app.registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacksAdapter() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                super.onActivityCreated(activity, savedInstanceState)
                // Application resources are updated before the activity's, on every create and
                // resume.
                applyLocale(AppUtils.app)
                applyLocale(activity)
            }

            override fun onActivityResumed(activity: Activity) {
                super.onActivityResumed(activity)
                applyLocale(AppUtils.app)
                applyLocale(activity)
            }
        })
    }

    fun isSameLocale(appLocale: Locale, sp_language: String, sp_country: String): Boolean {
        // Language and country must both match exactly, so fr differs from fr_FR.
        return appLocale.language == sp_language && appLocale.country == sp_country
    }

    fun changeLanguage(locale: Locale, curr: Activity?) {
        StoreUtils.putString("LOCALE_LANGUAGE", locale.language)
        StoreUtils.putString("LOCALE_COUNTRY", locale.country)

        // Applies the new choice to the application resources; the returned context is not needed
        // here.
        wrapContext(AppUtils.app)
        EventBus["CHANG_LANGUAGE"].post(null)


        for (activity in ActivityManager.get().openActivities()) {
            // The passed activity is skipped and left to the caller; a null curr recreates every
            // open activity.
            if (activity != curr) {
                ActivityCompat.recreate(activity)
            }
        }
    }
}

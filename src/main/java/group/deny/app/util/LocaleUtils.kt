package group.deny.app.util

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import com.norvivan.nsreader.injection.RepositoryInjector
import java.util.Locale

/**
 * Utilities for working with locales and language settings.
 *
 * This object provides functionality for:
 * - Normalizing locale objects to supported languages
 * - Generating language ID lists
 * - Mapping locales to internal language IDs
 * - Applying locale configurations to Android resources
 */
object LocaleUtils {

  /**
   * Region codes for regions that use Simplified Chinese.
   * Used to determine whether zh should be mapped to Simplified or Traditional Chinese.
   */
  private val SIMPLIFIED_CHINESE_REGIONS = setOf("CN", "SG", "MY")

  /**
   * Normalizes a Locale to one of the app's supported languages.
   * Handles regional variants and script-based distinctions (e.g., Simplified vs Traditional Chinese).
   *
   * Normalization rules:
   * - en → en-US
   * - fr → fr-FR
   * - es → es-ES
   * - id/in → id-ID
   * - pt → pt-PT
   * - zh → zh-CN or zh-TW based on script/region
   * - All others → en-US (default)
   *
   * @param locale The input locale to normalize (uses system default if null)
   * @return A normalized locale supported by the app
   */
  fun normalizeLocale(locale: Locale?): Locale {
    val loc = locale ?: Locale.getDefault()
    val lang = loc.language
    // Empty when the locale has no script, so Chinese then falls back to its region.
    val script = loc.script.lowercase()
    val country = loc.country

    return when (lang) {
      "en" -> Locale.US
      "fr" -> Locale.FRANCE
      "es" -> Locale("es", "es")
      "id", "in" -> Locale("id", "id")
      "pt" -> Locale("pt", "pt")
      "zh" -> {
        when {
          script == "hans" -> Locale.SIMPLIFIED_CHINESE
          script == "hant" -> Locale.TRADITIONAL_CHINESE
          // Fallback based on region
          country.uppercase() in SIMPLIFIED_CHINESE_REGIONS -> Locale.SIMPLIFIED_CHINESE
          else -> Locale.TRADITIONAL_CHINESE
        }
      }
      else -> Locale.US
    }
  }

  /**
   * Builds a comma-separated list of language IDs.
   * Supported language codes: en, es, fr, zh-rCN, zh-rTW
   *
   * The zh-rCN and zh-rTW entries are converted to numeric IDs (1 and 2).
   * All other language codes are converted to their corresponding language IDs.
   *
   * @return Comma-separated list of language IDs
   */
  fun buildLanguageIds(): String {
    // The list is fixed, so the result is always "1,2,7,9,25".
    val currentLocale = "en,es,fr,zh-rCN,zh-rTW"
    val languageList = currentLocale.split(",").toMutableList()
    var gender = ""
    // The Chinese entries are placed first as 1 and 2, ahead of every other ID.
    if (languageList.contains("zh-rCN") || languageList.contains("zh-rTW")) {
      gender = "1,2,"
      languageList.remove("zh-rCN")
      languageList.remove("zh-rTW")
    }
    languageList.forEachIndexed { index, language ->
      gender += when (language) {
        "en"  -> "7"
        "es"  -> "9"
        "fil", "tl" -> "23"
        "fr"  -> "25"
        "de"  -> "27"
        "th"  -> "17"
        "id", "in" -> "11"
        "pt"  -> "13"
        "vi"  -> "15"
        "ru"  -> "21"
        else -> throw UnsupportedOperationException("This is not a supported Locale!")
      }
      // No comma is added after the last entry, so the string never ends with a comma.
      if (index != languageList.size - 1) {
        gender += ","
      }
    }
    return gender
  }

  /**
   * Gets the language ID for a given locale.
   *
   * Chinese reads its ID from the stored "gender_section" value, which defaults to 1.
   *
   * @param locale The locale to map to a language ID
   * @return The corresponding language ID
   * @throws UnsupportedOperationException if the language is not supported
   */
  fun getLanguageId(locale: Locale): Int {
    val id = when (locale.language) {
      "en"  -> 7
      "es"  -> 9
      "fr"  -> 25
      "zh"  -> {
        // Chinese has no fixed ID; the stored value is used, or 1 when nothing is stored.
        val languageId = RepositoryInjector.getHistoryRepository().repository.cacheStore.getInt(1, "gender_section")
        languageId
      }
      "de"  -> 27
      "th"  -> 17
      "id", "in" -> 11
      "pt"  -> 13
      "vi"  -> 15
      "ru"  -> 21
      "fil", "tl" -> 23
      else -> throw UnsupportedOperationException("This is not a supported Locale!")
    }
    return id
  }

  /**
   * Applies the user's selected locale to the given context.
   * Updates both the configuration and display metrics to reflect the new language.
   *
   * @param context The context whose locale should be updated
   */
  fun applyLocale(context: Context) {
    val config = context.resources.configuration
    val locale = RepositoryInjector.userLocale
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      // API 24 and up take a locale list; older versions accept a single locale.
      config.setLocales(LocaleList(locale))
    } else {
      config.setLocale(locale)
    }
    val metrics = context.resources.displayMetrics
    // Changes the shared resources in place, so views loaded before this call keep their old
    // strings.
    context.resources.updateConfiguration(config, metrics)
  }

}

/*
 * Routes a link to an in-app screen, an in-app web page or an outside browser. openWithSource adds
 * source_page and source_book_id to the query, then calls open, which branches on an http prefix
 * or the norvivan scheme. For norvivan links, RouteMatcher checks the path against routeRules in
 * list order, and the first match decides whether the path is kept and whether a positive store
 * count is needed. isInternal uses the same matcher.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.norvivan.nsreader.injection.RepositoryInjector
import com.fentalix.app.ui.web.ExternalWebActivity

class DeepLinkRouter {
    companion object {
        // Known in-app routes; the flag marks routes refused by open() while getStoreCount() is not positive.
        val routeRules: List<Pair<Regex, Boolean>> = listOf(
            Regex("/pay$") to true,
            Regex("/novel/read/\\d+(?:/\\d+)?$") to false,
            Regex("/novel/detail/\\d+$") to false,
            Regex("/lottery$") to false,
            Regex("/actcenter$") to false,
            Regex("/notification$") to true,
            Regex("/notification/.*+$") to true,
            Regex("/log/pay$") to true,
            Regex("/log/premium$") to true,
            Regex("/genre$") to false,
            Regex("/ranking/.*+$") to false,
            Regex("/ranking$") to false,
            Regex("/more/\\d+$") to false,
            Regex("/recommend/\\d+$") to false,
            Regex("/discount/zone/\\d+$") to false,
            Regex("/search$") to false,
            Regex("/account/link$") to false,
            Regex("/settings$") to false,
            Regex("/account/info$") to false,
            Regex("/member/payment$") to false,
            Regex("/member/update$") to false,
            Regex("/novel/preview/\\d+$") to false,
            Regex("/tagbooks$") to false,
            Regex("/channel/\\d+$") to false
        )

        /**
         * Returns false only when a login-flagged route is refused. Every other case returns true,
         * including unknown schemes that do nothing and launches that throw.
         */
        fun open(context: Context, uri: Uri): Boolean {
            val builtUri = uri.toString().trim()
            when {
                builtUri.startsWith("http") -> {
                    if (uri.host == "h5") {
                        val url = builtUri.replace("https://h5/", "https://h5.reader.example/v1/", true)
                        ExternalWebActivity.start(context, url)
                    } else if (uri.host == "h5cdn") {
                        val url = builtUri.replace("https://h5cdn/", "https://h5.reader.example/v1/", true)
                        ExternalWebActivity.start(context, url)
                    } else {
                        try {
                            // Other http links go to any browsable activity; if no handler exists,
                            // the thrown exception is only logged.
                            context.startActivity(Intent(Intent.ACTION_VIEW).apply {
                                addCategory(Intent.CATEGORY_BROWSABLE)
                                addCategory(Intent.CATEGORY_DEFAULT)
                                data = Uri.parse(builtUri)
                            })
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                uri.scheme == "norvivan" -> {
                    val route = RouteMatcher.matchRoute(uri.path ?: "")
                    val mustLogin = route.second
                    val uri2 = uri.buildUpon().apply {
                        scheme("norvivan")
                        authority("navigator")
                        path(if (route.first) uri.path else "home")
                    }.build()
                    // The check runs before any launch, so a refused route starts nothing.
                    // Unmatched routes carry false and are never refused.
                    if (mustLogin && RepositoryInjector.getStoreCount() <= 0) return false
                    try {
                        context.startActivity(Intent("elritix.intent.action.NAVIGATION").apply {
                            addCategory(Intent.CATEGORY_DEFAULT)
                            data = uri2
                            setPackage(context.packageName)
                        })
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            return true
        }
    }

    object RouteMatcher {
        fun matchRoute(path: String): Pair<Boolean, Boolean> {
            // Example: "/novel/read/5/7" hits the second rule and gives (true, false); "/foo" hits
            // no rule and gives (false, false).
            routeRules.forEach { rule ->
                if (rule.first.find(path) != null) {
                    return true to rule.second
                }
            }
            return false to false
        }

        fun isInternal(uriString: String): Boolean {
            // normalizeScheme lowercases only the parsed scheme; the http test still uses the raw
            // string, and host h5cdn does not count as internal.
            val uri = Uri.parse(uriString).normalizeScheme()
            return when {
                uriString.startsWith("http") && uri.host == "h5" -> true
                uri.scheme == "norvivan" -> matchRoute(uri.path ?: "").first
                else -> false
            }
        }
    }

    fun openWithSource(context: Context, url: String, sourcePage: String = "other", source: String = "0"): Boolean {
        val uri = Uri.parse(url.trim())
        // Opaque URIs such as mailto: have no query, and getQueryParameter would throw on them.
        if (uri.isOpaque) return false
        val refer = uri.getQueryParameter("refer")
        val newUri = uri.buildUpon()
        // A refer value in the link overrides sourcePage. The parameters are appended, not
        // replaced, so with the defaults "?refer=rank" gives source_page=rank&source_book_id=0.
        if (refer != null) {
            newUri.appendQueryParameter("source_page", refer)
            newUri.appendQueryParameter("source_book_id", source)
            return open(context, newUri.build())
        } else {
            newUri.appendQueryParameter("source_page", sourcePage)
            newUri.appendQueryParameter("source_book_id", source)
            return open(context, newUri.build())
        }
    }
}

/*
 * Maps language codes to user keys, keeping insertion order: en, es, zh, fr.
 */
package com.fentalix.app

import java.util.LinkedHashMap

object UserKeys {
    @JvmField
    val userKeyByLanguage: LinkedHashMap<String, String> = linkedMapOf(
        Pair("en", "user_en"),
        Pair("es", "user_es"),
        Pair("zh", "user_zh"),
        Pair("fr", "user_fr")
    )
}

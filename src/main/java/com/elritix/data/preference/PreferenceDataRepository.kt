package com.elritix.data.preference

import app.network.prefs.PreferenceApi

/**
 * The reader's preferred sections and genres, saved through [api].
 */
class PreferenceDataRepository(val api: PreferenceApi)

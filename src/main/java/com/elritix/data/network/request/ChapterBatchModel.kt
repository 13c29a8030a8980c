package com.elritix.data.network.request

import com.squareup.moshi.JsonClass

/**
 * The body of v1/chapter.batch2. No caller builds this body yet, so it declares no field and is
 * sent as an empty JSON object; the code that sends it adds the fields it fills.
 */
@JsonClass(generateAdapter = true)
class ChapterBatchModel

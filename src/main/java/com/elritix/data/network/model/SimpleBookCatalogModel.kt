package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

/**
 * The reply of v1/book/{book_id}/simple_chapters. No caller reads a field of this reply yet, so it
 * declares none and Moshi skips the keys it gets; the code that maps it adds the fields it reads.
 */
@JsonClass(generateAdapter = true)
class SimpleBookCatalogModel

package model

import com.elritix.data.network.model.SearchBookModel

/** A book of a recommendation list on the search screen: a search result book. */
typealias BookRecommendItem = SearchBookModel

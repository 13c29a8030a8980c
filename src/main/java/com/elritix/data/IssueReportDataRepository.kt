package com.elritix.data

/**
 * Reports of problems in a chapter, sent through the shared [store].
 */
class IssueReportDataRepository(val store: CoreStore)

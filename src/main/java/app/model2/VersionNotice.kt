/*
 * Takes three constructor parameters without val, so none is kept as a property.
 */
package app.model2

class VersionNotice(
    content: String,
    versionName: String,
    title: String //更新公告
)

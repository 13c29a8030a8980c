package app.model2

/**
 * forcedUpdate is an Int flag where 1 forces the update and 0 does not.
 */
data class AppVersionNew(
    val content: String,  //内容
    val downloadUrl: String, //下载路径
    val forcedUpdate: Int, //1，0不强制
    val siteName: String, //无用 应用名称
    val title: String, //标题
    val updateVersion: Int, //无用 最后一个版本
    val version: String, //无用 最后一个版本
    val versionCode: Int, //版本号
    val abTest: Boolean,//外部app
)

package app.model2

/**
 * 网页log日志
 * pageType: 页面类型
 * pageIndex: 页码
 * page: 当前页url
 * desc 与 msg 只做非空校验，不保存
 */
class PageLog(
    desc: String, val pageType: Int, val pageIndex: Int, msg: String, val isLoaded: Boolean, val page: String
)

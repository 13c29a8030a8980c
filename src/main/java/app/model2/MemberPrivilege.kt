package app.model2

/**
 * 描述：会员特权事件数据
 */
data class MemberPrivilege(val desc: String, val icon: String)

/*
 * Holds one reward task's display, progress, ad and link fields as a value object; the status is
 * the only field given a dedicated update path.
 */
package app.model2

data class BenefitItem(
    val id: Int,
    val unit: String,
    val rewardValue:Int,
    val statusCode: String,
    val taskName: String,
    val desc: String,
    val icon: String,
    val max: Int,
    val progress: Int,
    val progressUnit: String,
    val actionName: String,
    val action: String,
    val adType: Int,
    val adId: String,
    val url: String,
    val deepLink: String,
    val taskType: Int
    ) {
    /**
     * Builds a new item by passing every field positionally, replacing only statusCode, and leaves
     * the receiver unchanged; any added constructor field must be inserted here in matching order.
     */
    fun withStatusCode(newStatusCode: String): BenefitItem {
        return BenefitItem(
            id,
            unit,
            rewardValue,
            newStatusCode,
            taskName,
            desc,
            icon,
            max,
            progress,
            progressUnit,
            actionName,
            action,
            adType,
            adId,
            url,
            deepLink,
            taskType
        )
    }
}

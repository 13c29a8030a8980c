/*
 * Generic container that keeps items of one type T in three separate lists.
 */
package app.model2

data class BenefitsCardList<T>(
    val unUseList: List<T>,
    val usedList: List<T>,
    val loseList: List<T>
)

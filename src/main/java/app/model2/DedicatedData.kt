/*
 * Pairs a DedicatedBook with a DedicatedEvent and carries a mutable selection flag.
 */
package app.model2

data class DedicatedData(
    val book:DedicatedBook,
    val event:DedicatedEvent
){
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it, and every copy
     * starts false.
     */
    var isSelected:Boolean = false
}

/*
 * Every field defaults to zero, so ShelfOp() builds an all-zero record and callers can set only
 * the fields they need.
 */
package app.model2

data class ShelfOp(val id:Long=0,val bookId:Long=0,val op:Int=0)

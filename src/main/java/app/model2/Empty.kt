/*
 * Class with no members; as it is not a data class, instances compare by identity.
 */
package app.model2

class Empty

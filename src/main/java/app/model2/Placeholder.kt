/*
 * Class with no members; not a data class, so equality is reference identity.
 */
package app.model2

class Placeholder

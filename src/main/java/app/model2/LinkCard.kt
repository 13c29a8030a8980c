/*
 * Plain class whose four constructor parameters are not declared as properties, so they are not
 * readable afterward and equality is by identity.
 */
package app.model2

class LinkCard(title: String, description: String, cover: String, url: String)

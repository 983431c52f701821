/*
 * Content fixed to the Web type, with a constant scope of all.
 */
package app.content

import consent.ContentType

class WebContent(name: String, repositoryPath: String) : Content(
    name, repositoryPath, ContentType.Web
) {
    val scope = "all"
}

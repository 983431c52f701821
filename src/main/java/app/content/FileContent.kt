/*
 * Content whose type the caller picks, copied unchanged by the base writeTo.
 */
package app.content

import consent.ContentType

class FileContent(name: String, repositoryPath: String, contentType: ContentType) : Content(
    name, repositoryPath, contentType
)

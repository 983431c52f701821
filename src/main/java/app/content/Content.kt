/*
 * Holds a named, typed item stored at a repository path; writeTo copies that file's bytes
 * unchanged.
 */
package app.content

import consent.ContentType
import java.io.OutputStream
import java.nio.file.Files
import java.nio.file.Paths

open class Content(
    val name: String, val repositoryPath: String, val type: ContentType
) {
    open fun writeTo(output: OutputStream) {
        Files.copy(Paths.get(repositoryPath), output)
    }
}

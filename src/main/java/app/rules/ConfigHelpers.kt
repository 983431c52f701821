package app.rules

import config.Properties
import dorrerio.model.DefaultValueRule
import dorrerio.model.FeatureValue2
import java.io.FileNotFoundException
import java.io.IOException
import okio.FileSystem
import okio.Path

/** Returns the value of the first default whose restrictions pass, or null if none does. */
internal fun findDefault(defaults: List<DefaultValueRule>, properties: Properties): FeatureValue2? {
  // Defaults are tried in list order and only Pass selects one, so Fail and Continue both skip it.
  return defaults.firstOrNull {
      RestrictionEvaluator.evaluateRestrictions(it.restrictions, properties) == LocationListLambda.Pass
    }
    ?.value
}

/**
 * Deletes everything below [path]; [path] itself is kept. A missing [path] is ignored, and the
 * first failure is rethrown after all children have been tried.
 */
fun FileSystem.deleteContents(path: Path) {
  val children =
    try {
      // A missing directory counts as already empty.
      list(path)
    } catch (e: FileNotFoundException) {
      return
    }
  var firstException: IOException? = null
  for (childPath: Path in children) {
    try {
      // A directory's children are removed first, since deleting a non-empty directory fails.
      if (metadata(childPath).isDirectory) {
        deleteContents(childPath)
      }
      delete(childPath)
    } catch (e: IOException) {
      // Only the first error is kept, so the rest of the tree is still tried.
      if (firstException == null) {
        firstException = e
      }
    }
  }
  if (firstException != null) {
    throw firstException
  }
}

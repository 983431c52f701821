package disk.cache

/** Writes cache entries; once a write has failed, [hasError] stays true. */
class CacheWriter {
    var hasError: Boolean = false
}

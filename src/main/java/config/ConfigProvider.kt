package config

import kotlinx.coroutines.flow.MutableStateFlow

interface ConfigProvider {
    /**
     * Each getter returns null when the implementation has no value for the key.
     */
    fun getString(key: String): String?
    fun getInteger(key: String): Int?
    fun getBoolean(key: String): Boolean?
    /** True once the configuration has been evaluated. */
    fun observe(): MutableStateFlow<Boolean>
    suspend fun evaluate()
}

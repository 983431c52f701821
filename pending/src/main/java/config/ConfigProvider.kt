package config

import lf0.p1_2

interface ConfigProvider {
    /**
     * Each getter returns null when the implementation has no value for the key.
     */
    fun getString(key: String): String?
    fun getInteger(key: String): Int?
    fun getBoolean(key: String): Boolean?
    fun observe(): p1_2<Map<String, EvaluationResult>>
    suspend fun evaluate(): Map<String, EvaluationResult>
}

/*
 * Lets callers ask whether a component has finished initializing.
 */
package feature.flags

interface Initializable {

    fun isInitialized(): Boolean
}

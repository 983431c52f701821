/*
 * Reads the VM name once; Dalvik maps to android, and anything else, including an unset property,
 * maps to jvm.
 */
package app.json

internal object Platform {
    @JvmField
    val platformName: String = when (System.getProperty("java.vm.name")) {
        "Dalvik" -> "android"
        else -> "jvm"
    }
}

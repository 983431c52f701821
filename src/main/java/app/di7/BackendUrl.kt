package app.di7

/**
 * [url] with the "tbapp.backend" setting (e.g. http://127.0.0.1:40123/) in place of its "https://", so the app's
 * calls go to the backend stand-in; without the setting, [url] as it is.
 */
fun backendUrl(url: String): String = url.replace("https://", System.getProperty("tbapp.backend", "https://"))

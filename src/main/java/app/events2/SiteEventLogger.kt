package app.events2

/**
 * Each method records one site action; implementations choose where it goes.
 */
interface SiteEventLogger {

    /**
     * Track accessible site
     */
    fun trackAccessibleSite()

    /**
     * Track Logout
     */
    fun trackLogout()

    /**
     * Track table for two
     */
    fun trackTableForTwo()

    /**
     * Track become a courier
     */
    fun trackBecomeCourier()
}

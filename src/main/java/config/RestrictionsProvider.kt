/*
 * As a fun interface, a lambda returning Restrictions can implement it.
 */
package config

import restrictions.Restrictions

fun interface RestrictionsProvider {
    fun getRestrictions(): Restrictions
}

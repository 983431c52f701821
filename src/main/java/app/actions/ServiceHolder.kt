/*
 * Marker interface with no members, implemented by ServiceHolderAction.
 */
package app.actions

interface ServiceHolder

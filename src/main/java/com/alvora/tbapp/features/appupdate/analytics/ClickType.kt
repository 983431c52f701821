/*
 * Pairs each of five click choices with the lowercase string it carries as its value.
 */
package com.alvora.tbapp.features.appupdate.analytics

enum class ClickType(val value: String) {
  DOWNLOAD("download"),
  INSTALL("install"),
  TRY_AGAIN("try again"),
  LATER("later"),
  CLOSE("close")
}

/*
 * Gives two outcomes a fixed text value; FAILED uses the same string as
 * CriticalUpdateStatus.FAILED.
 */
package com.alvora.tbapp.features.appupdate.analytics

enum class NormalUpdateStatus(val value: String) {
  FAILED("download failed"),
  SUCCESS("download success")
}

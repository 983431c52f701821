/*
 * Gives two outcomes a fixed text value; FAILED reads "download failed".
 */
package com.alvora.tbapp.features.appupdate.analytics

enum class CriticalUpdateStatus(val value: String) {
  FAILED("download failed"),
  DID_NOT_PROCEED("did not proceed")
}

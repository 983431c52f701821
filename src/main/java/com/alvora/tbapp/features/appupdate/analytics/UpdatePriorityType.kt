/*
 * Maps NORMAL to the text "non urgent" and CRITICAL to "urgent".
 */
package com.alvora.tbapp.features.appupdate.analytics

enum class UpdatePriorityType(val value: String) {
  NORMAL("non urgent"),
  CRITICAL("urgent")
}

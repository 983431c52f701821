package com.alvora.tbapp.features.appupdate.models

/**
 * Priority of an available app update.
 */
enum class UpdatePriority(val value: Int) {
  /**
   * value is explicit, so reordering constants keeps -1, 0 and 1 stable.
   */
  NOT_AVAILABLE(-1),

  NORMAL(0),

  CRITICAL(1),
  ;

  companion object
}

/*
 * Lists the two source values, MENU_PAGE and DINE_IN, that identify a segment control's context.
 */
package com.alvora.tbapp.features.orderoptions.ui.composable

enum class SegmentControlSource {
  MENU_PAGE,
  DINE_IN,
}

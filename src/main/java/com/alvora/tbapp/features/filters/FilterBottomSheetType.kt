/*
 * Plain three-value enum with no fields; declaration order fixes each constant's ordinal.
 */
package com.alvora.tbapp.features.filters

public enum class FilterBottomSheetType { ROUTE, FILTER, SORTING }

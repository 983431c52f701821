/*
 * Bottom sheet that only hands its container layout to the base sheet.
 */
package com.alvora.tbapp.features.reorder

import base.BaseBottomSheetFragment
import com.alvora.tbapp.R

class ReorderContainerBottomSheet :
    BaseBottomSheetFragment(R.layout.reorder_bottom_sheet_container)

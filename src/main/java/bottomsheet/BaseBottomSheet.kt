package bottomsheet

/** A bottom sheet drawn from a layout: the app's header sheet, here without a header. */
typealias BaseBottomSheet = app.ui.bottomsheet.HeaderBottomSheetFragment

/*
 * Exposes two top-level values, built once from BannerComposable(2) and SwitchingComposable(1).
 */
package app.groceries.ui

import app.banner.BannerComposable
import app.lambdas.SwitchingComposable

// Filename: SheetLambdas.kt
val dismissSheetLambda = q1.j_2(false, 597912856, BannerComposable(2))

val sheetContentLambda = q1.j_2(false, -1724123874, SwitchingComposable(1))

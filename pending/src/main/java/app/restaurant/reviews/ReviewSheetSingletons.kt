/*
 * Holds one shared ReviewSheetContent, wrapped once by q1.j_2 with false.
 */
package app.restaurant.reviews

object ReviewSheetSingletons {
    val contentLambda = q1.j_2(false, 1242580300, ReviewSheetContent())
}

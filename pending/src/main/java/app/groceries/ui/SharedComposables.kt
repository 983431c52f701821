/*
 * Exposes one top-level value, built once from a ContentLambdaBlock instance.
 */
package app.groceries.ui

val contentLambda = q1.j_2(false, 930047012, ContentLambdaBlock())

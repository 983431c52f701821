/*
 * Holds three q1.j_2 wrappers: buttonContent wraps h1.i_2(1), loadingContent wraps
 * AddCreditCardButtonContent, and bottomBarContent wraps LoadingIndicatorContent.
 */
package app.ui.compose

object ContentLambdas {

    val buttonContent = q1.j_2(false, 1068042367, h1.i_2(1))

    val loadingContent = q1.j_2(false, -807688092, AddCreditCardButtonContent())

    val bottomBarContent = q1.j_2(false, 1339060935, LoadingIndicatorContent())
}

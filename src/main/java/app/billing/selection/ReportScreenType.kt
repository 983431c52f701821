/*
 * Tags which report screen a card belongs to, which picks its comparison rule.
 */
package app.billing.selection

sealed class ReportScreenType {

    object MobilePaymentScreenType : ReportScreenType()

    object PaymentsScreenType : ReportScreenType()

    object MoneyCardScreenType : ReportScreenType()
}

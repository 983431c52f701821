/*
 * Names the three budget periods that a money card budget row can have.
 */
package com.alvora.tbapp.features.billing.ui.models

enum class BudgetType {
    DAILY, WEEKLY, MONTHLY
}

/*
 * Lists fifteen account pages as plain enum constants that carry no values or behaviour of their
 * own.
 */
package com.alvora.tbapp.features.account.models

enum class AccountPages {
    BENEFITS_PAGE,
    MY_BENEFITS,
    CHAT,
    SETTINGS,
    ACCESSIBLE_SITE,
    ABOUT_AND_TERMS,
    SIGN_IN,
    SIGN_OUT,
    TABLE_FOR_TWO,
    CREDIT_CARDS,
    TRANSACTION_REPORT,
    ALVORA_CREDIT,
    CORPORATE_ACCOUNT,
    BECOME_10BIS_COURIER,
    QA_DEBUG_PAGE
}

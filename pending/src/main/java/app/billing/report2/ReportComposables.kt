package app.billing.report2

object ReportComposables {
    /**
     * Built once, when the object is first accessed, so every caller shares this value.
     */
    val content = q1.j_2(
        false,
        -1002702581,
        ReportSurfaceContent
    )
}

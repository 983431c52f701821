package app.di4

import app.revieworder.transaction.LastTransactionSuspendCall
import app.revieworder.transaction.RunRepositoryAction
import features.billing.ActionCallback
import features.billing.BillingReportRepository
import features.billing.BillingReportRepositoryImpl
import features.billing.ReleaseAction
import org.koin.core.module.Module

object AppModules {
  @JvmField
  val `module` : Module = Module(false).apply {
      BillingSingletonModule(0).invoke(this)
      factory<LastTransactionSuspendCall> { RunRepositoryAction(get()) }
      factory<BillingReportRepository> { BillingReportRepositoryImpl(get(), get()) }
      factory<ActionCallback> { ReleaseAction(get()) }
  }
}

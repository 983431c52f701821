package billingoverview

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.extensions.navigateFragmentSafely
import com.alvora.tbapp.R
import com.alvora.tbapp.base.activity.NewGraphedActivity
import com.alvora.tbapp.features.billing.models.MoneycardReport
import com.alvora.tbapp.features.billing.models.ReportSettings

/** The billing overview's money cards and the report's settings (null while the report is not loaded). */
data class ReportsState(val reports: List<MoneycardReport>, val reportSettings: ReportSettings?)

/** The credit section's "more info": the credit page, where loading credit and auto-credit are explained and set. */
object MoreInfoClickAction : (View) -> Unit {
    override fun invoke(view: View) {
        view.context.startActivity(Intent(view.context, NewGraphedActivity::class.java)
            .putExtra("nav_graph_id", R.navigation.alvora_credit_manage_nav_graph))
    }
}

/** The credit section's button: the credit page, opened from the report ([report]'s card may move its balance to credit). */
class CreditButtonClickListener(private val fragment: Fragment, private val report: MoneycardReport) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.navigateFragmentSafely(R.id.alvora_credit_manage_nav_graph, Bundle().apply { putBoolean("is_from_report", true) })
    }
}

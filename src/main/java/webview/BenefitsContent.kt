package webview

import androidx.compose.runtime.Composable
import benefits.BenefitsWebViewUi
import com.alvora.tbapp.features.benefits.BenefitsWebViewFragment

/** The content of the benefits web-view screen. */
@Composable
fun BenefitsContent(fragment: BenefitsWebViewFragment) = BenefitsWebViewUi(fragment.viewModel, fragment)

package benefits

import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.alvora.tbapp.features.benefits.BenefitsWebViewFragment

/** The user's benefits page in a web view; it loads each address the view model reports while the fragment's view lives. */
@Composable
fun BenefitsWebViewUi(viewModel: BenefitsViewModelBase, fragment: BenefitsWebViewFragment) {
    AndroidView(modifier = Modifier.fillMaxSize(), factory = { context ->
        WebView(context).apply {
            viewModel.benefitsState().observe(fragment.viewLifecycleOwner) { loadUrl(it) }
        }
    })
}

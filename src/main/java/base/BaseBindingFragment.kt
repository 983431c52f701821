package base

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/** A fragment that inflates [contentLayoutId]; subclasses bind its views with a view binding. */
abstract class BaseBindingFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId)

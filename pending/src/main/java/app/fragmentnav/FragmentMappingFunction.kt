/*
 * Maps one argument to a result chosen by kind: kind 0 builds a FragmentEntryLambda from target
 * and p1; any other kind copies target's annotations onto p1 and returns Unit.
 */
package app.fragmentnav

import androidx.navigation.fragment.FragmentNavigator
import app.home.MaskStack
import descriptors.DescriptorBuilder
import serializers.AnnotatedSerializer

class FragmentMappingFunction(
    private  val target: Any?,
    private val kind: Int
): Function1<Any, Any> {
    override fun invoke(p1:Any): Any {
        return when (kind) {
            0 -> FragmentEntryLambda(target as FragmentNavigator, p1 as MaskStack)
            else -> return Unit.apply {
                (p1 as DescriptorBuilder).annotations = (target as AnnotatedSerializer).annotations
            }
        }
    }
}

/*
 * Builds two ConstraintLayout-based layouts, one placing four children and one placing two, and
 * holds seven prebuilt q1.j_2 specs. Each content lambda creates its layout references, attaches a
 * constraint block to each child through constrainAs, and caches those blocks in the composer. A
 * block that captures references is rebuilt when any of them changes, while one that captures
 * nothing is built only once. Each measure policy calls Measurer.performMeasure to get the size
 * and fill a placement map, and its placement block later passes that same map to performLayout.
 * The toggle actions flip a Boolean state and mark the inline constraint set dirty.
 */
package restaurant.menu.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer
import app.ui.shared.p3_2
import app.ui.shared.u2_2
import shared.ComposableLambdaType6
import shared.ComposableLambdaType7
import shared.ComposableLambdaType8
import common.ConstraintLinks
import unnamed.LayoutGroups

object LayoutSpecs {
    /**
     * All seven specs are created together the first time LayoutSpecs is accessed, because
     * properties of a Kotlin object are initialized with the object. Each one then lives for the
     * rest of the process.
     */
    val headerSpec: q1.j_2 = q1.j_2(
        false,
        -1670737868,
        ComposableLambdaType2()
    )
    val titleSpec: q1.j_2 = q1.j_2(
        false,
        259993541,
        ComposableLambdaType3()
    )
    val subtitleSpec: q1.j_2 = q1.j_2(
        false,
        460978965,
        ComposableLambdaType4()
    )
    val footerSpec: q1.j_2 = q1.j_2(
        false,
        -243220874,
        ComposableLambdaType5()
    )
    val iconSpec: q1.j_2 = q1.j_2(
        false,
        -1346255029,
        ComposableLambdaType6(2)
    )
    val dividerSpec: q1.j_2 = q1.j_2(
        false,
        1442679061,
        ComposableLambdaType7(1)
    )
    val buttonSpec: q1.j_2 = q1.j_2(
        false,
        -1790786562,
        ComposableLambdaType8(1)
    )

    /**
     * Pins the child to the parent's top and stretches it between the parent's start and end with
     * no margins. ExpandedContentLambda attaches this block to its first reference.
     */
    object TopBlockConstraints : (ConstrainScope) -> Unit {
        override fun invoke(scope: ConstrainScope) {
            val parent = scope.parent
            scope.top.linkTo(parent.top)
            scope.start.linkTo(parent.start)
            scope.end.linkTo(parent.end)
        }
    }

    /**
     * Places the child 8dp under the bottom of above, with 16dp insets from the parent's start and
     * end sides.
     */
    class BelowTopConstraints(
        private val above: ConstrainedLayoutReference
    ) : (ConstrainScope) -> Unit {
        override fun invoke(scope: ConstrainScope) {
            scope.top.linkTo(above.bottom, 8.dp)
            val parent = scope.parent
            scope.start.linkTo(parent.start, 16.dp)
            scope.end.linkTo(parent.end, 16.dp)
            // With both top and bottom linked, the child's vertical position is bounded by above's
            // bottom plus 8dp and the parent's bottom minus 8dp, rather than hanging freely below
            // above.
            scope.bottom.linkTo(parent.bottom, 8.dp)
        }
    }

    /**
     * Anchors the child 16dp in from the parent's top-start corner. Its end is bounded by the
     * start of endRef, so the child's width depends on where the endRef element sits.
     */
    class FirstLineConstraints(
        private val endRef: ConstrainedLayoutReference
    ) : (ConstrainScope) -> Unit {
        override fun invoke(scope: ConstrainScope) {
            val parent = scope.parent
            scope.start.linkTo(parent.start, 16.dp)
            scope.top.linkTo(parent.top, 16.dp)
            // Links the end to the given anchor and stretches the width between the constraints.
            scope.width = ConstraintLinks.linkWithDimension(scope.end, endRef.start, 16.dp, 4, "spread")
        }
    }

    class SecondLineConstraints(
        private val above: ConstrainedLayoutReference,
        private val below: ConstrainedLayoutReference,
        private val endRef: ConstrainedLayoutReference
    ) : (ConstrainScope) -> Unit {
        override fun invoke(scope: ConstrainScope) {
            // The child is held vertically between two siblings, 5dp under above and 14dp over the
            // top of below, so its vertical extent follows theirs. Its start is inset 16dp from
            // the parent, and its end uses the same link as FirstLineConstraints.
            scope.top.linkTo(above.bottom, 5.dp)
            scope.bottom.linkTo(below.top, 14.dp)
            scope.start.linkTo(scope.parent.start, 16.dp)
            scope.width = ConstraintLinks.linkWithDimension(scope.end, endRef.start, 16.dp, 4, "spread")
        }
    }

    /**
     * Pins the child 16dp in from the parent's bottom-start corner. In ContentLambda this is the
     * reference that the second line's bottom links to.
     */
    object BottomStartConstraints : (ConstrainScope) -> Unit {
        override fun invoke(scope: ConstrainScope) {
            val parent = scope.parent
            scope.bottom.linkTo(parent.bottom, 16.dp)
            scope.start.linkTo(parent.start, 16.dp)
        }
    }

    /**
     * Links only the end side, so the vertical position is left to the layout's defaults. In
     * ContentLambda the first two lines end at the start of this child.
     */
    object EndBlockConstraints : (ConstrainScope) -> Unit {
        override fun invoke(scope: ConstrainScope) {
            scope.end.linkTo(scope.parent.end)
        }
    }

    /**
     * Reads expanded, measures every child through helper into a fresh placement map, reads
     * layoutChanged, and then reports the measured size together with a block that places the
     * children.
     */
    class CollapsedMeasurePolicy(
        private val expanded: MutableState<Unit>,
        private val helper: Measurer,
        private val state: ConstraintSetForInlineDsl,
        private val layoutChanged: MutableState<Boolean>
    ) : MeasurePolicy {

        override fun MeasureScope.measure(
            measurables: List<Measurable>,
            constraints: Constraints
        ): MeasureResult {
            // A new map is made for each measure pass. performMeasure fills it and the placement
            // block reads it, so placement always uses placeables from the same pass.
            // LinkedHashMap keeps the entries in insertion order.
            val placements = LinkedHashMap<Measurable, Placeable>()

            // Reading the states makes the measurement observe them.
            expanded.value

            val size = helper.performMeasure(
                constraints,
                layoutDirection,
                state,
                measurables,
                placements
            )

            // The value is thrown away; only the read counts. Because it comes after
            // performMeasure, the measurement still depends on this state.
            layoutChanged.value

            return layout(
                size.width,
                size.height,
                placementBlock = CollapsedPlacementBlock(helper, measurables, placements)
            )
        }

        /**
         * Captures the map from one measure call. It is valid only as the placement step of that
         * same layout result.
         */
        class CollapsedPlacementBlock(
            private val helper: Measurer,
            private val measurables: List<Measurable>,
            private val placements: LinkedHashMap<Measurable, Placeable>
        ) : (Placeable.PlacementScope) -> Unit {
            override fun invoke(scope: Placeable.PlacementScope) {
                with(helper) {
                    scope.performLayout(measurables, placements)
                }
            }
        }
    }

    /**
     * Each call flips the Boolean, so two calls bring it back to where it started. Marking state
     * dirty in the same call ties the constraint set's refresh to every flip.
     */
    class ToggleAction(
        private val expanded: MutableState<Boolean>,
        private val state: ConstraintSetForInlineDsl
    ) : () -> Unit {
        override fun invoke() {
            expanded.value = !expanded.value
            state.knownDirty = true
        }
    }

    class ApplyModifierBlock(
        private val helper: Measurer
    ) : (f3.m0_2) -> Unit {
        override fun invoke(p1: f3.m0_2) {
            c4.b0_2.a(p1, helper)
        }
    }

    class ContentLambda(
        private val expanded: MutableState<Unit>,
        private val layoutScope: ConstraintLayoutScope,
        private val onCommit: () -> Unit
    ) : (Composer, Int) -> Unit {
        @OptIn(InternalComposeApi::class)
        override fun invoke(composer: Composer, changed: Int) {
            // Only the low two bits of changed are tested. For example, changed = 6 gives 6 and 3
            // = 2, so the group is skipped if the composer is skipping. changed = 3 gives 3, so
            // the body always runs.
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val state = expanded
                state.value = Unit
                val scope = layoutScope
                // The hash is taken before any child is composed, so the later comparison catches
                // changes made while creating references and attaching constraints.
                val flags = scope.helpersHashCode
                // The four references are used in order for the first line, the second line, the
                // bottom-start element and the end element.
                val (createRef, createRef2, createRef3, createRef4) =
                    LayoutGroups.startWithRefs(scope, composer, 2054469439)
                val firstModifier = u2_2.j(
                    p3_2.d(p3_2.e(Modifier, 24.dp), 1.0f),
                    0.dp,
                    0.dp,
                    50.dp,
                    0.dp,
                    11
                )
                // FirstLineConstraints captures createRef4, so the cached block is rebuilt
                // whenever that reference changes. Without the check, the child would keep linking
                // to an outdated reference.
                val firstChanged = composer.changed(createRef4)
                var firstBlock = composer.rememberedValue()
                if (firstChanged || firstBlock == Composer.Empty) {
                    firstBlock = FirstLineConstraints(createRef4)
                    composer.updateRememberedValue(firstBlock)
                }
                g0.n_2.a(
                    with(scope) {
                        firstModifier.constrainAs(createRef, firstBlock as (ConstrainScope) -> Unit)
                    }.placeholderEffect(),
                    composer,
                    0
                )
                val secondModifier = u2_2.j(
                    p3_2.d(p3_2.e(Modifier, 18.dp), 1.0f),
                    0.dp,
                    0.dp,
                    16.dp,
                    0.dp,
                    11
                )
                // The non-short-circuit or makes the composer run all three changed calls on every
                // composition, so the slots it reads stay in the same order whichever reference
                // changed.
                val secondChanged = composer.changed(createRef) or
                    composer.changed(createRef3) or
                    composer.changed(createRef4)
                var secondBlock = composer.rememberedValue()
                if (secondChanged || secondBlock == Composer.Empty) {
                    secondBlock = SecondLineConstraints(createRef, createRef3, createRef4)
                    composer.updateRememberedValue(secondBlock)
                }
                g0.n_2.a(
                    with(scope) {
                        secondModifier.constrainAs(createRef2, secondBlock as (ConstrainScope) -> Unit)
                    }.placeholderEffect(),
                    composer,
                    0
                )
                val thirdModifier = p3_2.q(p3_2.e(Modifier, 20.dp), 40.dp)
                // No changed check is needed here, because BottomStartConstraints captures
                // nothing. The cached object is created on the first composition and reused
                // afterwards.
                var thirdBlock = composer.rememberedValue()
                if (thirdBlock == Composer.Empty) {
                    thirdBlock = BottomStartConstraints
                    composer.updateRememberedValue(thirdBlock)
                }
                g0.n_2.a(
                    with(scope) {
                        thirdModifier.constrainAs(createRef3, thirdBlock as (ConstrainScope) -> Unit)
                    }.placeholderEffect(),
                    composer,
                    0
                )
                val fourthModifier = p3_2.e(p3_2.q(Modifier, 140.dp), 130.dp)
                // The same applies to EndBlockConstraints, which is also a stateless object.
                var fourthBlock = composer.rememberedValue()
                if (fourthBlock == Composer.Empty) {
                    fourthBlock = EndBlockConstraints
                    composer.updateRememberedValue(fourthBlock)
                }
                g0.n_2.a(
                    with(scope) {
                        fourthModifier.constrainAs(createRef4, fourthBlock as (ConstrainScope) -> Unit)
                    }.placeholderEffect(),
                    composer,
                    0
                )
                composer.J()
                // Helpers changed during composition: schedule a remeasure.
                if (scope.helpersHashCode != flags) {
                    composer.recordSideEffect(onCommit)
                }
            }
        }
    }

    /**
     * Follows the same steps, in the same order, as CollapsedMeasurePolicy: read expanded, measure
     * into a fresh map, read layoutChanged, then return a placement block over that map.
     */
    class ExpandedMeasurePolicy(
        private val expanded: MutableState<Unit>,
        private val helper: Measurer,
        private val state: ConstraintSetForInlineDsl,
        private val layoutChanged: MutableState<Boolean>
    ) : MeasurePolicy {

        override fun MeasureScope.measure(
            measurables: List<Measurable>,
            constraints: Constraints
        ): MeasureResult {
            val placements = LinkedHashMap<Measurable, Placeable>()

            // Reading the states makes the measurement observe them.
            expanded.value

            val size = helper.performMeasure(
                constraints,
                layoutDirection,
                state,
                measurables,
                placements
            )

            layoutChanged.value

            return layout(
                size.width,
                size.height,
                placementBlock = ExpandedPlacementBlock(helper, measurables, placements)
            )
        }

        /**
         * Like CollapsedPlacementBlock, it must only be run for the layout result whose measure
         * filled placements.
         */
        class ExpandedPlacementBlock(
            private val helper: Measurer,
            private val measurables: List<Measurable>,
            private val placements: LinkedHashMap<Measurable, Placeable>
        ) : (Placeable.PlacementScope) -> Unit {
            override fun invoke(scope: Placeable.PlacementScope) {
                with(helper) {
                    scope.performLayout(measurables, placements)
                }
            }
        }

    }


    /**
     * Flips the Boolean and marks the constraint set dirty within one call, so neither change
     * happens without the other.
     */
    class ExpandToggleAction(
        private val expanded: MutableState<Boolean>,
        private val state: ConstraintSetForInlineDsl
    ) : () -> Unit {
        override fun invoke() {
            expanded.value = !expanded.value
            state.knownDirty = true
        }
    }

    class ExpandModifierBlock(
        private val helper: Measurer
    ) : (f3.m0_2) -> Unit {
        override fun invoke(p1: f3.m0_2) {
            c4.b0_2.a(p1, helper)
        }
    }

    class ExpandedContentLambda(
        private val expanded: MutableState<Unit>,
        private val layoutScope: ConstraintLayoutScope,
        private val onCommit: () -> Unit
    ) : (Composer, Int) -> Unit {
        @OptIn(InternalComposeApi::class)
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val state = expanded
                state.value = Unit
                val scope = layoutScope
                val flags = scope.helpersHashCode
                // Only two references are used here: the top element and the element placed below
                // it.
                val (createRef, createRef2) =
                    LayoutGroups.startWithRefs(scope, composer, 1689499155)
                val topModifier = p3_2.e(p3_2.d(Modifier, 1.0f), 100.dp)
                var topBlock = composer.rememberedValue()
                if (topBlock == Composer.Empty) {
                    topBlock = TopBlockConstraints
                    composer.updateRememberedValue(topBlock)
                }
                g0.n_2.a(
                    with(scope) {
                        topModifier.constrainAs(createRef, topBlock as (ConstrainScope) -> Unit)
                    }.placeholderEffect(),
                    composer,
                    0
                )
                val var1 = 25.dp
                val width = u2_2.h(
                    p3_2.e(p3_2.d(Modifier, 1.0f), var1),
                    var1,
                    0.dp,
                    2
                )
                // BelowTopConstraints captures createRef, so the cached block is replaced when
                // that reference changes. This keeps the second child linked to the current top
                // element.
                val belowChanged = composer.changed(createRef)
                var belowBlock = composer.rememberedValue()
                if (belowChanged || belowBlock == Composer.Empty) {
                    belowBlock = BelowTopConstraints(createRef)
                    composer.updateRememberedValue(belowBlock)
                }
                g0.n_2.a(
                    with(scope) {
                        width.constrainAs(createRef2, belowBlock as (ConstrainScope) -> Unit)
                    }.placeholderEffect(),
                    composer,
                    0
                )
                composer.J()
                // Helpers changed during composition: schedule a remeasure.
                if (scope.helpersHashCode != flags) {
                    composer.recordSideEffect(onCommit)
                }
            }
        }
    }

}

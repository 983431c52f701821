/*
 * Handles a one-argument callback in two ways chosen by kind: kind 0 sends the string as
 * SearchIntent.QueryChanged to a SearchViewModelBase, and any other kind applies a scroll delta to
 * a LazyListState. The scroll path negates the value and adds it to the pending amount h. It then
 * applies that amount by shifting the current measure result or, when that yields null, through
 * the remeasurement branch, and afterward moves the prefetch target using the amount consumed. The
 * value returned is the negated amount applied, so a blocked scroll returns 0.
 */
package app.search.ui

import androidx.compose.foundation.lazy.layout.s2_2

import app.search.state.SearchIntent
import app.search.dineinexperience.SearchViewModelBase

import ui.lazy.list.e0_2
import androidx.compose.foundation.lazy.LazyListState

class SearchQueryOrDragLambda(
    val state: Any,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val viewModel = state as SearchViewModelBase
                // Any value that is not a String throws ClassCastException here.
                val query = value as String
                viewModel.onIntent(SearchIntent.QueryChanged(query))
                return Unit
            }
            else -> {
                // Consumes a drag delta on the lazy list and prefetches items in the scroll direction.
                val listState = state as LazyListState
                val prefetchState = listState.q
                val prefetchStrategy = listState.a
                val prefetchEnabled = listState.j
                // The result is negated back at the end, so the caller gets a value in its own
                // sign.
                var delta = -(value as Float)
                // A negative delta needs d() and a positive one needs c(); if the matching check
                // is false, delta becomes 0 and nothing else changes.
                if (delta < 0.0f && !listState.d() || delta > 0.0f && !listState.c()) {
                    delta = 0.0f
                } else {
                    // More than 0.5 already pending at entry leads to a call to f0.d_2.c with a
                    // message; the new delta is still added afterward.
                    if (!(Math.abs(listState.h) <= 0.5f)) {
                        f0.d_2.c("entered drag with non-zero pending scroll")
                    }
                    var scrollingForward = true
                    listState.d = true
                    listState.h += delta
                    // Amounts up to 0.5 stay in h for a later call; for example two deltas of 0.3
                    // reach 0.6 and are then applied together as the rounded value 1.
                    if (Math.abs(listState.h) > 0.5f) {
                        val pending = listState.h
                        val rounded = Math.round(pending)
                        // l gets the rounded amount and the negation of b; a null result, or a
                        // failed shift of c below, sends control to the remeasurement branch.
                        var measureResult: e0_2? = listState.f.value.l(rounded, !listState.b)
                        if (measureResult != null) {
                            val approachResult = listState.c
                            if (approachResult != null) {
                                val shifted = approachResult.l(rounded, true)
                                if (shifted != null) {
                                    listState.c = shifted
                                } else {
                                    measureResult = null
                                }
                            }
                        }
                        if (measureResult != null) {
                            listState.g(measureResult, listState.b, true)
                            s2_2.b(listState.v)
                            // consumed is how far h dropped across the apply step; for example
                            // pending 3.4 with 0.4 left gives 3.0.
                            val consumed = pending - listState.h
                            // Prefetch work and the record in e happen only when j was true at
                            // entry.
                            if (prefetchEnabled) {
                                if (!measureResult.g().isEmpty()) {
                                    // A negative consumed keeps scrollingForward true; zero or
                                    // positive makes it false.
                                    if (!(consumed < 0.0f)) {
                                        scrollingForward = false
                                    }
                                    val indexToPrefetch = i0.a_2.a(measureResult, scrollingForward)
                                    // An index outside 0 until e() skips the prefetch update and
                                    // both distance checks.
                                    if (indexToPrefetch >= 0 && indexToPrefetch < measureResult.e()) {
                                        // The same index leaves the handle alone; a new index in
                                        // the other direction first cancels and clears the old
                                        // handle, then direction, index and a fresh handle from
                                        // prefetchState.a are stored.
                                        if (indexToPrefetch != prefetchStrategy.a) {
                                            if (prefetchStrategy.c != scrollingForward) {
                                                prefetchStrategy.a = -1
                                                val handle = prefetchStrategy.b
                                                if (handle != null) {
                                                    handle.cancel()
                                                }
                                                prefetchStrategy.b = null
                                            }
                                            prefetchStrategy.c = scrollingForward
                                            prefetchStrategy.a = indexToPrefetch
                                            prefetchStrategy.b = prefetchState.a(indexToPrefetch)
                                        }
                                        if (scrollingForward) {
                                            val lastItem = measureResult.g().last()
                                            val afterContentPadding = measureResult.f()
                                            val offset = lastItem.offset
                                            // Forward case: the room after the last item is its
                                            // size plus offset plus f() minus i(); when that is
                                            // below the distance just scrolled, c is called on the
                                            // handle. Example: size 100, offset 900, f() 0 and i()
                                            // 1000 give 0, so any forward scroll triggers it.
                                            if (lastItem.size + offset + afterContentPadding - measureResult.i() < -consumed) {
                                                val handle = prefetchStrategy.b
                                                if (handle != null) {
                                                    handle.c()
                                                }
                                            }
                                        } else {
                                            val firstItem = measureResult.g().first()
                                            // Backward case: k() minus the first item's offset is
                                            // compared with consumed in the same way.
                                            if (measureResult.k() - firstItem.offset < consumed) {
                                                val handle = prefetchStrategy.b
                                                if (handle != null) {
                                                    handle.c()
                                                }
                                            }
                                        }
                                    }
                                }
                                prefetchStrategy.e = consumed
                            }
                        } else {
                            // Here k.e() is called when k is set, and the prefetch steps then read
                            // layout info from listState.j() instead of a measure result.
                            val remeasurement = listState.k
                            if (remeasurement != null) {
                                remeasurement.e()
                            }
                            // These steps copy the ones in the branch above; a change to one copy
                            // needs the same change in the other.
                            val consumed = pending - listState.h
                            val layoutInfo = listState.j()
                            if (prefetchEnabled) {
                                if (!layoutInfo.g().isEmpty()) {
                                    if (!(consumed < 0.0f)) {
                                        scrollingForward = false
                                    }
                                    val indexToPrefetch = i0.a_2.a(layoutInfo, scrollingForward)
                                    if (indexToPrefetch >= 0 && indexToPrefetch < layoutInfo.e()) {
                                        if (indexToPrefetch != prefetchStrategy.a) {
                                            if (prefetchStrategy.c != scrollingForward) {
                                                prefetchStrategy.a = -1
                                                val handle = prefetchStrategy.b
                                                if (handle != null) {
                                                    handle.cancel()
                                                }
                                                prefetchStrategy.b = null
                                            }
                                            prefetchStrategy.c = scrollingForward
                                            prefetchStrategy.a = indexToPrefetch
                                            prefetchStrategy.b = prefetchState.a(indexToPrefetch)
                                        }
                                        if (scrollingForward) {
                                            val lastItem = layoutInfo.g().last()
                                            val afterContentPadding = layoutInfo.f()
                                            val offset = lastItem.offset
                                            if (lastItem.size + offset + afterContentPadding - layoutInfo.i() < -consumed) {
                                                val handle = prefetchStrategy.b
                                                if (handle != null) {
                                                    handle.c()
                                                }
                                            }
                                        } else {
                                            val firstItem = layoutInfo.g().first()
                                            if (layoutInfo.k() - firstItem.offset < consumed) {
                                                val handle = prefetchStrategy.b
                                                if (handle != null) {
                                                    handle.c()
                                                }
                                            }
                                        }
                                    }
                                }
                                prefetchStrategy.e = consumed
                            }
                        }
                    }
                    // Anything still pending above 0.5 was not applied: it comes off delta and h
                    // is reset, so a value of -10 (delta 10) with 2 left returns -8.
                    if (!(Math.abs(listState.h) <= 0.5f)) {
                        delta -= listState.h
                        listState.h = 0.0f
                    }
                }
                return -delta
            }
        }
    }
}

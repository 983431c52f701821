/*
 * Builds the order confirmation body inside a ConstraintLayoutScope. It lays out a map, an
 * optional notice, a circular counter centred on the map, and a title and subtitle stacked around
 * that counter. Every value shown is read from the State holders passed in, so writing to the
 * minutes, ETA, tracker triple or display flags recomposes this content. Each call resets the
 * scope before creating references. At the end it compares the scope's helper hash with the value
 * taken before the reset to decide whether to schedule onDispose.
 */
package app.order.confirmation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.alvora.tbapp.R
import com.alvora.tbapp.features.order.post.orderconfirmation.views.compose.components.ODTrackerState
import orderconfirmation2.OrderConfirmationRestaurant
import theme.AppColors
import typography.boldTextStyle
import typography.regularTextStyle
import java.time.ZonedDateTime

/**
 * Serves as a composable lambda. Only the State holders among its fields can change what a later
 * invocation draws; isTracking, offsetSeconds, items and orderInfo stay fixed for the instance.
 */
class FakeCounterContent(
    private val isCountdownVisible: MutableState<Unit>,
    private val modifier: ConstraintLayoutScope,
    private val onDispose: () -> Unit,
    private val isTracking: Boolean,
    private val items: List<*>,
    private val offsetSeconds: Long,
    private val orderInfo: OrderConfirmationRestaurant,
    private val isCountdownActive: MutableState<Boolean>,
    private val remainingMinutes: MutableIntState,
    private val expandedState: State<Float>,
    private val trackerTextState: MutableState<Triple<String, String, ODTrackerState>>,
    private val showExactTime: State<Boolean>,
    private val etaTime: MutableState<ZonedDateTime>,
    private val isTomorrow: MutableState<Boolean>,
    ) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Tells the layout that its content was recomposed
        isCountdownVisible.value = Unit
        // Captured before reset so the end of invoke can tell whether this pass changed the layout
        // helpers.
        val previousHelpersHashCode = modifier.helpersHashCode
        // Clears what the previous pass left in the scope, so createRefs below hands out
        // references afresh.
        modifier.reset()
        with(modifier) {
            // All five references are created on every pass, even when the notice or counter is
            // not composed.
            val (unavailableLabel, map, counter, confirmation, legend) = createRefs()

            // The notice shows only while tracking. It is pinned to the top centre, and zIndex 1
            // draws it over the map, which comes after it.
            if (isTracking) {
                Box(
                    modifier = Modifier
                        .constrainAs(unavailableLabel) {
                            top.linkTo(parent.top)
                            centerHorizontallyTo(parent)
                        }
                        .background(Color.White, RoundedCornerShape(8.dp))
                        .padding(horizontal = 6.dp, vertical = 4.dp)
                        .zIndex(1f)
                ) {
                    Text(
                        text = stringResource(R.string.page_order_confirmation_delivery_tracking_unavailable),
                        style = regularTextStyle(color = AppColors.textPrimary, fontSize = 15.sp),
                    )
                }
            }

            // The map spans the parent vertically. The counter is centred on it, and so is the
            // title whenever there is no counter.
            OrderMap(
                Modifier.constrainAs(map) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }, items = items, 0.0f, 0.0f
            )

            // Shows while tracking, or while a countdown runs with minutes left. An active
            // countdown at 0 minutes hides the circle, and the time-over title takes its place.
            if ((isCountdownActive.value && remainingMinutes.intValue != 0) || isTracking) {
                Box(
                    modifier = Modifier
                        .size(89.dp)
                        .background(Color.White, CircleShape)
                        .constrainAs(counter) {
                            centerVerticallyTo(map)
                            centerHorizontallyTo(map)
                        }
                ) {
                    if (isTracking) {
                        // ON_TIME draws the same progress ring as the plain countdown. The two ETA
                        // states draw a bag icon on a circle inset by 5dp, and they differ only in
                        // background colour.
                        when (trackerTextState.value.third) {
                            ODTrackerState.ON_TIME -> {
                                CircularProgressIndicator(
                                    progress = { expandedState.value },
                                    modifier = Modifier.fillMaxSize(),
                                    color = AppColors.progress,
                                    strokeWidth = 3.dp,
                                    trackColor = AppColors.textSecondary,
                                )
                            }

                            ODTrackerState.TEN_MINUTES_FROM_ETA -> {
                                Box(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .padding(5.dp)
                                        .background(AppColors.etaSoonBackground, CircleShape)
                                ) {
                                    Image(
                                        painter = painterResource(id = R.drawable.ic_pick_up_bag),
                                        contentDescription = null,
                                        modifier = Modifier.align(Alignment.Center)
                                    )
                                }
                            }

                            ODTrackerState.TWENTY_MINUTES_AFTER_ETA -> {
                                Box(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .padding(5.dp)
                                        .background(AppColors.etaLateBackground, CircleShape)
                                ) {
                                    Image(
                                        painter = painterResource(id = R.drawable.ic_pick_up_bag),
                                        contentDescription = null,
                                        modifier = Modifier.align(Alignment.Center)
                                    )
                                }
                            }
                        }
                    } else {
                        // Outside tracking the ring is always drawn, filled to the fraction held
                        // in expandedState.
                        CircularProgressIndicator(
                            progress = { expandedState.value },
                            modifier = Modifier.fillMaxSize(),
                            color = AppColors.progress,
                            strokeWidth = 3.dp,
                            trackColor = AppColors.textSecondary,
                        )
                    }

                    Column(
                        modifier = Modifier.align(Alignment.Center),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The text is empty while tracking in a state other than ON_TIME, since
                        // the icon fills the circle; otherwise it is the exact local time or the
                        // minute count. Example: an etaTime of 18:40 with offsetSeconds -600
                        // prints 18:30, and with offset 0 it prints 18:40. LocalTime prints
                        // seconds only when they are non-zero, for example 18:40:15.
                        val counterText = if (isTracking && trackerTextState.value.third != ODTrackerState.ON_TIME) {
                            ""
                        } else if (showExactTime.value) {
                            if (offsetSeconds != 0L) {
                                etaTime.value.plusSeconds(offsetSeconds).toLocalTime().toString()
                            } else {
                                etaTime.value.toLocalTime().toString()
                            }
                        } else {
                            remainingMinutes.intValue.toString()
                        }
                        Text(
                            text = counterText,
                            style = boldTextStyle(color = AppColors.textPrimary, fontSize = 18.sp),
                        )

                        // Minutes unit is shown only under a minutes countdown
                        if ((!showExactTime.value && !isTracking) ||
                            (isTracking && trackerTextState.value.third == ODTrackerState.ON_TIME && !showExactTime.value)
                        ) {
                            // The condition reduces to: exact time hidden, and either not tracking
                            // or tracking in ON_TIME. So tracking ON_TIME with minutes shows the
                            // unit, while TEN_MINUTES_FROM_ETA never does.
                            Spacer(Modifier.height(5.dp))
                            Text(
                                text = stringResource(R.string.page_order_confirmation_fake_counter_time_unit),
                                style = regularTextStyle(color = AppColors.textSecondary, fontSize = 16.sp),
                            )
                        }
                    }
                }
            }

            // While tracking, the title comes from the first element of the tracker triple. An
            // active countdown at 0 minutes switches to the time-over title. Every other case,
            // including an inactive countdown, uses the default title.
            val titleText = if (isTracking) {
                trackerTextState.value.first
            } else if (remainingMinutes.intValue == 0 && isCountdownActive.value) {
                stringResource(R.string.page_order_confirmation_fake_counter_title_time_over)
            } else {
                stringResource(R.string.page_order_confirmation_fake_counter_title)
            }
            Text(
                text = titleText,
                style = boldTextStyle(color = AppColors.textPrimary, fontSize = 19.sp),
                modifier = Modifier.constrainAs(confirmation) {
                    // This repeats the counter box condition. With a counter, the title sits 12dp
                    // above it; without one, it takes the counter's place at the map's vertical
                    // centre.
                    if (isTracking || (isCountdownActive.value && remainingMinutes.intValue != 0)) {
                        bottom.linkTo(counter.top, margin = 12.dp)
                    } else {
                        centerVerticallyTo(map)
                    }
                    centerHorizontallyTo(parent)
                },
            )

            // Branches are tried in order. Tracking outranks the countdown, and inside an active
            // countdown showExactTime is checked before the 0-minute case. isTomorrow is consulted
            // only when the countdown is inactive.
            val subTitleText = when {
                isTracking -> {
                    trackerTextState.value.second
                }
                isCountdownActive.value -> {
                    when {
                        // Today countdown
                        showExactTime.value -> {
                            // With a non-zero offset the argument is a range from the shifted time
                            // to the ETA. For example, offsetSeconds -900 and an ETA of 12:30 give
                            // "12:15 - 12:30".
                            stringResource(
                                R.string.page_order_confirmation_fake_counter_future_today_subtitle,
                                orderInfo.name,
                                if (offsetSeconds != 0L) {
                                    "${etaTime.value.plusSeconds(offsetSeconds).toLocalTime()} - ${etaTime.value.toLocalTime()}"
                                }
                                else {
                                    etaTime.value.toLocalTime()
                                }
                            )
                        }

                        // Time over
                        remainingMinutes.intValue == 0 -> {
                            stringResource(R.string.page_order_confirmation_fake_counter_time_over_subtitle)
                        }

                        // Regular countdown
                        else -> {
                            stringResource(R.string.page_order_confirmation_fake_counter_subtitle,
                                orderInfo.name, remainingMinutes.intValue)
                        }
                    }
                }

                // Future countdown
                isTomorrow.value -> {
                    // When not counting down, the ETA's local time is shown, with separate wording
                    // for a next-day ETA.
                    stringResource(
                        R.string.page_order_confirmation_fake_counter_future_tomorrow_subtitle,
                        orderInfo.name,
                        etaTime.value.toLocalTime()
                    )
                }
                else -> {
                    stringResource(
                        R.string.page_order_confirmation_fake_counter_future_subtitle,
                        orderInfo.name,
                        etaTime.value.toLocalTime()
                    )
                }
            }

            Text(
                text = subTitleText,
                modifier = Modifier
                    .constrainAs(legend) {
                        // Hangs below the title, so it follows whichever anchoring the title
                        // received.
                        top.linkTo(confirmation.bottom)
                        centerHorizontallyTo(parent)
                    }
                    .padding(horizontal = 31.dp),
                textAlign = TextAlign.Center,
                style = regularTextStyle(color = AppColors.textPrimary, fontSize = 14.sp),
            )
        }
        // Helpers changed since the previous composition
        if (modifier.helpersHashCode != previousHelpersHashCode) {
            // SideEffect runs onDispose after this composition is applied, and only in passes
            // where the hash differs from its value before the reset.
            SideEffect(onDispose)
        }
    }
}

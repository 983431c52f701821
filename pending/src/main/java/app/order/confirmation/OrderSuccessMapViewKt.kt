/*
 * Shows an order's delivery map above a minute countdown, status texts and a progress bar.
 * OrderMap draws a Google map and hands the points and camera state to MapMarkersCamera.
 * OrderSuccessMapViewWithFakeCounter fixes Asia/Jerusalem date-times from epoch seconds once, then
 * keeps minsLeft, which a one-minute loop decrements and a resume observer recomputes from the
 * clock. The progress value and texts follow minsLeft and getFakeCounterInfo, which picks texts by
 * how far the current time is from the ETA. createMarkerIcon rasterises a drawable into a marker
 * bitmap.
 */
package app.order.confirmation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.rememberCameraPositionState
import com.alvora.tbapp.R
import com.alvora.tbapp.features.order.post.orderconfirmation.views.compose.components.ODTrackerState
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.delay
import ordertracking.OrderTrackingInfo
import app.order.confirmation.MapMarkersCamera

val defaultLocation = LatLng(32.0860616, 34.7864481)

@Composable
fun OrderMap(
    modifier: Modifier,
    locations: List<LatLng>,
    mapHeight: Float = 285f,
    zoomLevel: Float = 15f
) {
    // Starts at the library's default camera position; MapMarkersCamera receives this state
    // together with the markers and zoom level.
    val cameraPositionState = rememberCameraPositionState()

    val currentContext = LocalContext.current

    // The listed settings switch off zoom and rotation gestures and the compass, toolbar, indoor
    // picker and buttons; other gestures keep their defaults.
    GoogleMap(
        modifier = modifier.fillMaxWidth().height(mapHeight.dp),
        cameraPositionState = cameraPositionState,
        uiSettings = MapUiSettings(
            compassEnabled = false,
            indoorLevelPickerEnabled = false,
            mapToolbarEnabled = false,
            myLocationButtonEnabled = false,
            rotationGesturesEnabled = false,
            zoomControlsEnabled = false,
            zoomGesturesEnabled = false
        ),
        onMapLoaded = {
        }
    ) {
        MapMarkersCamera(
            markers = locations,
            camera = cameraPositionState,
            cameraZoom = zoomLevel,
            context = currentContext
        )
    }
}

@Composable
fun OrderSuccessMapViewWithFakeCounter(
    locations: List<LatLng>,
    orderInfo: OrderTrackingInfo,
    startTime: Long,
    eta: Long,
    extraTime: Long,
    arrivedToRestaurant: Boolean
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycle = lifecycleOwner.lifecycle
    val context = LocalContext.current

    // The date-times are remembered without keys, so they come from eta, extraTime and startTime
    // on first composition only; eta is epoch seconds placed in Asia/Jerusalem.
    val etaTime =
        remember {
            mutableStateOf(
                ZonedDateTime.from(
                    Instant.ofEpochSecond(eta)
                        .atZone(ZoneId.of("Asia/Jerusalem"))
                )
            )
        }

    // Countdown target: eta plus extraTime seconds, so extraTime 600 moves the target ten minutes
    // past the ETA.
    val extendedEtaTime = remember {
        mutableStateOf(
            Instant.ofEpochSecond(eta + extraTime)
                .atZone(ZoneId.of("Asia/Jerusalem"))
        )
    }

    val startedTime = remember {
        mutableStateOf(
            Instant.ofEpochSecond(startTime)
                .atZone(ZoneId.of("Asia/Jerusalem"))
        )
    }

    val todayDate = remember {
        mutableStateOf(
            etaTime.value.toLocalDate() ==
                Instant.now().atZone(ZoneId.systemDefault()).toLocalDate()
        )
    }

    val tomorrowDate = remember {
        mutableStateOf(
            etaTime.value.toLocalDate() ==
                LocalDate.now().plusDays(1)
        )
    }

    // MINUTES.between truncates, so 9 minutes 59 seconds before the extended ETA gives 9; anything
    // at or past it is stored as 0.
    val minsLeft = remember {
        val now: ZonedDateTime = ZonedDateTime.now(ZoneId.of("Asia/Jerusalem"))
        val minutesToDelivery: Int = ChronoUnit.MINUTES
            .between(now, extendedEtaTime.value)
            .toInt()

        mutableIntStateOf(
            if (minutesToDelivery > 0) {
                minutesToDelivery
            } else {
                0
            }
        )
    }

    val isCountdownFinished = remember { derivedStateOf { minsLeft.intValue <= 0 } }

    // share of the planned delivery window (start to ETA) that is still left
    val progress = remember(minsLeft.intValue) {
        // The remember key is the minute count, so each tick or resume rebuilds this state and the
        // animation gets a new target; a finished countdown gives 1.
        val value = if (isCountdownFinished.value) {
            1f
        } else {
            val minutes = minsLeft.intValue
            val etaValue = etaTime.value
            val startValue = startedTime.value
            // If between throws or start equals the ETA, totalMinutes stays 0, positive minutes
            // over 0 give Infinity and the clamp yields 1; a start after the ETA clamps to 0.
            var totalMinutes = 0
            try {
                // Uses the full date-times: start 12:10 and ETA 12:55 give 45 minutes, so 30 minutes
                // left shows 30/45 ≈ 0.67. The clamp is needed because minsLeft runs to the
                // extended ETA and can exceed the window.
                totalMinutes = ChronoUnit.MINUTES.between(startValue, etaValue).toInt()
            } catch (e: Exception) {
            }
            (minutes.toFloat() / totalMinutes).coerceIn(0f, 1f)
        }
        mutableFloatStateOf(value)
    }

    val animatedProgress = animateFloatAsState(
        targetValue = progress.floatValue,
        label = "order_success_progress_animation"
    )

    // Holds the title, subtitle and tracker state; only the first two are drawn here, and the loop
    // below refreshes it each minute so the text follows the clock.
    val fakeCounterInfo = remember {
        mutableStateOf(getFakeCounterInfo(context, etaTime.value, orderInfo.etaText))
    }

    // Runs once while the composable stays composed; it counts ticks, not elapsed time, so the
    // resume observer resynchronises it.
    LaunchedEffect(Unit) {
        while (true) {
            // The delay comes first, so the first decrement and text refresh happen a minute after
            // entry; once the count reaches 0 it stays there while the texts keep refreshing.
            delay(60_000)
            if (minsLeft.intValue > 0) {
                minsLeft.intValue -= 1
            }
            fakeCounterInfo.value = getFakeCounterInfo(context, etaTime.value, orderInfo.etaText)
        }
    }

    // recalculate the remaining minutes when the screen comes back to the foreground
    DisposableEffect(lifecycle) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                val minutesToDelivery = ChronoUnit.MINUTES
                    .between(ZonedDateTime.now(ZoneId.of("Asia/Jerusalem")), extendedEtaTime.value)
                    .toInt()
                minsLeft.intValue = if (minutesToDelivery > 0) minutesToDelivery else 0
            }
        }
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(bottom = 30.dp)
    ) {
        val (map, counter) = createRefs()

        OrderMap(
            modifier = Modifier.constrainAs(map) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            locations = locations
        )

        Column(
            modifier = Modifier.constrainAs(counter) {
                top.linkTo(map.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        ) {
            Text(text = fakeCounterInfo.value.first)
            Text(text = fakeCounterInfo.value.second)
            // The bar is removed once the count reaches 0, so it is not drawn at the full value
            // progress takes then.
            if (!isCountdownFinished.value) {
                LinearProgressIndicator(
                    progress = { animatedProgress.value },
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}

/**
 * Draws the drawable at its intrinsic size into an ARGB bitmap; if the resource yields no drawable
 * the requested size is 0 by 0, which Bitmap.createBitmap rejects by throwing.
 */
fun createMarkerIcon(resId: Int, context: Context): BitmapDescriptor {
    val vectorDrawable = ContextCompat.getDrawable(context, resId)
    vectorDrawable?.setBounds(
        0, 0,
        vectorDrawable.intrinsicWidth,
        vectorDrawable.intrinsicHeight
    )

    val bit = Bitmap.createBitmap(
        vectorDrawable?.intrinsicWidth ?: 0,
        vectorDrawable?.intrinsicHeight ?: 0,
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bit)
    vectorDrawable?.draw(canvas)

    return BitmapDescriptorFactory.fromBitmap(bit)
}

/**
 * With ETA 12:00 and Jerusalem time 11:45 the result is ON_TIME, at 12:05 TEN_MINUTES_FROM_ETA, at
 * 12:15 the default branch with those same texts and state, and at 12:25 TWENTY_MINUTES_AFTER_ETA;
 * etaRes fills each subtitle.
 */
fun getFakeCounterInfo(context: Context, orderEta: ZonedDateTime, etaRes: String): Triple<String, String, ODTrackerState> {
    // toLocalDateTime keeps orderEta's own wall-clock time, so the comparison lines up with the
    // Jerusalem clock only when orderEta is in that zone, as the caller passes it.
    val etaDateTime = orderEta.toLocalDateTime()
    val timeNow = LocalDateTime.now(ZoneId.of("Asia/Jerusalem"))

    when {
        timeNow.isBefore(etaDateTime.minusMinutes(10)) -> {
            return Triple(
                context.getString(R.string.page_order_confirmation_fake_od_counter_title),
                context.getString(R.string.page_order_confirmation_fake_od_counter_subtitle_10bis, etaRes),
                ODTrackerState.ON_TIME
            )
        }
        // Both bounds are strict, so exactly ten minutes before or after the ETA skips this case.
        timeNow.isAfter(etaDateTime.minusMinutes(10)) && timeNow.isBefore(etaDateTime.plusMinutes(10)) -> {
            return Triple(
                context.getString(R.string.page_order_confirmation_fake_od_counter_title_ten_minutes_after),
                context.getString(R.string.page_order_confirmation_fake_od_counter_subtitle_10bis, etaRes),
                ODTrackerState.TEN_MINUTES_FROM_ETA
            )
        }
        timeNow.isAfter(etaDateTime.plusMinutes(20)) -> {
            return Triple(
                context.getString(R.string.page_order_confirmation_fake_od_counter_title_twenty_minutes_after),
                context.getString(R.string.page_order_confirmation_fake_od_counter_subtitle_twenty_minutes_after_10bis, etaRes),
                ODTrackerState.TWENTY_MINUTES_AFTER_ETA
            )
        }
        else -> { // default counter
            // Reached from ten minutes after to twenty minutes after the ETA, both inclusive, and
            // at exactly ten minutes before.
            return Triple(
                context.getString(R.string.page_order_confirmation_fake_od_counter_title_ten_minutes_after),
                context.getString(R.string.page_order_confirmation_fake_od_counter_subtitle_10bis, etaRes),
                ODTrackerState.TEN_MINUTES_FROM_ETA
            )
        }
    }
}

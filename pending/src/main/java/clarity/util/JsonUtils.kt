/*
 * Escapes text for JSON, filters event batches and records batch failures on an error.
 * filterEvents scans events in order and may stop early, while handleFailure uses the error's
 * suppressed list as its state, so once a BatchException is attached, later calls with that error
 * return false.
 */
package clarity.util

import compose.search.BatchException
import compose.search.Event
import compose.search.EventBatch
import org.json.JSONArray

object JsonUtils {
   /**
    * Backslashes are doubled before quotes get theirs, so the added backslashes are not doubled
    * again; \r\n is replaced before \n so the pair becomes one space.
    */
   fun escapeJson(input: String): String {
      var escaped: String = input.replace("\\", "\\\\")
      escaped = escaped.replace("\"", "\\\"")
      escaped = escaped.replace("\r\n", " ")
      escaped = escaped.replace("\n", " ")
      return escaped
   }

   /**
    * Type 100 is never kept itself but removes the last kept event, if there is one; types 5, 7,
    * 100, 9 give 5, 9.
    */
   fun filterEvents(batch: EventBatch): ArrayList<Event> {
      val unWantedEvents = intArrayOf(201, 202, 204, 206, 207, 125, -127, 126665345, 200)
      val allEvents = batch.events
      val allEventsSize = batch.events.size
      val goodEvents = arrayListOf<Event>()
      var i = 0

      while (i < allEventsSize) {
         val event = allEvents[i++]
         if (!unWantedEvents.contains(event.type)) {
            // i already points past this event, so allEvents[i] is the next one. A 1000
            // there ends the scan and returns the events kept so far.
            if (event.type == 100 && i < allEventsSize && allEvents[i].type == 1000) {
               return goodEvents
            }

            if (event.type == 100) {
               goodEvents.removeLastOrNull()
            } else {
               goodEvents.add(event)
            }
         }
      }

      return goodEvents
   }

   /**
    * First-seen order is kept and duplicates dropped, so [a, b, a] gives {a, b}.
    */
   fun JSONArray?.toStringSet(): Set<String> {
      if (this != null && this.length() != 0) {
         val strings = LinkedHashSet<String>()
         var index = 0
         val length = this.length()

         while (index < length) {
            val string = this.getString(index)
            strings.add(string)
            index++
         }

         return strings
      } else {
         return emptySet()
      }
   }

   /**
    * Returns true only when a non-empty batch was attached; if getEventBatch throws, that
    * throwable is suppressed instead and false is returned.
    */
   fun handleFailure(error: Throwable, getEventBatch: () -> EventBatch?): Boolean {
      val errors = error.suppressedExceptions
      return if (errors.any { it is BatchException }) {
         false
      } else {
         var hasEvents = false
         val alternateError: Throwable? = try {
            val batch = getEventBatch()
            if (batch != null && batch.events.isNotEmpty()) {
               hasEvents = true
            }
            if (hasEvents) BatchException(batch!!) else null
         } catch (e: Throwable) {
            e
         }
         if (alternateError != null) {
            error.addSuppressed(alternateError)
         }

         hasEvents
      }
   }
}

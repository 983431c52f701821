/*
 * Gives subclasses shared routines built on a few abstract primitives. It reads big-endian
 * unsigned integers and byte blocks on top of readByte and readInto. It runs batched SQLite
 * inserts driven by query and bind. Its boundary searches wrap nextBoundary and previousBoundary.
 * The default value lookups ask getChildAt for values at a time taken from timeOf, which here is
 * the current clock.
 */
package app.font

import android.graphics.Path
import android.graphics.Typeface
import android.net.Uri
import android.view.InputEvent
import app.sqlite.SqliteConnection
import app.sqlite.SqliteStatement
import app.ui.form.Indexer
import text.segment.BoundaryFinder
import app.measurement.Measurement
import app.text3.Visitor
import checks.Checks
import com.android.volley.toolbox.e_2
import consent.ShaderModel
import cursor.Cursor
import datetime.Attribute
import datetime.AttributeCache
import datetime.DeliveryDateTime
import datetime.GlyphBuffer
import datetime.LookupTable
import datetime.Rows
import decoding.Decoded
import java.io.EOFException
import java.io.IOException
import java.nio.ByteBuffer
import label.Label
import paint.PaintStyle
import placeholder.Placeholder
import rpc.Rpc
import strategy.NamedStrategy
import strategy.TypeStrategy
import strategy.ValueStrategy
import typeinfo.Context

abstract class TtfTableReader(val kind: Int) : BoundaryFinder, Indexer, ShaderModel {
    open fun onLabel(label: Label) {}

    open fun primaryText(): String? = null

    open fun secondaryText(): String? = null

    /**
     * Uses the given reader, not this one, for both the time and the values; with the default
     * timeOf the dateTime is ignored and the current time is used.
     */
    open fun valuesAt(buffer: GlyphBuffer, dateTime: DeliveryDateTime, reader: TtfTableReader): IntArray =
        reader.getChildAt(buffer, timeOf(dateTime, reader))

    /**
     * Prepares the statement once and reuses it for every item, skipping null items without
     * binding them. The reset after step lets the same statement run again with the next item's
     * bindings. A second statement is prepared and closed for each row written.
     */
    open fun insertWithChanges(connection: SqliteConnection, items: Array<out Any?>) {
        connection.prepare(query()).use { statement ->
            for (item in items) {
                if (item != null) {
                    bind(statement, item)
                    statement.step()
                    statement.reset()
                    // the change count is read after every row, its value is not used
                    connection.prepare("SELECT changes()").use { changes ->
                        changes.step()
                        changes.getLong(0)
                    }
                }
            }
        }
    }

    open fun onCode(code: Int) {}

    open fun onCodeAt(code: Int, time: Long) {}

    open fun onTime(time: Long) {}

    open fun onTimeUpdated(time: Long) {}

    /**
     * Same loop as insertWithChanges, without the per-row changes() query; an empty array never
     * calls step.
     */
    open fun insertAll(connection: SqliteConnection, items: Array<out Any?>) {
        connection.prepare(query()).use { statement ->
            for (item in items) {
                if (item != null) {
                    bind(statement, item)
                    statement.step()
                    statement.reset()
                }
            }
        }
    }

    /**
     * The source is ignored; the result is whatever Placeholder.create returns.
     */
    open fun readerFor(source: Any?): TtfTableReader {
        // reading the field keeps AttributeCache initialized
        AttributeCache.attributesByName
        return Placeholder.create()
    }

    /**
     * The style is not used, so the result is exactly what valuesAt returns.
     */
    open fun valuesFor(
        buffer: GlyphBuffer,
        dateTime: DeliveryDateTime,
        reader: TtfTableReader,
        style: PaintStyle,
    ): IntArray = valuesAt(buffer, dateTime, reader)

    /**
     * Returns the next boundary only when yet another boundary follows it. With boundaries at 5
     * and 10 and none later, offset 3 gives 5. Offset 7 finds 10 and then -1, so it gives -1.
     */
    override fun followingNotLast(offset: Int): Int {
        val next = nextBoundary(offset)
        if (next == -1) return -1
        val after = nextBoundary(next)
        if (after == -1) return -1
        return next
    }

    override fun preceding(offset: Int): Int = previousBoundary(offset)

    override fun following(offset: Int): Int = nextBoundary(offset)

    /**
     * Both arguments are ignored and the result is wall-clock milliseconds, so repeated calls can
     * differ.
     */
    open fun timeOf(source: Any?, reader: TtfTableReader): Long {
        // reading the field keeps AttributeCache initialized
        AttributeCache.attributesByName
        return System.currentTimeMillis()
    }

    /**
     * Mirrors followingNotLast. With boundaries at 0 and 5 and none before 0, offset 8 gives 5.
     * Offset 3 finds 0 and then -1, so it gives -1.
     */
    override fun precedingNotFirst(offset: Int): Int {
        val previous = previousBoundary(offset)
        if (previous == -1) return -1
        val before = previousBoundary(previous)
        if (before == -1) return -1
        return previous
    }

    open fun onCodeChanged(code: Int) {}

    open fun onRange(code: Int, start: Long, end: Long) {}

    open fun onElapsed(time: Long) {}

    open fun onDuration(time: Long) {}

    /**
     * Keeps calling readInto until count bytes are filled, because one call may store fewer. A
     * result of -1 stops the loop early, and the shortfall raises IOException. A count of 0
     * returns an empty array without reading.
     */
    open fun readBytes(count: Int): ByteArray {
        val bytes = ByteArray(count)
        var offset = 0
        while (offset < count) {
            val read = readInto(bytes, offset, count - offset)
            if (read == -1) break
            offset += read
        }
        if (offset != count) {
            throw IOException("Unexpected end of TTF stream reached")
        }
        return bytes
    }

    /**
     * Builds a big-endian 32-bit value in a Long, so values above Int.MAX_VALUE stay positive. For
     * example, bytes 0x00, 0x01, 0x02 and 0x03 give 65536 + 512 + 3 = 66051.
     */
    open fun readUnsignedInt(): Long {
        val first = readByte().toLong()
        val second = readByte().toLong()
        val third = readByte().toLong()
        val fourth = readByte().toLong()
        if (fourth < 0L) {
            throw EOFException()
        }
        return (first shl 24) + (second shl 16) + (third shl 8) + fourth
    }

    /**
     * Reads two bytes big-endian, so 0x01 then 0x02 give 258. OR-ing the two values is negative if
     * either read returned a negative end-of-stream marker, which raises EOFException.
     */
    open fun readUnsignedShort(): Int {
        val high = readByte()
        val low = readByte()
        if ((high or low) < 0) {
            throw EOFException()
        }
        return (high shl 8) + low
    }

    /**
     * The data must be non-null, start at position 0 and be backed by an array at offset 0. That
     * condition goes to Checks.checkArgument before decodeData receives the same buffer.
     */
    open fun decode(inputBuffer: InputBuffer): Decoded? {
        val data = inputBuffer.data!!
        Checks.checkArgument(data.position() == 0 && data.hasArray() && data.arrayOffset() == 0)
        return decodeData(inputBuffer, data)
    }

    /**
     * Reads count shorts in stream order, two bytes each; an EOFException from readUnsignedShort
     * propagates and the partly filled array is dropped.
     */
    open fun readUnsignedShorts(count: Int): IntArray {
        val values = IntArray(count)
        for (index in 0 until count) {
            values[index] = readUnsignedShort()
        }
        return values
    }

    /**
     * For kind 15 the text shows the name of convertedType(), or null when it returns null; every
     * other kind uses the default Any.toString form.
     */
    override fun toString(): String =
        when (kind) {
            15 -> "Converter[" + (if (convertedType() == null) "null" else convertedType()!!.name) + "]"
            else -> super.toString()
        }

    abstract fun strategyFor(context: Context, arguments: List<*>): TypeStrategy?

    abstract fun longValueOf(cursor: Cursor): Long

    abstract fun encode(first: Int, second: Int, third: Int): Long

    abstract fun setFloatValue(target: Any?, value: Float)

    abstract fun encodeWithExtra(first: Int, second: Int, third: Int, fourth: Int): Long

    abstract fun adjust(value: Long): Long

    abstract fun validate(buffer: GlyphBuffer, values: IntArray)

    abstract fun baseTable(): LookupTable

    abstract suspend fun fetchStatus(): Any?

    abstract fun baseRows(): Rows

    abstract fun primaryTable(): LookupTable

    abstract fun secondaryTable(): LookupTable

    abstract fun createPath(startX: Float, startY: Float, endX: Float, endY: Float): Path

    abstract fun primaryRows(): Rows

    abstract fun strategyForName(context: Context, name: String?): NamedStrategy?

    abstract fun normalized(): TtfTableReader

    abstract fun strategyForValue(context: Context, value: Any?): ValueStrategy?

    abstract fun withAttribute(attribute: Attribute?): TtfTableReader

    abstract fun getFloatValue(target: Any?): Float

    abstract fun defaultTable(): LookupTable

    abstract fun currentAttribute(): Attribute

    abstract fun fallbackTable(): LookupTable

    abstract fun rootTable(): LookupTable

    abstract fun mainTable(): LookupTable

    abstract fun secondaryRows(): Rows

    abstract fun defaultRows(): Rows

    abstract fun localTable(): LookupTable

    abstract fun globalTable(): LookupTable

    abstract fun fallbackRows(): Rows

    abstract fun rootRows(): Rows

    abstract fun sharedTable(): LookupTable

    abstract fun cachedTable(): LookupTable

    abstract fun staticTable(): LookupTable

    abstract fun dynamicTable(): LookupTable

    abstract fun mainRows(): Rows

    abstract fun innerTable(): LookupTable

    abstract fun localRows(): Rows

    /**
     * Returns -1 when no boundary exists; followingNotLast and precedingNotFirst treat -1 as their
     * stop signal.
     */
    abstract fun nextBoundary(offset: Int): Int

    abstract fun onLoadFailed(reason: Int)

    abstract fun onTypefaceLoaded(typeface: Typeface, flag: Boolean)

    /**
     * Binds one non-null item to the statement prepared from query(); both insert routines call it
     * once per row.
     */
    abstract fun bind(statement: SqliteStatement, item: Any)

    abstract fun globalRows(): Rows

    abstract fun outerTable(): LookupTable

    abstract fun upperTable(): LookupTable

    abstract fun lowerTable(): LookupTable

    abstract fun previousBoundary(offset: Int): Int

    abstract fun query(): String

    /**
     * Returns one byte value, or a negative number at end of stream; the unsigned readers check
     * for that negative value to detect the end.
     */
    abstract fun readByte(): Int

    abstract fun headTable(): LookupTable

    /**
     * Returns how many bytes were stored at offset, or -1 to tell readBytes that the stream has
     * ended.
     */
    abstract fun readInto(bytes: ByteArray, offset: Int, length: Int): Int

    abstract fun tailTable(): LookupTable

    abstract fun startTable(): LookupTable

    abstract fun sharedRows(): Rows

    abstract fun decodeData(inputBuffer: InputBuffer, data: ByteBuffer): Decoded?

    abstract suspend fun submitEvent(uri: Uri, inputEvent: InputEvent?): Any?

    abstract fun accept(visitor: Visitor)

    abstract suspend fun submitMeasurement(measurement: Measurement): Any?

    abstract fun endTable(): LookupTable

    abstract suspend fun submitUri(uri: Uri): Any?

    abstract fun cachedRows(): Rows

    abstract fun sourceTable(): LookupTable

    abstract fun execute(request: Rpc, headers: Map<*, *>): e_2

    abstract fun targetTable(): LookupTable

    abstract fun getChildAt(buffer: GlyphBuffer, time: Long): IntArray

    abstract fun staticRows(): Rows
}

/*
 * Decodes one table into a RecordSet holding a single MessageRecord. It reads two strings and then
 * two longs from the front of the data, in that fixed order. Every byte left after them becomes
 * the record's payload.
 */
package records;

import entries.RecordSet;

import app.font.TimedValue;
import app.font.TtfTableReader;

import java.nio.ByteBuffer;
import java.util.Arrays;

import parsing.MaskStack;

public final class RecordTableReader extends TtfTableReader {
    @Override
    public final RecordSet decodeRecords(TimedValue tableRecord, ByteBuffer tableData) {
        // Reads the buffer's backing array bounded by its limit; ByteBuffer.array() throws for a
        // read-only buffer or one with no accessible array.
        MaskStack maskStack = new MaskStack(tableData.array(), tableData.limit());
        String firstText = maskStack.readString();
        String secondText = maskStack.readString();
        long firstValue = maskStack.readLong();
        long secondValue = maskStack.readLong();
        // The rest of the buffer is the record's payload
        byte[] payload = Arrays.copyOfRange(maskStack.data, maskStack.position, maskStack.limit);
        RecordSet.Entry[] entries = {new MessageRecord(firstText, secondText, firstValue, secondValue, payload)};
        return new RecordSet(entries);
    }

    public RecordTableReader(int type) {
        super(type);
    }
}

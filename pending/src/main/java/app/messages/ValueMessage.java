/*
 * Holds one repeated field, number 1, in value_. Its shared default, builder and lazily built
 * parser are served through the dispatch method o, as in IdMessage3. copyValuesTo is the only
 * method here that changes a message. It works in place: it makes value_ writable if needed, then
 * appends a caller's ArrayList to it.
 */
package app.messages;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractProtobufList;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

import java.util.ArrayList;

public final class ValueMessage extends GeneratedMessageLite<ValueMessage, ValueMessage.Builder> implements MessageLiteOrBuilder {
    public static final int VALUE_FIELD_NUMBER = 1;
    private static final ValueMessage DEFAULT_INSTANCE;
    private static volatile Parser<ValueMessage> PARSER;
    private int valueMemoizedSerializedSize;
    private com.google.protobuf.y_2.a_2 value_;

    public static final class Builder extends GeneratedMessageLite.Builder<ValueMessage, Builder> {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    static {
        ValueMessage valueMessage = new ValueMessage();
        DEFAULT_INSTANCE = valueMessage;
        GeneratedMessageLite.registerDefaultInstance(ValueMessage.class, valueMessage);
    }

    public ValueMessage() {
        // Every instance, the default included, starts out holding this same list object, so no
        // message may write into it directly.
        com.google.protobuf.y_2.a_2 emptyList = com.google.protobuf.m_2.d;
        this.valueMemoizedSerializedSize = -1;
        this.value_ = emptyList;
    }

    // Appends all entries of the list, first replacing an immutable backing list with a mutable copy.
    public static void copyValuesTo(ValueMessage valueMessage, ArrayList list) {
        com.google.protobuf.y_2.a_2 values = valueMessage.value_;
        // When flag a is false, value_ is swapped for a private copy before anything is added.
        // Appends therefore never reach the list that other instances share.
        boolean mutable = ((AbstractProtobufList) values).a;
        if (!mutable) {
            valueMessage.value_ = GeneratedMessageLite.mutableCopy(values);
        }
        // Entries move from list into value_, not the other way. For example, 2 stored values and
        // a 3-element list leave value_ with 5, with the new ones last.
        AbstractMessageLite.addAll(list, valueMessage.value_);
    }

    public static ValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object o(GeneratedMessageLite.MethodToInvoke method) {
        Parser<ValueMessage> parser;
        // The ordinals mean the same as in IdMessage3, and values outside 0 to 6 throw.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"value_"});
            case 3:
                return new ValueMessage();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<ValueMessage> cached = PARSER;
                Parser<ValueMessage> result = cached;
                // Double-checked locking: after the first call the lock is skipped, and only one
                // parser is ever stored in PARSER.
                if (cached == null) {
                    synchronized (ValueMessage.class) {
                        Parser<ValueMessage> current = PARSER;
                        parser = current;
                        if (current == null) {
                            GeneratedMessageLite.DefaultInstanceBasedParser<ValueMessage> newParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = newParser;
                            parser = newParser;
                        }
                    }
                    result = parser;
                }
                return result;
            default:
                throw new UnsupportedOperationException();
        }
    }
}

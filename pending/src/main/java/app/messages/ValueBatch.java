/*
 * ValueBatch is a protobuf-lite message holding one repeated field, number 1, kept in value_.
 * Builder.addAllValue calls copyOnWrite and then the static addAllValue, which swaps value_ for
 * the result of GeneratedMessageLite.v when its a flag is false, then appends every element of the
 * iterable. Method o answers the runtime by MethodToInvoke ordinal with an initialized flag,
 * schema info, new messages, builders, the default instance or a lazily made parser. The static
 * block creates and registers DEFAULT_INSTANCE before any of these run.
 */
package app.messages;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ValueBatch extends GeneratedMessageLite<ValueBatch, ValueBatch.Builder> implements MessageLiteOrBuilder {
    public static final int VALUE_FIELD_NUMBER = 1;

    private static final ValueBatch DEFAULT_INSTANCE;
    private static volatile Parser<ValueBatch> PARSER;

    private int valueMemoizedSerializedSize = -1;
    private com.google.protobuf.y_2.d_2 value_ = com.google.protobuf.u_2.d;

    static {
        // Cases 2, 5 and 6 of o and newBuilder all read this instance, so it must exist first.
        DEFAULT_INSTANCE = new ValueBatch();
        GeneratedMessageLite.registerDefaultInstance(ValueBatch.class, DEFAULT_INSTANCE);
    }

    public static void addAllValue(ValueBatch valueBatch, Iterable iterable) {
        com.google.protobuf.y_2.d_2 value = valueBatch.value_;
        // Replace the list with a mutable copy before adding to it
        if (!((com.google.protobuf.c_2) value).a) {
            valueBatch.value_ = GeneratedMessageLite.v(value);
        }
        AbstractMessageLite.addAll(iterable, valueBatch.value_);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ValueBatch, Builder> {
        public Builder() {
            super(ValueBatch.getDefaultInstance());
        }

        public final void addAllValue(Iterable iterable) {
            // Must come first so the append lands in the builder's own instance, not one already
            // built or shared.
            copyOnWrite();
            ValueBatch.addAllValue(this.instance, iterable);
        }
    }

    @Override
    public final Object o(GeneratedMessageLite.MethodToInvoke method) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objArr = {"value_"};
                ValueBatch defaultInstance = DEFAULT_INSTANCE;
                // The runtime binds field 1 to value_ by the name given in objArr.
                return new RawMessageInfo(defaultInstance, "", objArr);
            }
            case 3:
                return new ValueBatch();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                // Double-checked locking on the volatile field means concurrent first calls still
                // store a single parser.
                if (parser == null) {
                    synchronized (ValueBatch.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static ValueBatch getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

}

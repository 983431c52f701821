/*
 * A protobuf-lite message with one repeated field, number 1, held in value_. The static block
 * builds and registers a default instance, which builders start from and which the dispatch method
 * o hands back. Method o answers the runtime's requests by ordinal: the initialization byte, field
 * info, a new instance, a builder, the default instance, or a lazily created parser. addAllValue
 * appends to value_, first replacing the list with a mutable copy when needed.
 */
package app.messages;

public final class ValueList extends com.google.protobuf.GeneratedMessageLite<ValueList, ValueList.Builder> implements com.google.protobuf.r0_2 {
    private static final ValueList DEFAULT_INSTANCE;
    public static final int VALUE_FIELD_NUMBER = 1;
    private static volatile com.google.protobuf.Parser<ValueList> PARSER;
    private int valueMemoizedSerializedSize;
    private com.google.protobuf.Internal.e_2 value_;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ValueList, Builder> {
        public Builder() {
            super(ValueList.getDefaultInstance());
        }
    }

    static {
        ValueList defaultInstance = new ValueList();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(ValueList.class, defaultInstance);
    }

    public ValueList() {
        // Every new instance points at the same static list, so it must not be appended to in
        // place; addAllValue copies it first.
        com.google.protobuf.x_2 emptyList = com.google.protobuf.x_2.d;
        this.valueMemoizedSerializedSize = -1;
        this.value_ = emptyList;
    }

    /**
     * Mutates the given message directly, adding items in iteration order; a non-mutable list is
     * never modified.
     */
    public static void addAllValue(ValueList message, Iterable values) {
        com.google.protobuf.Internal.e_2 list = message.value_;
        // Copy the shared list before appending if it is not mutable
        if(!((com.google.protobuf.AbstractProtobufList)list).isMutable) {
            message.value_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(list);
        }
        com.google.protobuf.AbstractMessageLite.addAll(values, message.value_);
    }

    public static ValueList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ValueList.Builder newBuilder() {
        return (ValueList.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object o(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method) {
        switch(method.ordinal()) {
            case 0: {
                // Returning 1 reports the message as always initialized.
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // The runtime binds field data through the name "value_", so renaming the field
                // breaks parsing and serialization.
                return new com.google.protobuf.RawMessageInfo(ValueList.DEFAULT_INSTANCE, "", new Object[]{"value_"});
            }
            case 3: {
                return new ValueList();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return ValueList.DEFAULT_INSTANCE;
            }
            case 6: {
                com.google.protobuf.Parser parser = ValueList.PARSER;
                // Double-checked locking on the volatile PARSER means threads racing here create
                // and store at most one parser.
                if(parser == null) {
                    synchronized(ValueList.class) {
                        parser = ValueList.PARSER;
                        if(parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(ValueList.DEFAULT_INSTANCE);
                            ValueList.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }
}

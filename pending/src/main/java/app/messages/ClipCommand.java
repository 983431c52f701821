/*
 * Defines a lite protobuf message for a clip command that carries an integer op, an anti-alias
 * flag and a Rect2 rrect, with one presence bit per field in bitField0_. The static setters write
 * straight into the instance they are given and raise that field's bit. The runtime reaches the
 * message through o, which returns new instances, builders, the field layout, the shared default
 * instance and a parser built on first use. The default instance is created once in the static
 * initializer and shared, so callers should pass the setters only instances they own.
 */
package app.messages;

public final class ClipCommand extends
        com.google.protobuf.GeneratedMessageLite<ClipCommand, ClipCommand.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    /**
     * Field tags 1, 2 and 3 line up with presence bits 1, 2 and 4 in bitField0_.
     */
    public static final int OP_FIELD_NUMBER = 1;
    public static final int ANTI_ALIAS_FIELD_NUMBER = 2;
    public static final int RRECT_FIELD_NUMBER = 3;

    // Presence bits: 1 = op, 2 = anti_alias, 4 = rrect
    private int bitField0_;

    private int op_;

    /**
     * <code>bool anti_alias = 2;</code>
     */
    private boolean antiAlias_;

    private Rect2 rrect_;

    /**
     * <code>bool anti_alias = 2;</code>
     *
     */
    public static void setAntiAlias(ClipCommand command, boolean value) {
        // The bit is set even when value is false, so an explicit false can be told apart from a
        // flag that was never set.
        command.bitField0_ |= 2;
        command.antiAlias_ = value;
    }

    public static ClipCommand getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }


    public static void setOpValue(ClipCommand command, int value) {
        // Stores the raw number with no range check, and bit 1 marks op as set.
        command.bitField0_ |= 1;
        command.op_ = value;
    }


    public static void setRrect(ClipCommand command, Rect2 value) {
        // Keeps the reference as given, with no copy made here, and then bit 4 marks rrect as
        // present.
        command.rrect_ = value;
        command.bitField0_ |= 4;
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    ClipCommand, Builder> {
        public Builder() {
            // Each builder starts from the shared default instance.
            super(ClipCommand.getDefaultInstance());
        }
    }

    @Override
    public final Object o(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ClipCommand();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "bitField0_",
                        "",
                        "antiAlias_",
                        "rrect_",
                };
                String info = "";
                return new com.google.protobuf.RawMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile PARSER lets readers skip the lock once it
                // is set, and the second read inside the lock stops two threads from each building
                // a parser.
                com.google.protobuf.Parser<ClipCommand> parser = PARSER;
                if (parser == null) {
                    synchronized (ClipCommand.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Returns 1, meaning initialized, without checking any field, and the SET case
                // below ignores the value it is given.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        // Any MethodToInvoke value not handled above ends here.
        throw new UnsupportedOperationException();
    }


    private static final ClipCommand DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ClipCommand();
        // Registering the default instance lets the runtime look it up by class.
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                ClipCommand.class, DEFAULT_INSTANCE);
    }

    public static ClipCommand.Builder newBuilder() {
        return (ClipCommand.Builder) DEFAULT_INSTANCE.n();
    }


    private static volatile com.google.protobuf.Parser<ClipCommand> PARSER;

}

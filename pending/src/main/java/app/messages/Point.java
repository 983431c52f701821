/*
 * Defines a lite protobuf message for a point with two double coordinates, sx and sy, plus a
 * presence bitfield. Its o method answers the runtime's requests for new instances, builders, the
 * field layout, the shared default instance and a parser that is created once under a lock. The
 * default instance is built and registered in the static initializer, which runs before any of
 * these requests can be served.
 */
package app.messages;

public final class Point extends
        com.google.protobuf.GeneratedMessageLite<Point, Point.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    public static final int SX_FIELD_NUMBER = 1;
    public static final int SY_FIELD_NUMBER = 2;

    private int bitField0_;

    /**
     * <code>double sx = 1;</code>
     */
    private double sx_;

    /**
     * <code>double sy = 2;</code>
     */
    private double sy_;

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    Point, Point.Builder> {
        public Builder(com.google.protobuf.GeneratedMessageLite message) {
            // The argument is cast to Point, so passing any other message type throws
            // ClassCastException. NEW_BUILDER passes DEFAULT_INSTANCE.
            super((Point) message);
        }
    }

    @Override
    public final Object o(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Point();
            }
            case NEW_BUILDER: {
                return new Builder(DEFAULT_INSTANCE);
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "",
                        "",
                        "",
                };
                String info = "";
                return new com.google.protobuf.RawMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<Point> parser = PARSER;
                // The volatile field is read first without locking. A second read under the class
                // lock ensures that only one parser is ever stored.
                if (parser == null) {
                    synchronized (Point.class) {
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
                // Always reports initialized with the value 1, and nothing is cached for the SET
                // case.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        // Any MethodToInvoke value not handled above throws here.
        throw new UnsupportedOperationException();
    }


    private static final Point DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Point();
        // Registration makes this instance the one the runtime returns for Point.class.
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                Point.class, DEFAULT_INSTANCE);
    }

    private static volatile com.google.protobuf.Parser<Point> PARSER;

}

/*
 * Holds a message with two string fields, a language code under field number 1 and a country code
 * under number 2, both starting as empty strings. A static block builds one shared default
 * instance and registers it with the superclass. The operation method o then returns that
 * instance, fresh empty copies, a Builder over it, or a parser created once and reused.
 */
package app.messages;

public final class Locale2 extends com.google.protobuf.w_2<Locale2, Locale2.Builder> implements com.google.protobuf.r0_2 {
    private static final app.messages.Locale2 DEFAULT_INSTANCE;
    public static final int COUNTRYCODE_FIELD_NUMBER = 2;
    public static final int LANGUAGECODE_FIELD_NUMBER = 1;
    private static volatile com.google.protobuf.y0_2<app.messages.Locale2> PARSER;
    /**
     * Listed first in the field-name array of case 2, ahead of the two string fields.
     */
    private int bitField0_;
    private java.lang.String countryCode_;
    private java.lang.String languageCode_;

    public static final class Builder extends com.google.protobuf.w_2.a_2<app.messages.Locale2, app.messages.Locale2.Builder> {
        public Builder(com.google.protobuf.w_2 instance) {
            super(instance);
        }
    }

    static {
        Locale2 defaultInstance = new Locale2();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.w_2.z(Locale2.class, defaultInstance);
    }

    public Locale2() {
        // Both fields share one empty string, so a new message never holds null strings.
        String str = "";
        this.languageCode_ = str;
        this.countryCode_ = str;
    }

    // Generated-message operations, selected by the operation's ordinal.
    @Override
    public final Object o(com.google.protobuf.w_2.f_2 method) {
        switch (method.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                // Names follow bitField0_ first, then the fields in field-number order 1 and 2.
                return new com.google.protobuf.d1_2(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "languageCode_", "countryCode_"});
            case 3:
                return new Locale2();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field is read once, then read again under
                // the class lock, so concurrent first calls create and store at most one parser.
                com.google.protobuf.y0_2<Locale2> parser = PARSER;
                if (parser == null) {
                    synchronized (Locale2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new b_2<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Any ordinal outside 0 to 6 ends here.
                throw new UnsupportedOperationException();
        }
    }
}

/*
 * Defines a protobuf-lite message holding one int id, with presence tracked in bit 0 of
 * bitField0_. The protobuf runtime reaches creation, builders, the default instance and the parser
 * through o, which dispatches on the requested operation. One default instance, registered at
 * class load, backs all of these.
 */
package app.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class IdMessage extends GeneratedMessageLite<IdMessage,
    IdMessage.Builder> implements MessageLiteOrBuilder {
  private int bitField0_;
  public static final int ID_FIELD_NUMBER = 1;
  private int id_;
  /**
   * Sets the id field of the given message and marks it as present.
   * @param message The message to update.
   * @param value The id to set.
   */
  public static void setId(IdMessage message, int value) {
    // Bit 0 marks id as set, so even a zero id counts as present; bitField0_ goes from 0 to 1.
    message.bitField0_ |= 0x00000001;
    message.id_ = value;
  }

  public static IdMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.n();
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        IdMessage, IdMessage.Builder> {
    // Construct using IdMessage.newBuilder()
    public Builder() {
      // Every builder starts from the shared default instance.
      super(IdMessage.getDefaultInstance());
    }
  }
  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object o(
      GeneratedMessageLite.MethodToInvoke method) {
    // Cases are the ordinals of MethodToInvoke.
    switch (method.ordinal()) {
      case 3: {
        return new IdMessage();
      }
      case 4: {
        return new Builder();
      }
      case 2: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "bitField0_",
            "",
          };
          java.lang.String info = "";
          return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        Parser<IdMessage> parser = PARSER;
        // The volatile PARSER is read again inside the lock, so concurrent first calls build only
        // one parser.
        if (parser == null) {
          synchronized (IdMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<IdMessage>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case 0: {
      // Reports every instance as already initialized.
      return (byte) 1;
    }
    case 1: {
      // Nothing is stored, so the state reported by case 0 never changes.
      return null;
    }
    default:
      throw new UnsupportedOperationException();
    }
  }


  private static final IdMessage DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new IdMessage();
    // Lets the runtime find the default instance by class.
    GeneratedMessageLite.registerDefaultInstance(
        IdMessage.class, DEFAULT_INSTANCE);
  }


  /**
   * Stays null until the first parser request in case 6.
   */
  private static volatile Parser<IdMessage> PARSER;
}

// Stand-in for Google Pay (play-services-wallet): the options of the pay button.
package com.google.android.gms.wallet.button;

/**
 * Setters write package-private fields that PayButton.initialize reads; build() returns the
 * builder's single instance, not a copy.
 */
public final class ButtonOptions {
    int buttonTheme;
    int buttonType;
    int cornerRadius;
    String allowedPaymentMethods;

    private ButtonOptions() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final ButtonOptions options = new ButtonOptions();

        public Builder setButtonTheme(int theme) {
            options.buttonTheme = theme;
            return this;
        }

        public Builder setButtonType(int type) {
            options.buttonType = type;
            return this;
        }

        public Builder setCornerRadius(int radius) {
            options.cornerRadius = radius;
            return this;
        }

        public Builder setAllowedPaymentMethods(String json) {
            options.allowedPaymentMethods = json;
            return this;
        }

        public ButtonOptions build() {
            return options;
        }
    }
}

// Stand-in for Google Pay (play-services-wallet): a plain button that reads "Google Pay"; the allowed
// payment methods must be JSON, as the real button requires.
package com.google.android.gms.wallet.button;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.Button;
import android.widget.FrameLayout;

import org.json.JSONArray;
import org.json.JSONException;

public class PayButton extends FrameLayout {

    public PayButton(Context context) {
        super(context);
    }

    public void initialize(ButtonOptions options) {
        try {
            new JSONArray(options.allowedPaymentMethods);
        } catch (JSONException | NullPointerException e) {
            throw new IllegalArgumentException("allowedPaymentMethods must be a JSON array", e);
        }
        removeAllViews();
        Button button = new Button(getContext());
        button.setText("Google Pay");
        GradientDrawable background = new GradientDrawable();
        background.setColor(options.buttonTheme == 1 ? Color.BLACK : Color.WHITE);
        background.setCornerRadius(options.cornerRadius);
        button.setBackground(background);
        button.setTextColor(options.buttonTheme == 1 ? Color.WHITE : Color.BLACK);
        addView(button);
    }
}

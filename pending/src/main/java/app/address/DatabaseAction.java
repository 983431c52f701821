package app.address;

import androidx.compose.runtime.MutableState;

import com.alvora.tbapp.application.database.AlvoRaDatabase_Impl;

import order.dao.OrderDaoImpl;

import je0.h0_2;

import app.restaurant.search.MenuCallbacks;

import ve0.a_2;

/**
 * Three unrelated actions sit behind one a_2, chosen by kind. target's type must match kind or the
 * cast throws.
 */
public final class DatabaseAction implements a_2 {
    public final int kind;
    public final Object target;

    public DatabaseAction(Object targetObject, int kind) {
        this.kind = kind;
        this.target = targetObject;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MutableState state = (MutableState) this.target;
                AddPrivateAddressUiKt.setVisible(state, false);
                return h0_2.a;
            // Returns a new OrderDaoImpl on each call instead of h0_2.a, so callers of kind 1 use
            // the result.
            case 1:
                AlvoRaDatabase_Impl db = (AlvoRaDatabase_Impl) this.target;
                return new OrderDaoImpl(db);
            default: // case 2
                MenuCallbacks menuCallbacks = (MenuCallbacks) this.target;
                menuCallbacks.dismiss();
                return h0_2.a;
        }
    }
}

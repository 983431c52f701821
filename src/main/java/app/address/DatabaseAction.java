package app.address;

import androidx.compose.runtime.MutableState;

import com.alvora.tbapp.application.database.AlvoRaDatabase_Impl;

import order.dao.OrderDaoImpl;

import kotlin.Unit;

import app.restaurant.search.MenuCallbacks;

import kotlin.jvm.functions.Function0;

/**
 * Three unrelated actions sit behind one Function0, chosen by kind. target's type must match kind or the
 * cast throws.
 */
public final class DatabaseAction implements Function0 {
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
                AddPrivateAddressUiKt.setBooleanState(state, false);
                return Unit.INSTANCE;
            // Returns a new OrderDaoImpl on each call instead of Unit.INSTANCE, so callers of kind 1 use
            // the result.
            case 1:
                AlvoRaDatabase_Impl db = (AlvoRaDatabase_Impl) this.target;
                return new OrderDaoImpl(db);
            default: // case 2
                MenuCallbacks menuCallbacks = (MenuCallbacks) this.target;
                menuCallbacks.onClose();
                return Unit.INSTANCE;
        }
    }
}

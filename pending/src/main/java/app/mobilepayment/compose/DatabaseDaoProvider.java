/*
 * Zero-argument factory switched by an int variant. Variant 0 runs a captured callback and returns
 * Unit, and any other variant returns a DAO built on the captured database.
 */
package app.mobilepayment.compose;

import com.alvora.tbapp.application.database.AlvoRaDatabase_Impl;

import cuisine.storage.CuisineDaoImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DatabaseDaoProvider implements Function0 {
    public final int variant;
    public final Object target;

    public DatabaseDaoProvider(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    // The variant selects which captured action runs.
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                // Every call builds a new DAO instance, because nothing here caches it.
                CuisineDaoImpl cuisineDaoImpl = new CuisineDaoImpl((AlvoRaDatabase_Impl) this.target);
                return cuisineDaoImpl;
        }
    }
}

/*
 * Represents one row of a linear system: an optional basic variable equal to a constant plus a
 * weighted sum of variables kept in a RowVariables store. Rows are filled by the createRow helpers
 * and addSingleError, then pivot makes a variable basic, substituteVariable folds in known values,
 * and mergeRow substitutes other rows' basic variables. pickPivot supplies the next pivot
 * candidate. Only the SolverCache constructor creates the store; after the no-argument constructor
 * every method that touches rowVariables needs it assigned first.
 */
package linear.solver;

import ui.ListUtils;

import java.util.ArrayList;

public class ArrayRow implements LinearSystem.PivotSelector {
    /**
     * Basic variable the row is solved for. It is null until pivot sets one, and toString prints
     * it as 0 then.
     */
    public SolverVariable variable = null;
    public float constant = 0.0f;
    public final ArrayList<SolverVariable> variables = new ArrayList<>();
    /**
     * Set when substitution or merging empties the store, leaving the row as variable = constant.
     * The same steps also set linearSystem.changed.
     */
    public boolean isSimple = false;
    public RowVariables rowVariables;

    public interface RowVariables {
        void add(SolverVariable solverVariable, float f);

        boolean contains(SolverVariable solverVariable);

        void divideByAmount(float f);

        SolverVariable getVariable(int i);

        void clear();

        float getVariableValue(SolverVariable solverVariable);

        int getSize();

        void invert();

        float remove(SolverVariable solverVariable, boolean z);

        float getValueAt(int i);

        void updateConstant(SolverVariable solverVariable, float f, boolean z);

        float use(ArrayRow arrayRow, boolean z);
    }

    public ArrayRow() {
    }

    public ArrayRow(SolverCache solverCache) {
        this.rowVariables = new ArrayRowVariables(this, solverCache);
    }

    /**
     * Calls createErrorVariable twice with the same i, adding the first result with coefficient +1
     * and the second with -1.
     */
    public final void addSingleError(LinearSystem linearSystem, int i) {
        this.rowVariables.add(linearSystem.createErrorVariable(i), 1.0f);
        this.rowVariables.add(linearSystem.createErrorVariable(i), -1.0f);
    }

    /**
     * A negative i is negated and stored as the constant while every sign flips, so the constant
     * stays non-negative. For i = -5 the constant is 5 and the signs are +1, -1, -1; for i = 5 the
     * constant is 5 and the signs are -1, +1, +1. An i of 0 leaves the constant untouched.
     */
    public final void createRowLowerThan(SolverVariable solverVariable, SolverVariable solverVariable2, SolverVariable solverVariable3, int i) {
        boolean z = false;
        if (i != 0) {
            if (i < 0) {
                i *= -1;
                z = true;
            }
            this.constant = i;
        }
        if (z) {
            this.rowVariables.add(solverVariable, 1.0f);
            this.rowVariables.add(solverVariable2, -1.0f);
            this.rowVariables.add(solverVariable3, -1.0f);
        } else {
            this.rowVariables.add(solverVariable, -1.0f);
            this.rowVariables.add(solverVariable2, 1.0f);
            this.rowVariables.add(solverVariable3, 1.0f);
        }
    }

    /**
     * Same sign handling as createRowLowerThan, except the third variable takes the opposite sign.
     * For i = 3 the signs are -1, +1, -1; for i = -3 they are +1, -1, +1.
     */
    public final void createRowGreaterThan(SolverVariable solverVariable, SolverVariable solverVariable2, SolverVariable solverVariable3, int i) {
        boolean z = false;
        if (i != 0) {
            if (i < 0) {
                i *= -1;
                z = true;
            }
            this.constant = i;
        }
        if (z) {
            this.rowVariables.add(solverVariable, 1.0f);
            this.rowVariables.add(solverVariable2, -1.0f);
            this.rowVariables.add(solverVariable3, 1.0f);
        } else {
            this.rowVariables.add(solverVariable, -1.0f);
            this.rowVariables.add(solverVariable2, 1.0f);
            this.rowVariables.add(solverVariable3, -1.0f);
        }
    }

    public boolean isEmpty() {
        return this.variable == null && this.constant == 0.0f && this.rowVariables.getSize() == 0;
    }

    /**
     * Returns the SLACK or ERROR variable with the most negative coefficient, skipping variables
     * marked in zArr by id and the excluded one. For example, -2 on a slack and -5 on an error
     * picks the error. A row with no negative eligible coefficient returns null.
     */
    public final SolverVariable pickPivot(boolean[] zArr, SolverVariable solverVariable) {
        SolverVariable solverVariable2 = null;
        float f = 0.0f;
        int size = this.rowVariables.getSize();
        for (int i = 0; i < size; i++) {
            float valueAt = this.rowVariables.getValueAt(i);
            if (valueAt < 0.0f) {
                SolverVariable variable = this.rowVariables.getVariable(i);
                if ((zArr == null || !zArr[variable.id]) && variable != solverVariable) {
                    SolverVariable.SolverVariableType solverVariableType = variable.type;
                    // f starts at 0 and the test is strict, so of two equal coefficients the
                    // earlier entry wins.
                    if ((solverVariableType == SolverVariable.SolverVariableType.SLACK || solverVariableType == SolverVariable.SolverVariableType.ERROR) && valueAt < f) {
                        f = valueAt;
                        solverVariable2 = variable;
                    }
                }
            }
        }
        return solverVariable2;
    }

    /**
     * The old basic variable goes back into the store with coefficient -1. The new one is removed
     * and everything is scaled by its negated coefficient, so the new variable ends with
     * coefficient 1.
     */
    public final void pivot(SolverVariable solverVariable) {
        SolverVariable solverVariable2 = this.variable;
        if (solverVariable2 != null) {
            this.rowVariables.add(solverVariable2, -1.0f);
            this.variable.index = -1;
            this.variable = null;
        }
        float fRemove = this.rowVariables.remove(solverVariable, true) * (-1.0f);
        this.variable = solverVariable;
        // A removed coefficient of -2 gives fRemove 2, halving the constant and every coefficient.
        // A coefficient of -1 gives 1 and skips the division.
        if (fRemove == 1.0f) {
            return;
        }
        this.constant /= fRemove;
        this.rowVariables.divideByAmount(fRemove);
    }

    /**
     * Only restricted variables are substituted: coefficient times computedValue is added to the
     * constant and the entry removed. For example, coefficient 3 with computedValue 4 adds 12.
     */
    public final void substituteVariable(LinearSystem linearSystem, SolverVariable solverVariable, boolean z) {
        if (solverVariable.restricted) {
            this.constant = this.rowVariables.getVariableValue(solverVariable) * solverVariable.computedValue + this.constant;
            this.rowVariables.remove(solverVariable, z);
            if (z) {
                solverVariable.removeFromRow(this);
            }
            if (this.rowVariables.getSize() == 0) {
                this.isSimple = true;
                linearSystem.changed = true;
            }
        }
    }

    /**
     * use removes arrayRow's basic variable from this store, adds arrayRow's terms scaled by its
     * old coefficient, and returns that coefficient, which also scales arrayRow's constant. With 2
     * on x and x = 3 + y, the constant grows by 6 and 2y is added.
     */
    public void mergeRow(LinearSystem linearSystem, ArrayRow arrayRow, boolean z) {
        this.constant = (arrayRow.constant * this.rowVariables.use(arrayRow, z)) + this.constant;
        if (z) {
            arrayRow.variable.removeFromRow(this);
        }
        // Unlike substituteVariable, this step marks the row simple only when a basic variable is
        // set.
        if (this.variable != null && this.rowVariables.getSize() == 0) {
            this.isSimple = true;
            linearSystem.changed = true;
        }
    }

    @Override
    public SolverVariable selectPivot(boolean[] zArr) {
        return pickPivot(zArr, null);
    }

    /**
     * With variables printed as x, y and z, a row x = 5 + 2y - z renders "x = 5.0 + 2.0 y - z". A
     * first term gets a bare "- ", coefficient 1 is omitted, and a row with no constant and no
     * terms ends with "0.0".
     */
    @Override
    public String toString() {
        String str3;
        String strB = ListUtils.concat(this.variable == null ? "0" : "" + this.variable, " = ");
        boolean z;
        if (this.constant != 0.0f) {
            StringBuilder sbB = com.google.android.recaptcha.internal.a_2.b(strB);
            sbB.append(this.constant);
            strB = sbB.toString();
            z = true;
        } else {
            z = false;
        }
        int size = this.rowVariables.getSize();
        for (int i = 0; i < size; i++) {
            SolverVariable variable = this.rowVariables.getVariable(i);
            if (variable != null) {
                float valueAt = this.rowVariables.getValueAt(i);
                if (valueAt != 0.0f) {
                    String string = variable.toString();
                    if (z) {
                        if (valueAt > 0.0f) {
                            strB = ListUtils.concat(strB, " + ");
                        } else {
                            strB = ListUtils.concat(strB, " - ");
                            valueAt *= -1.0f;
                        }
                    } else if (valueAt < 0.0f) {
                        strB = ListUtils.concat(strB, "- ");
                        valueAt *= -1.0f;
                    }
                    if (valueAt == 1.0f) {
                        str3 = ListUtils.concat(strB, string);
                    } else {
                        str3 = strB + valueAt + " " + string;
                    }
                    strB = str3;
                    z = true;
                }
            }
        }
        if (!z) {
            return ListUtils.concat(strB, "0.0");
        }
        return strB;
    }
}

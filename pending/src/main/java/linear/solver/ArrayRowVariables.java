/*
 * Stores a row's variable coefficients as a linked list threaded through three parallel arrays:
 * variableIds and values hold the entries, nextIndexes links each slot to the next, and head
 * starts the walk. New entries are linked after their id predecessor, so a list built only by add
 * and updateConstant stays in ascending id order. remove frees a slot by writing id -1. tail and
 * full steer where the next entry goes, and the arrays double when no slot is left. Each insert or
 * removal also adjusts the variable's usageInRowCount and its link to the owning row, and ids
 * resolve through the shared SolverCache.
 */
package linear.solver;

import linear.solver.ArrayRow.RowVariables;

import ui.ListUtils;

import java.util.Arrays;

public final class ArrayRowVariables implements RowVariables {
    public final ArrayRow row;
    public final SolverCache cache;
    /**
     * Count of live entries. Every walk stops after size steps as well as at the -1 terminator.
     */
    public int size = 0;
    /**
     * Starts at 8 and doubles on each growth: 8, 16, 32.
     */
    public int capacity = 8;
    public int[] variableIds = new int[8];
    public int[] nextIndexes = new int[8];
    public float[] values = new float[8];
    /**
     * Slot of the first entry, -1 when the list is empty.
     */
    public int head = -1;
    /**
     * While not full, the highest slot handed out so far. Once full, remove points it at the slot
     * it just freed.
     */
    public int tail = -1;
    public boolean full = false;

    public ArrayRowVariables(ArrayRow arrayRow, SolverCache solverCache) {
        this.row = arrayRow;
        this.cache = solverCache;
    }

    @Override
    public void add(SolverVariable solverVariable, float value) {
        if (value == 0.0f) {
            remove(solverVariable, true);
            return;
        }
        int i = this.head;
        // On an empty list slot 0 becomes the head and the only entry.
        if (i == -1) {
            this.head = 0;
            this.values[0] = value;
            this.variableIds[0] = solverVariable.id;
            this.nextIndexes[0] = -1;
            solverVariable.usageInRowCount++;
            solverVariable.addToRow(this.row);
            this.size++;
            if (!this.full) {
                this.tail++;
                int[] iArr = this.variableIds;
                if (this.tail >= iArr.length) {
                    this.full = true;
                    this.tail = iArr.length - 1;
                    return;
                }
                return;
            }
            return;
        }
        int i2 = -1;
        int i3 = 0;
        while (i != -1 && i3 < this.size) {
            int[] iArr2 = this.variableIds;
            if (iArr2[i] == solverVariable.id) {
                this.values[i] = value;
                return;
            }
            // Tracks the last visited entry with a smaller id, which in a sorted list is the
            // insertion predecessor.
            if (iArr2[i] < solverVariable.id) {
                i2 = i;
            }
            i = this.nextIndexes[i];
            i3++;
        }
        // The new slot is normally tail + 1. When full, the slot is tail if remove freed it;
        // otherwise the length is used, which forces the scan or growth below.
        int i4 = this.tail + 1;
        if (this.full) {
            int[] iArr3 = this.variableIds;
            if (iArr3[this.tail] != -1) {
                i4 = iArr3.length;
            } else {
                i4 = this.tail;
            }
        }
        int[] iArr4 = this.variableIds;
        // Scans for any slot freed with id -1, but only if fewer live entries exist than slots. A
        // completely live array goes straight to growth.
        if (i4 >= iArr4.length && this.size < iArr4.length) {
            int i5 = 0;
            while (true) {
                int[] iArr5 = this.variableIds;
                if (i5 >= iArr5.length) {
                    break;
                }
                if (iArr5[i5] == -1) {
                    i4 = i5;
                    break;
                }
                i5++;
            }
        }
        // Growth puts the new entry at the old length. With length 8 the capacity becomes 16, the
        // entry lands in slot 8, and tail is set to 7, then bumped to 8 below.
        if (i4 >= iArr4.length) {
            i4 = iArr4.length;
            int i6 = this.capacity * 2;
            this.capacity = i6;
            this.full = false;
            this.tail = i4 - 1;
            this.values = Arrays.copyOf(this.values, i6);
            this.variableIds = Arrays.copyOf(this.variableIds, this.capacity);
            this.nextIndexes = Arrays.copyOf(this.nextIndexes, this.capacity);
        }
        this.variableIds[i4] = solverVariable.id;
        this.values[i4] = value;
        // Splices after the predecessor, or makes the entry the new head when no smaller id
        // exists.
        if (i2 != -1) {
            int[] iArr6 = this.nextIndexes;
            iArr6[i4] = iArr6[i2];
            iArr6[i2] = i4;
        } else {
            this.nextIndexes[i4] = this.head;
            this.head = i4;
        }
        solverVariable.usageInRowCount++;
        solverVariable.addToRow(this.row);
        int i7 = this.size + 1;
        this.size = i7;
        if (!this.full) {
            this.tail++;
        }
        int[] iArr7 = this.variableIds;
        // A size equal to the array length marks the arrays full even when tail lags behind.
        if (i7 >= iArr7.length) {
            this.full = true;
        }
        if (this.tail >= iArr7.length) {
            this.full = true;
            this.tail = iArr7.length - 1;
        }
    }

    @Override
    public boolean contains(SolverVariable solverVariable) {
        int i = this.head;
        if (i == -1) {
            return false;
        }
        int i2 = 0;
        while (i != -1 && i2 < this.size) {
            if (this.variableIds[i] == solverVariable.id) {
                return true;
            }
            i = this.nextIndexes[i];
            i2++;
        }
        return false;
    }

    /**
     * Divides each live coefficient in place. pivot uses it to scale the row so the new basic
     * variable has coefficient 1.
     */
    public void divideByAmount(float f) {
        int i = this.head;
        int i2 = 0;
        while (i != -1 && i2 < this.size) {
            float[] fArr = this.values;
            fArr[i] = fArr[i] / f;
            i = this.nextIndexes[i];
            i2++;
        }
    }

    @Override
    public SolverVariable getVariable(int i) {
        int i2 = this.head;
        int i3 = 0;
        while (i2 != -1 && i3 < this.size) {
            if (i3 == i) {
                return this.cache.solverVariables[this.variableIds[i2]];
            }
            i2 = this.nextIndexes[i2];
            i3++;
        }
        return null;
    }

    @Override
    public void clear() {
        int i = this.head;
        int i2 = 0;
        while (i != -1 && i2 < this.size) {
            SolverVariable solverVariable = this.cache.solverVariables[this.variableIds[i]];
            if (solverVariable != null) {
                solverVariable.removeFromRow(this.row);
            }
            i = this.nextIndexes[i];
            i2++;
        }
        this.head = -1;
        this.tail = -1;
        this.full = false;
        this.size = 0;
    }

    @Override
    public float getVariableValue(SolverVariable solverVariable) {
        int i = this.head;
        int i2 = 0;
        while (i != -1 && i2 < this.size) {
            if (this.variableIds[i] == solverVariable.id) {
                return this.values[i];
            }
            i = this.nextIndexes[i];
            i2++;
        }
        return 0.0f;
    }

    @Override
    public int getSize() {
        return this.size;
    }

    public void invert() {
        int i = this.head;
        int i2 = 0;
        while (i != -1 && i2 < this.size) {
            float[] fArr = this.values;
            fArr[i] = fArr[i] * (-1.0f);
            i = this.nextIndexes[i];
            i2++;
        }
    }

    @Override
    public float remove(SolverVariable solverVariable, boolean z) {
        int i = this.head;
        if (i != -1) {
            int i2 = -1;
            int i3 = 0;
            while (i != -1 && i3 < this.size) {
                if (this.variableIds[i] == solverVariable.id) {
                    if (i == this.head) {
                        this.head = this.nextIndexes[i];
                    } else {
                        int[] iArr = this.nextIndexes;
                        iArr[i2] = iArr[i];
                    }
                    if (z) {
                        solverVariable.removeFromRow(this.row);
                    }
                    solverVariable.usageInRowCount--;
                    this.size--;
                    this.variableIds[i] = -1;
                    // When the arrays are full, the freed slot becomes tail so the next insert
                    // reuses it.
                    if (this.full) {
                        this.tail = i;
                    }
                    return this.values[i];
                }
                i2 = i;
                i = this.nextIndexes[i];
                i3++;
            }
        }
        return 0.0f;
    }

    @Override
    public float getValueAt(int i) {
        int i2 = this.head;
        int i3 = 0;
        while (i2 != -1 && i3 < this.size) {
            if (i3 == i) {
                return this.values[i2];
            }
            i2 = this.nextIndexes[i2];
            i3++;
        }
        return 0.0f;
    }

    @Override
    public void updateConstant(SolverVariable solverVariable, float f, boolean z) {
        if (f > -0.001f && f < 0.001f) {
            return;
        }
        int i = this.head;
        if (i == -1) {
            this.head = 0;
            this.values[0] = f;
            this.variableIds[0] = solverVariable.id;
            this.nextIndexes[0] = -1;
            solverVariable.usageInRowCount++;
            solverVariable.addToRow(this.row);
            this.size++;
            if (!this.full) {
                this.tail++;
                int[] iArr = this.variableIds;
                if (this.tail >= iArr.length) {
                    this.full = true;
                    this.tail = iArr.length - 1;
                    return;
                }
                return;
            }
            return;
        }
        int i2 = -1;
        int i3 = 0;
        while (i != -1 && i3 < this.size) {
            int[] iArr2 = this.variableIds;
            if (iArr2[i] == solverVariable.id) {
                float[] fArr = this.values;
                fArr[i] = fArr[i] + f;
                float f2 = fArr[i];
                if (f2 > -0.001f && f2 < 0.001f) {
                    fArr[i] = 0.0f;
                }
                if (fArr[i] == 0.0f) {
                    if (i == this.head) {
                        this.head = this.nextIndexes[i];
                    } else {
                        int[] iArr3 = this.nextIndexes;
                        iArr3[i2] = iArr3[i];
                    }
                    if (z) {
                        solverVariable.removeFromRow(this.row);
                    }
                    if (this.full) {
                        this.tail = i;
                    }
                    solverVariable.usageInRowCount--;
                    this.size--;
                    return;
                }
                return;
            }
            if (iArr2[i] < solverVariable.id) {
                i2 = i;
            }
            i = this.nextIndexes[i];
            i3++;
        }
        // Slot choice, free-slot scan and doubling work the same way as in add.
        int i4 = this.tail + 1;
        if (this.full) {
            int[] iArr4 = this.variableIds;
            if (iArr4[this.tail] != -1) {
                i4 = iArr4.length;
            } else {
                i4 = this.tail;
            }
        }
        int[] iArr5 = this.variableIds;
        if (i4 >= iArr5.length && this.size < iArr5.length) {
            int i5 = 0;
            while (true) {
                int[] iArr6 = this.variableIds;
                if (i5 >= iArr6.length) {
                    break;
                }
                if (iArr6[i5] == -1) {
                    i4 = i5;
                    break;
                }
                i5++;
            }
        }
        if (i4 >= iArr5.length) {
            i4 = iArr5.length;
            int i6 = this.capacity * 2;
            this.capacity = i6;
            this.full = false;
            this.tail = i4 - 1;
            this.values = Arrays.copyOf(this.values, i6);
            this.variableIds = Arrays.copyOf(this.variableIds, this.capacity);
            this.nextIndexes = Arrays.copyOf(this.nextIndexes, this.capacity);
        }
        this.variableIds[i4] = solverVariable.id;
        this.values[i4] = f;
        if (i2 != -1) {
            int[] iArr7 = this.nextIndexes;
            iArr7[i4] = iArr7[i2];
            iArr7[i2] = i4;
        } else {
            this.nextIndexes[i4] = this.head;
            this.head = i4;
        }
        solverVariable.usageInRowCount++;
        solverVariable.addToRow(this.row);
        this.size++;
        if (!this.full) {
            this.tail++;
        }
        int i7 = this.tail;
        int[] iArr8 = this.variableIds;
        if (i7 >= iArr8.length) {
            this.full = true;
            this.tail = iArr8.length - 1;
        }
    }

    @Override
    public float use(ArrayRow arrayRow, boolean z) {
        float variableValue = getVariableValue(arrayRow.variable);
        remove(arrayRow.variable, z);
        RowVariables rowVariables = arrayRow.rowVariables;
        int size = rowVariables.getSize();
        for (int i = 0; i < size; i++) {
            SolverVariable variable = rowVariables.getVariable(i);
            updateConstant(variable, rowVariables.getVariableValue(variable) * variableValue, z);
        }
        return variableValue;
    }

    @Override
    public String toString() {
        String str = "";
        int i = this.head;
        int i2 = 0;
        while (i != -1 && i2 < this.size) {
            str = ListUtils.concat(str, " -> ");
            StringBuilder sbB = com.google.android.recaptcha.internal.a_2.b(str);
            sbB.append(this.values[i]);
            sbB.append(" : ");
            StringBuilder sbB2 = com.google.android.recaptcha.internal.a_2.b(sbB.toString());
            sbB2.append(this.cache.solverVariables[this.variableIds[i]]);
            str = sbB2.toString();
            i = this.nextIndexes[i];
            i2++;
        }
        return str;
    }
}

package bitmatrix;

/**
 * MatrixPenalty: Penalty for runs of five or more equal cells along the rows
 * or the columns of a matrix; each such run adds its length minus two.
 */
public final class MatrixPenalty {

    public static int computeRunPenalty(ByteMatrix matrix, boolean horizontal) {
        int width = matrix.width;
        int height = matrix.height;
        // Horizontal mode walks height rows of width cells each. Vertical mode swaps the two. An
        // empty matrix scores 0.
        int primaryCount = horizontal ? height : width;
        int secondaryCount = horizontal ? width : height;
        
        byte[][] matrixBytes = matrix.bytes;
        int totalPenalty = 0;

        for (int i = 0; i < primaryCount; i++) {
            // -1 only marks the start of a line. Even if the first cell is -1, runLen goes from 0
            // to 1, the same as starting a new run.
            byte lastCell = -1;
            int runLen = 0;

            for (int j = 0; j < secondaryCount; j++) {
                // Walk rows when horizontal, columns otherwise.
                byte currentCell = horizontal ? matrixBytes[i][j] : matrixBytes[j][i];

                if (currentCell == lastCell) {
                    runLen++;
                } else {
                    // A run of 5 adds 3 and a run of 7 adds 5. Runs of 4 or fewer add nothing.
                    if (runLen >= 5) {
                        totalPenalty += runLen - 2;
                    }
                    runLen = 1;
                    lastCell = currentCell;
                }
            }

            // The run that reaches the end of the line.
            if (runLen >= 5) {
                totalPenalty += runLen - 2;
            }
        }

        return totalPenalty;
    }
}

/*
 * Two-dimensional bit grid stored row by row in an int array, with rowStride words per row. Column
 * x of row y sits at bit (x & 31) of word y * rowStride + x / 32. The code here covers copying,
 * comparison, hashing and a text dump. The fields are public and set directly, as clone does.
 */
package app.bits;

import java.util.Arrays;

public final class BitMatrix implements Cloneable {
    public int height;
    public int[] bits;
    public int rowStride;
    public int width;

    public final Object clone() {
        int width = this.width;
        int height = this.height;
        int rowStride = this.rowStride;
        int[] array = (int[]) this.bits.clone();
        BitMatrix copy = new BitMatrix();
        copy.width = width;
        copy.height = height;
        copy.rowStride = rowStride;
        copy.bits = array;
        return copy;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof BitMatrix)) {
            return false;
        }
        BitMatrix bitMatrix = (BitMatrix) obj;
        return this.width == bitMatrix.width && this.height == bitMatrix.height && this.rowStride == bitMatrix.rowStride && Arrays.equals(this.bits, bitMatrix.bits);
    }

    public int hashCode() {
        int width = this.width;
        // Folds width (counted twice), height and rowStride with factor 31, then adds the array
        // hash.
        int hash = (((((width * 31) + width) * 31) + this.height) * 31) + this.rowStride;
        return Arrays.hashCode(this.bits) + (hash * 31);
    }

    public String toString() {
        int rows = this.height;
        int columns = this.width;
        StringBuilder sb = new StringBuilder((columns + 1) * rows);
        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < columns; x++) {
                // Set bits print as "X " and clear bits as two spaces, so each row is 2 * width
                // characters followed by a newline.
                sb.append(((this.bits[(this.rowStride * y) + (x / 32)] >>> (x & 31)) & 1) != 0 ? "X " : "  ");
            }
            sb.append("\n");
        }
        return sb.toString();
    }
}

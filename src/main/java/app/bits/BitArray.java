/*
 * Growable bit sequence packed into int words, low bit first: bit i lives at bit (i & 31) of word
 * i / 32. Bits are only appended, with storage growing to keep spare room, and they are read back
 * by index. Clone, equals and hashCode take both the size and the whole backing array into
 * account.
 */
package app.bits;

import java.util.Arrays;

public final class BitArray implements Cloneable {
    /**
     * Shared zero-length array, so a new instance has no capacity until its first append.
     */
    public static final int[] EMPTY = new int[0];
    public int[] bits;
    public int size;

    public BitArray() {
        this.size = 0;
        this.bits = EMPTY;
    }

    public final void appendBit(boolean bit) {
        ensureCapacity(this.size + 1);
        if (bit) {
            int[] words = this.bits;
            int index = this.size;
            int wordIndex = index / 32;
            // Appending false only advances size, because freshly grown words are already zero.
            words[wordIndex] = (1 << (index & 31)) | words[wordIndex];
        }
        this.size++;
    }

    /**
     * Writes the low numBits of value, most significant first. For example, value 5 with numBits 3
     * appends 1, 0, 1, and numBits 0 appends nothing.
     */
    public final void appendBits(int value, int numBits) {
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
        int position = this.size;
        ensureCapacity(position + numBits);
        while (true) {
            numBits--;
            if (numBits < 0) {
                // Size is set only once every bit has been written.
                this.size = position;
                return;
            }
            if (((1 << numBits) & value) != 0) {
                int[] words = this.bits;
                int wordIndex = position / 32;
                words[wordIndex] = (1 << (position & 31)) | words[wordIndex];
            }
            position++;
        }
    }

    public final void ensureCapacity(int requiredSize) {
        if (requiredSize > this.bits.length * 32) {
            // Grows to about a third more than needed. For example, requiredSize 33 gives ceil(33
            // / 0.75) = 44 bits, and (44 + 31) / 32 = 2 words.
            int[] newBits = new int[(((int) Math.ceil(requiredSize / 0.75f)) + 31) / 32];
            int[] oldBits = this.bits;
            System.arraycopy(oldBits, 0, newBits, 0, oldBits.length);
            this.bits = newBits;
        }
    }

    public final Object clone() {
        int[] bitsCopy = (int[]) this.bits.clone();
        int size = this.size;
        BitArray copy = new BitArray(0);
        copy.bits = bitsCopy;
        copy.size = size;
        return copy;
    }

    public final boolean getBit(int index) {
        // Expects 0 <= index < size. For example, index 37 reads bit 5 of word 1.
        return ((1 << (index & 31)) & this.bits[index / 32]) != 0;
    }

    public final int getSizeInBytes() {
        // Rounds up to whole bytes, so 9 bits need 2 bytes and 0 bits need 0.
        return (this.size + 7) / 8;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof BitArray)) {
            return false;
        }
        BitArray other = (BitArray) obj;
        return this.size == other.size && Arrays.equals(this.bits, other.bits);
    }

    public int hashCode() {
        return Arrays.hashCode(this.bits) + (this.size * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder((this.size / 8) + 1 + this.size);
        for (int i = 0; i < this.size; i++) {
            // A space comes before every group of eight bits, including the first, so ten clear
            // bits print as " ........ ..".
            if ((i & 7) == 0) {
                sb.append(' ');
            }
            sb.append(getBit(i) ? 'X' : '.');
        }
        return sb.toString();
    }

    // Leaves the fields unset; the caller fills them in (see clone()).
    public BitArray(int unused) {
    }
}

/*
 * Delivers one stored int to a target when invoked: classId 0 and 1 call the target as a Function1
 * with the boxed value, and any other classId appends it to the target as a SnapshotStateList.
 */
package app.feed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class IntCallback implements kotlin.jvm.functions.Function0 {
    public final int classId;
    public final Object target;
    public final int value;

    /**
     * target must be of the type its classId expects, or invoke throws ClassCastException.
     */
    public IntCallback(int i2, int i3, Object obj) {
        this.classId = i3;
        this.target = obj;
        this.value = i2;
    }

    @Override // y9.a_2
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                ((kotlin.jvm.functions.Function1) this.target).invoke(Integer.valueOf(this.value));
                return kotlin.Unit.INSTANCE;
            case 1:
                ((kotlin.jvm.functions.Function1) this.target).invoke(Integer.valueOf(this.value));
                return kotlin.Unit.INSTANCE;
            default:
                ((SnapshotStateList) this.target).add(Integer.valueOf(this.value));
                return kotlin.Unit.INSTANCE;
        }
    }
}

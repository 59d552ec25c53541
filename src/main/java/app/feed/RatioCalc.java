/*
 * Returns done divided by total of a DownloadAll as a Float; both classIds compute the same value.
 */
package app.feed;

public final class RatioCalc implements kotlin.jvm.functions.Function0 {
    public final int classId;
    public final DownloadAll $this_restoreState;

    public RatioCalc(DownloadAll downloadAllState, int i2) {
        this.classId = i2;
        this.$this_restoreState = downloadAllState;
    }

    @Override // y9.a_2
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // Division is done in float, so done 3 and total 4 give 0.75, and a total of 0
                // gives NaN or Infinity rather than throwing.
                return Float.valueOf((float) this.$this_restoreState.getDone() / this.$this_restoreState.getTotal());
            default:
                return Float.valueOf((float) this.$this_restoreState.getDone() / this.$this_restoreState.getTotal());
        }
    }
}

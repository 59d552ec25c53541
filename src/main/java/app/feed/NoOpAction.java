package app.feed;

public final class NoOpAction implements p0.e0_2 {
    public final int value;

    public NoOpAction(int i) {
        this.value = i;
    }

    /**
     * Reads value and does nothing else, so calling it has no effect.
     */
    @Override // p0.e0_2
    public final void a() {
        int i = this.value;
    }

    private void recycle() {
    }

    private void release() {
    }
}

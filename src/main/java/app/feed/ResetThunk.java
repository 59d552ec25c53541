package app.feed;

import m9.Unit;
import p0.u0_2;
import y9.a_2;

/**
 * Kind 0 clears loading through setFlag2 and sets error to true. Any other kind sets loading to
 * null and error to an empty string, so the states hold different types per kind.
 */
public final class ResetThunk implements a_2 {
    public final int kind;

    public ResetThunk(int kind, u0_2 loading, u0_2 error) {
        this.kind = kind;
        this.loading = loading;
        this.error = error;
    }

    public final u0_2 loading;
    public final u0_2 error;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
        FeedContent.setFlag2(this.loading, false);
        this.error.setValue(true);
                break;
            }
            default: {
        this.loading.setValue(null);
        this.error.setValue("");
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

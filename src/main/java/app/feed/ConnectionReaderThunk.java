package app.feed;

import app.news.Story;
import app.news.TimelineItem;
import java.io.IOException;
import kotlin.Unit;
import sa.b_2;
import kotlin.jvm.functions.Function0;
import ya.n_2;
import ya.r_2;
import androidx.compose.runtime.MutableState;

/**
 * Kind 0 stores the Story into a u0_2, and kind 1 opens the item's article. The (n_2, r_2)
 * constructor gives kind 2, which reads from source until it returns false.
 */
public final class ConnectionReaderThunk implements Function0 {
    public final int kind;
    public final Object source;
    public final Object target;

    public ConnectionReaderThunk(Object source, int kind, Object target) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    public ConnectionReaderThunk(n_2 target, r_2 source) {
        this.kind = 2;
        this.target = target;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((MutableState) this.target).setValue((Story) this.source);
                return Unit.INSTANCE;
            case 1:
                ((AppNavigator) this.source).openArticle(((TimelineItem) this.target).timelineId);
                return Unit.INSTANCE;
            default: {
                n_2 target = (n_2) this.target;
                r_2 source = (r_2) this.source;
                try {
                    // The first read passes true. If it returns false, the loop is never reached
                    // and the IOException path runs.
                    if (!source.b(true, this)) {
                        throw new IOException("Required SETTINGS preface not received");
                    }
                    while (source.b(false, this)) {
                    }
                } catch (IOException e) {
                    target.b(2, 2, e);
                    b_2.d(source);
                    return Unit.INSTANCE;
                } catch (Throwable th) {
                    target.b(3, 3, null);
                    b_2.d(source);
                    throw th;
                }
                target.b(1, 9, null);
                b_2.d(source);
                return Unit.INSTANCE;
            }
        }
    }
}

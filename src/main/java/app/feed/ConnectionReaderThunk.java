/*
 * Runs one of three no-argument actions chosen by kind, casting the untyped source and target
 * fields to match. The two-argument constructor sets up the HTTP/2 reading case. That case ends on
 * every path by closing the connection and passing the reader to b_2.d. The close codes depend on
 * how reading stopped.
 */
package app.feed;

import app.news.Story;
import app.news.TimelineItem;
import java.io.IOException;
import kotlin.Unit;
import sa.b_2;
import kotlin.jvm.functions.Function0;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Reader;
import androidx.compose.runtime.MutableState;

/**
 * Kind 0 stores the Story into a u0_2, and kind 1 opens the item's article. The (Http2Connection, Http2Reader)
 * constructor gives kind 2, which reads from source until it returns false.
 */
public final class ConnectionReaderThunk implements Function0 {
    public final int kind;
    public final Object source;
    public final Object target;

    /**
     * invoke casts the fields by kind. For 0, target must be a MutableState and source a Story.
     * For 1, source must be an AppNavigator and target a TimelineItem. Any kind other than 0 or 1
     * takes the connection branch.
     */
    public ConnectionReaderThunk(Object source, int kind, Object target) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    public ConnectionReaderThunk(Http2Connection target, Http2Reader source) {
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
                ((AppNavigator) this.source).openArticle(((TimelineItem) this.target).getId());
                return Unit.INSTANCE;
            default: {
                Http2Connection target = (Http2Connection) this.target;
                Http2Reader source = (Http2Reader) this.source;
                // One handler is created per run and reused for every frame.
                Http2Reader.Handler handler = target.new ReaderRunnable(source);
                try {
                    // The first call passes true, so a connection that does not open with a
                    // settings frame fails through the IOException path below.
                    if (!source.nextFrame(true, handler)) {
                        throw new IOException("Required SETTINGS preface not received");
                    }
                    while (source.nextFrame(false, handler)) {
                    }
                } catch (IOException e) {
                    // A read failure closes with PROTOCOL_ERROR as both codes and returns
                    // normally. Any other throwable closes with INTERNAL_ERROR and is rethrown
                    // after b_2.d runs.
                    target.close$okhttp(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e);
                    b_2.d(source);
                    return Unit.INSTANCE;
                } catch (Throwable th) {
                    target.close$okhttp(ErrorCode.INTERNAL_ERROR, ErrorCode.INTERNAL_ERROR, null);
                    b_2.d(source);
                    throw th;
                }
                // Reached only when nextFrame returns false after the preface. The connection code
                // is NO_ERROR and the stream code is CANCEL.
                target.close$okhttp(ErrorCode.NO_ERROR, ErrorCode.CANCEL, null);
                b_2.d(source);
                return Unit.INSTANCE;
            }
        }
    }
}

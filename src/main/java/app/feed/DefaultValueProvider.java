/*
 * Factory callback that returns a default value chosen by kind. The possible values are: Unit, a
 * new mutable state holding "top" with structural equality, Boolean.TRUE, the float 1.0, a new
 * OkHttpClient, null, or the current local date-time. Kinds 0, 2 and 3 read a static field before
 * returning, which forces that field's class to be initialized first.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import java.time.LocalDateTime;
import java.util.List;
import okhttp3.OkHttpClient;
import kotlinx.coroutines.Dispatchers;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.runtime.SnapshotStateKt;

public final class DefaultValueProvider implements Function0 {
    public final int kind;

    public DefaultValueProvider(int i) {
        this.kind = i;
    }

    @Override // functions.Callback
    public final Object invoke() {
        switch (kind) {
            case 0:
                List list = SearchComposables.timeFilterOptions;
                return Unit.INSTANCE;
            case 1:
                // Each call creates a separate state holder, so two callers never share this "top"
                // value.
                return SnapshotStateKt.mutableStateOf("top", SnapshotStateKt.structuralEqualityPolicy());
            case 2:
                Dispatchers dispatchers = Dispatchers.INSTANCE;
                return Boolean.TRUE;
            case 3:
                FontFamily theme = Typography.interTightFamily;
                return Float.valueOf(1.0f);
            case 4:
                // Each call builds a new client from a default builder instead of reusing an
                // earlier one.
                return new OkHttpClient(new OkHttpClient.Builder());
            case 5:
                return null;
            default:
                return LocalDateTime.now();
        }
    }
}

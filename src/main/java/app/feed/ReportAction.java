/*
 * Compose callback that draws SearchComposables.FilterDropdown from its captured title, flag,
 * string, list and onDone callback, using the Composer passed as the first argument.
 */
package app.feed;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ReportAction implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final boolean isOtherCategory;
    public final String cidr;
    public final List message;
    public final kotlin.jvm.functions.Function1 onDone;
    public final int config;

    public ReportAction(String str, boolean z, String str2, List list, kotlin.jvm.functions.Function1 function1, int i2) {
        this.title = str;
        this.isOtherCategory = z;
        this.cidr = str2;
        this.message = list;
        this.onDone = function1;
        this.config = i2;
    }

    @Override // y9.e_2
    public final Object invoke(Object obj, Object obj2) {
        String str = this.title;
        boolean z = this.isOtherCategory;
        String str2 = this.cidr;
        List list = this.message;
        kotlin.jvm.functions.Function1 function1 = this.onDone;
        int i2 = this.config;
        Composer composer = (Composer) obj;
        // The stored config flags get their lowest bit set before updateChangedFlags; the second
        // invoke argument is not used.
        SearchComposables.FilterDropdown(str, z, str2, list, function1, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
        return kotlin.Unit.INSTANCE;
    }
}

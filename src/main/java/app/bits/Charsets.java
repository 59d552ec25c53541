/*
 * Resolves the platform default charset at class load, along with Shift_JIS where the runtime
 * supports it. SJIS_CHARSET stays null when that lookup throws UnsupportedCharsetException. The
 * GB2312 and EUC_JP lookups and the comparisons after them keep no result.
 */
package app.bits;

import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

public abstract class Charsets {
    public static final Charset DEFAULT_CHARSET = Charset.defaultCharset();
    public static final Charset SJIS_CHARSET;

    static {
        Charset charset = null;
        Charset sjis = null;
        try {
            // SJIS is a Java alias for Shift_JIS.
            sjis = Charset.forName("SJIS");
        } catch (UnsupportedCharsetException e) {
        }
        SJIS_CHARSET = sjis;
        try {
            Charset.forName("GB2312");
        } catch (UnsupportedCharsetException e) {
        }
        try {
            charset = Charset.forName("EUC_JP");
        } catch (UnsupportedCharsetException e) {
        }
        Charset charset2 = SJIS_CHARSET;
        charset2 = (charset2 == null || !charset2.equals(DEFAULT_CHARSET)) ? charset : null;
        if (charset2 != null) {
            charset2.equals(DEFAULT_CHARSET);
        }
    }
}

/*
 * Builds a fixed catalog of vector decorations once, when the class is initialized: seventeen
 * named lists of IconPath entries, each paired with its key, all gathered into packs by the static
 * block. Nothing is computed at run time; every shape is literal path text with numeric color
 * values and a float stroke width. The class is abstract and has only static members, so it is
 * read through HolidayStickers.packs and cannot be instantiated directly. The xmas and labor packs
 * lie near the origin, roughly x -35 to 101, while every other pack lies roughly between x 790 and
 * 932.
 */
package app.feed;

// Holiday decorations keyed by holiday name; each IconPath holds SVG path data, fill color, stroke color and stroke width.
public abstract class HolidayStickers {

    /**
     * Assigned only in the static block at the end of the class, after every list and pair has
     * been built. Its declared type is Object, so callers must cast it to a Map keyed by String.
     * Kotlin's mapOf over pairs keeps insertion order, so iteration starts with xmas and ends with
     * autumn. Calling get with a key that is not listed returns null.
     */
    public static final Object packs;

    /**
     * Four closed shapes near the origin. The last is a circle of radius 10 centered at (-24, -6),
     * drawn as four cubic arcs spanning x -34 to -14 and y -16 to 4. The first two share one fill
     * value and have no stroke; the last two share a fill value, a stroke value and a width of
     * 3.0.
     */
    private static final Object xmasPaths = kotlin.collections.CollectionsKt.listOf(
        new IconPath("M5.8 13.1C1.5 -16.7 20.8 -41.3 48.6 -45.1C70.6 -47.7 88.4 -31.1 91.5 -7.2Z", 4292353578L, null, 0.0F),
        new IconPath("M26.4 -34.3C1.7 -35.1 -17.3 -18.8 -22.5 4.8L-7.6 7.7C-5.1 -9.2 8.9 -20.3 31.3 -21Z", 4292353578L, null, 0.0F),
        new IconPath("M1.2 20.2C19.4 0 67.9 -12.4 97.3 -8.4L98.3 5.7C70.8 1.3 24.2 13.2 8 33Z", 4294967295L, 4292401368L, 3.0F),
        new IconPath("M-34 -6C-34 -11.5 -29.5 -16 -24 -16C-18.5 -16 -14 -11.5 -14 -6C-14 -0.5 -18.5 4 -24 4C-29.5 4 -34 -0.5 -34 -6Z", 4294967295L, 4292401368L, 3.0F)
    );

    private static final kotlin.Pair xmasTheme = new kotlin.Pair("xmas", xmasPaths);

    /**
     * Three ten-vertex polygons plus a circle of radius 5.2 at (912, -33). All four are fill-only,
     * with a null stroke and width 0.0, and the first and third share a fill value.
     */
    private static final Object newYearPaths = kotlin.collections.CollectionsKt.listOf(
        new IconPath("M873 -40.5L877.3 -27L891.6 -27L880.2 -18.8L884.4 -5.2L873 -13.5L861.6 -5.2L865.8 -18.8L854.4 -27L868.7 -27Z", 4293900591L, null, 0.0F),
        new IconPath("M906 0L908.8 8.1L917.4 8.2L910.5 13.5L913.1 21.8L906 16.8L898.9 21.8L901.5 13.5L894.6 8.2L903.2 8.1Z", 4292739072L, null, 0.0F),
        new IconPath("M843 -61.5L845.4 -54.4L853.1 -54.3L847.1 -49.7L849.2 -42.5L843 -46.8L836.8 -42.5L838.9 -49.7L832.9 -54.3L840.6 -54.4Z", 4293900591L, null, 0.0F),
        new IconPath("M906.8 -33C906.8 -35.8 909.2 -38.2 912 -38.2C914.8 -38.2 917.2 -35.8 917.2 -33C917.2 -30.2 914.8 -27.8 912 -27.8C909.2 -27.8 906.8 -30.2 906.8 -33Z", 4279308561L, null, 0.0F)
    );

    private static final kotlin.Pair newYearTheme = new kotlin.Pair("newyear", newYearPaths);

    /**
     * The first entry is stroke-only: two open subpaths with no Z, a null fill and width 5.1.
     * Three entries are five-lobed shapes whose subpaths start and end at (900, -33), (849, -27)
     * and (894, -69). The circles of radius 5.4 and 3.9 sit on the first two of those points.
     */
    private static final Object tetPaths = kotlin.collections.CollectionsKt.listOf(
        new IconPath("M792 -6C819 -27 852 -36 900 -33M843 -30C858 -51 876 -60 894 -66", null, 4286206512L, 5.1F),
        new IconPath("M900 -33C891.6 -41.8 897.9 -54.2 906 -51.6C914.2 -48.9 912 -35.2 900 -33ZM900 -33C905.8 -43.7 919.5 -41.5 919.5 -33C919.5 -24.5 905.8 -22.2 900 -33ZM900 -33C912 -30.8 914.2 -17.1 906 -14.4C897.9 -11.9 891.6 -24.2 900 -33ZM900 -33C901.5 -20.9 889.2 -14.5 884.2 -21.6C879.2 -28.5 888.9 -38.2 900 -33ZM900 -33C888.9 -27.8 879.2 -37.5 884.2 -44.4C889.2 -51.4 901.5 -45.2 900 -33Z", 4294362161L, null, 0.0F),
        new IconPath("M894.6 -33C894.6 -36 897 -38.4 900 -38.4C903 -38.4 905.4 -36 905.4 -33C905.4 -30 903 -27.6 900 -27.6C897 -27.6 894.6 -30 894.6 -33Z", 4293027626L, null, 0.0F),
        new IconPath("M849 -27C842.4 -32.2 845.6 -41.4 851.4 -40.3C857.2 -39.3 856.9 -29.7 849 -27ZM849 -27C852 -35 861.6 -34.8 862.3 -29C863.2 -23 854.1 -20.2 849 -27ZM849 -27C857.4 -26.5 860.2 -17.4 854.8 -14.9C849.6 -12.3 844.1 -20.1 849 -27ZM849 -27C851.2 -18.9 843.4 -13.4 839.2 -17.5C835.2 -21.9 840.9 -29.5 849 -27ZM849 -27C841.9 -22.4 834.3 -28 837.2 -33.3C839.8 -38.5 848.8 -35.4 849 -27Z", 4294362161L, null, 0.0F),
        new IconPath("M845.1 -27C845.1 -29.1 846.9 -30.9 849 -30.9C851.1 -30.9 852.9 -29.1 852.9 -27C852.9 -24.9 851.1 -23.1 849 -23.1C846.9 -23.1 845.1 -24.9 845.1 -27Z", 4293027626L, null, 0.0F),
        new IconPath("M894 -69C890.6 -74.6 895.2 -80.4 899.2 -78.2C903.3 -75.8 900.6 -68.8 894 -69ZM894 -69C898.3 -73.9 905.2 -71.4 904.2 -66.8C903.3 -62.2 895.9 -62.7 894 -69ZM894 -69C900 -66.4 899.7 -59.1 895.1 -58.5C890.6 -58.1 888.6 -65.2 894 -69ZM894 -69C893.4 -62.4 886.3 -60.4 884.4 -64.8C882.6 -69 888.8 -73.1 894 -69ZM894 -69C887.6 -67.5 883.5 -73.7 886.9 -76.8C890.4 -79.9 896.2 -75.2 894 -69Z", 4294362161L, null, 0.0F)
    );

    private static final kotlin.Pair tetTheme = new kotlin.Pair("tet", tetPaths);

    private static final Object valentinePaths = kotlin.collections.CollectionsKt.listOf(
        new IconPath("M868.5 0.3C845.7 -23.9 856.7 -45.3 875.2 -26.7C900.3 -34.3 899.8 -10.4 868.5 0.3Z", 4292739072L, null, 0.0F),
        new IconPath("M913.8 -39.3C899.4 -44.8 899.6 -56.1 911.1 -52.1C920.1 -60.4 924.8 -50.2 913.8 -39.3Z", 4293950104L, null, 0.0F)
    );

    private static final kotlin.Pair valentineTheme = new kotlin.Pair("valentine", valentinePaths);

    private static final Object presidentsPaths = kotlin.collections.CollectionsKt.listOf(
        new IconPath("M876 -45L882.3 -29.7L898.8 -28.3L886.2 -17.7L890.1 -1.7L876 -10.2L861.9 -1.7L865.8 -17.7L853.2 -28.3L869.7 -29.7Z", 4280236666L, null, 0.0F),
        new IconPath("M912 -1.5L914.8 5.2L922.1 5.7L916.5 10.5L918.2 17.5L912 13.8L905.8 17.5L907.5 10.5L901.9 5.7L909.2 5.2Z", 4292739072L, null, 0.0F)
    );

    private static final kotlin.Pair presidentsTheme = new kotlin.Pair("presidents", presidentsPaths);

    /**
     * The three-subpath leaf shape and the open stroke from (876, -21) to (906, 18), width 6.0,
     * use the same color value: once as the fill and once as the stroke.
     */
    private static final Object stpatPaths = kotlin.collections.CollectionsKt.listOf(
        new IconPath("M877.1 -25.3C862.9 -40.3 869.7 -53.7 881.2 -42.2C896.8 -47 896.6 -32 877.1 -25.3ZM879.2 -17.9C899.2 -22.6 907.3 -10.1 891.6 -5.8C888 10.1 875.2 2.2 879.2 -17.9ZM871.7 -19.8C865.8 0 850.8 0.8 855 -15C843.2 -26.1 856.2 -33.3 871.7 -19.8Z", 4280261194L, null, 0.0F),
        new IconPath("M876 -21C882 -3 892.1 10.1 906 18", null, 4280261194L, 6.0F)
    );

    private static final kotlin.Pair stpatTheme = new kotlin.Pair("stpat", stpatPaths);

    /**
     * The open zigzag stroke, width 4.5, runs from x 857.1 to 893.4. That puts it across the first
     * closed shape, whose on-curve points span x 855.6 to 896.4.
     */
    private static final Object easterPaths = kotlin.collections.CollectionsKt.listOf(
        new IconPath("M855.6 -23.1C859.2 -37.5 871.3 -47 882.6 -44.2C893.8 -41.4 900 -27.5 896.4 -12.9C892.8 1.5 880.7 10.9 869.4 8.2C858.2 5.4 852 -8.6 855.6 -23.1Z", 4294092736L, null, 0.0F),
        new IconPath("M857.1 -22.6L868.1 -29.2L874.5 -18.3L885.4 -24.9L893.4 -13.6", null, 4294967295L, 4.5F),
        new IconPath("M903.2 5.1C901.8 -3 905.8 -10.6 912.4 -11.7C918.9 -12.9 925.3 -7.2 926.8 0.9C928.2 9 924.2 16.6 917.6 17.7C911.1 18.9 904.7 13.2 903.2 5.1Z", 4288665256L, null, 0.0F)
    );

    private static final kotlin.Pair easterTheme = new kotlin.Pair("easter", easterPaths);

    /**
     * Six subpaths each start and end at (876, -21), forming six lobes around that point. The
     * circle of radius 6.8 is centered on the same point.
     */
    private static final Object motherPaths = kotlin.collections.CollectionsKt.listOf(
        new IconPath("M876 -21C863.7 -27.8 866.1 -43.5 876 -43.5C885.9 -43.5 888.3 -27.8 876 -21ZM876 -21C875.7 -35.1 890.6 -40.8 895.5 -32.2C900.4 -23.7 888 -13.6 876 -21ZM876 -21C888 -28.3 900.4 -18.3 895.5 -9.8C890.6 -1.2 875.7 -6.9 876 -21ZM876 -21C888.3 -14.2 885.9 1.5 876 1.5C866.1 1.5 863.7 -14.2 876 -21ZM876 -21C876.3 -6.9 861.4 -1.2 856.5 -9.8C851.6 -18.3 864 -28.3 876 -21ZM876 -21C864 -13.6 851.6 -23.7 856.5 -32.2C861.4 -40.8 876.3 -35.1 876 -21Z", 4294085286L, null, 0.0F),
        new IconPath("M869.2 -21C869.2 -24.8 872.2 -27.8 876 -27.8C879.8 -27.8 882.8 -24.8 882.8 -21C882.8 -17.2 879.8 -14.2 876 -14.2C872.2 -14.2 869.2 -17.2 869.2 -21Z", 4291049564L, null, 0.0F),
        new IconPath("M864 3C867.4 12.8 856.7 20.1 850.5 19C848.4 13.2 853.8 1.2 864 3Z", 4282358346L, null, 0.0F)
    );

    private static final kotlin.Pair motherTheme = new kotlin.Pair("mother", motherPaths);

    /**
     * The circle's path text is identical to the one in motherPaths but has a different fill
     * value. Here the lobed shape has four lobes around (876, -21) instead of six.
     */
    private static final Object memorialPaths = kotlin.collections.CollectionsKt.listOf(
        new IconPath("M864 3C869.1 14 857.4 23.2 850.2 22.6C847.2 16 852 2 864 3Z", 4282350138L, null, 0.0F),
        new IconPath("M876 -21C869.1 -37.5 882.6 -46.2 891.9 -36.9C901.2 -27.6 892.5 -14.1 876 -21ZM876 -21C892.5 -27.9 901.2 -14.4 891.9 -5.1C882.6 4.2 869.1 -4.5 876 -21ZM876 -21C882.9 -4.5 869.4 4.2 860.1 -5.1C850.8 -14.4 859.5 -27.9 876 -21ZM876 -21C859.5 -14.1 850.8 -27.6 860.1 -36.9C869.4 -46.2 882.9 -37.5 876 -21Z", 4292224556L, null, 0.0F),
        new IconPath("M869.2 -21C869.2 -24.8 872.2 -27.8 876 -27.8C879.8 -27.8 882.8 -24.8 882.8 -21C882.8 -17.2 879.8 -14.2 876 -14.2C872.2 -14.2 869.2 -17.2 869.2 -21Z", 4279966491L, null, 0.0F)
    );

    private static final kotlin.Pair memorialTheme = new kotlin.Pair("memorial", memorialPaths);

    /**
     * Two triangles share the vertex (873, -21) and mirror each other across x = 873, reaching out
     * to x 843 and x 903. The circle of radius 7.5 is centered on that shared vertex.
     */
    private static final Object fatherPaths = kotlin.collections.CollectionsKt.listOf(
        new IconPath("M873 -21L843 -42L843 0Z", 4280236666L, null, 0.0F),
        new IconPath("M873 -21L903 -42L903 0Z", 4280236666L, null, 0.0F),
        new IconPath("M865.5 -21C865.5 -25.2 868.8 -28.5 873 -28.5C877.2 -28.5 880.5 -25.2 880.5 -21C880.5 -16.8 877.2 -13.5 873 -13.5C868.8 -13.5 865.5 -16.8 865.5 -21Z", 4292739072L, null, 0.0F)
    );

    private static final kotlin.Pair fatherTheme = new kotlin.Pair("father", fatherPaths);

    /**
     * The 24-vertex first entry is centered at (876, -18); its extreme points, (876, -43.5) and
     * (850.5, -18), give a radius of 25.5. The second entry's path text is identical to the last
     * entry of veteransPaths.
     */
    private static final Object juneteenthPaths = kotlin.collections.CollectionsKt.listOf(
        new IconPath("M876 -43.5L878.7 -28.2L888.8 -40L883.3 -25.3L898.1 -30.8L886.2 -20.7L901.5 -18L886.2 -15.3L898.1 -5.2L883.3 -10.6L888.8 4.1L878.7 -7.8L876 7.5L873.3 -7.8L863.2 4.1L868.7 -10.6L853.9 -5.2L865.8 -15.3L850.5 -18L865.8 -20.7L853.9 -30.8L868.7 -25.3L863.2 -40L873.3 -28.2Z", 4280236666L, null, 0.0F),
        new IconPath("M876 -31.5L879.6 -23L888.9 -22.2L881.8 -16L883.9 -7.1L876 -12L868.1 -7.1L870.2 -16L863.1 -22.2L872.4 -23Z", 4294967295L, null, 0.0F),
        new IconPath("M876 -27L878.4 -21.3L884.6 -20.9L879.9 -16.8L881.2 -10.6L876 -14L870.8 -10.6L872.1 -16.8L867.4 -20.9L873.6 -21.3Z", 4292739072L, null, 0.0F)
    );

    private static final kotlin.Pair juneteenthTheme = new kotlin.Pair("juneteenth", juneteenthPaths);

    /**
     * The first two entries are stroke-only, each made of eight separate two-point segments. The
     * first set radiates around (873, -24), for example from (873, -51) to (873, -36.2); the
     * second set radiates around (915, 6).
     */
    private static final Object july4Paths = kotlin.collections.CollectionsKt.listOf(
        new IconPath("M873 -51L873 -36.2M900 -24L885.2 -24M873 3L873 -11.9M846 -24L860.8 -24M891.9 -42.9L881.7 -32.7M854.1 -42.9L864.3 -32.7M891.9 -5.1L881.7 -15.3M854.1 -5.1L864.3 -15.3", null, 4292739072L, 6.0F),
        new IconPath("M915 -10.5L915 -1.5M931.5 6L922.5 6M915 22.5L915 13.4M898.5 6L907.5 6M926.6 -5.6L920.2 0.8M903.4 -5.6L909.8 0.8M926.6 17.5L920.2 11.2M903.4 17.5L909.8 11.2", null, 4280236666L, 5.1F),
        new IconPath("M846 -63L848.4 -57.3L854.6 -56.8L849.9 -52.8L851.2 -46.7L846 -49.9L840.8 -46.7L842.1 -52.8L837.4 -56.8L843.6 -57.3Z", 4280236666L, null, 0.0F)
    );

    private static final kotlin.Pair july4Theme = new kotlin.Pair("july4", july4Paths);

    /**
     * Like xmasPaths, this list uses coordinates near the origin, x from -2.2 to 100.3.
     */
    private static final Object laborPaths = kotlin.collections.CollectionsKt.listOf(
        new IconPath("M7.3 10.7C-0.1 -24.2 15 -33.9 39.7 -39.1C64.3 -44.4 82.1 -41.7 89.5 -6.8Z", 4294096645L, null, 0.0F),
        new IconPath("M39.9 -38.1L48 0", null, null, 0.0F),
        new IconPath("M-2.2 13.7L98.9 -10.8L100.3 -4L-0.8 20.6Z", 4294096645L, null, 0.0F)
    );

    private static final kotlin.Pair laborTheme = new kotlin.Pair("labor", laborPaths);

    /**
     * The first closed shape spans x 846 to 906 and y -34.5 to 10.5, centered on (876, -12). The
     * last three entries share one fill value.
     */
    private static final Object halloweenPaths = kotlin.collections.CollectionsKt.listOf(
        new IconPath("M846 -12C846 -24.5 859.5 -34.5 876 -34.5C892.5 -34.5 906 -24.5 906 -12C906 0.4 892.5 10.5 876 10.5C859.5 10.5 846 0.4 846 -12Z", 4293954084L, null, 0.0F),
        new IconPath("M876 -33C874.5 -45 879 -51 888 -54", null, 4283267626L, 6.6F),
        new IconPath("M859.5 -18L870 -18L864.8 -27Z", 4279308561L, null, 0.0F),
        new IconPath("M882 -18L892.5 -18L887.2 -27Z", 4279308561L, null, 0.0F),
        new IconPath("M858 -6L865.5 0L873 -6L880.5 0L888 -6L894 -6C888 6 864 6 858 -6Z", 4279308561L, null, 0.0F)
    );

    private static final kotlin.Pair halloweenTheme = new kotlin.Pair("halloween", halloweenPaths);

    /**
     * The first two shapes mirror each other across x = 876 and meet at (876, 0). The circle has
     * radius 21 and is centered at (876, -18).
     */
    private static final Object veteransPaths = kotlin.collections.CollectionsKt.listOf(
        new IconPath("M861 -3L852 27L864 19.5L870 31.5L876 0Z", 4292739072L, null, 0.0F),
        new IconPath("M891 -3L900 27L888 19.5L882 31.5L876 0Z", 4280236666L, null, 0.0F),
        new IconPath("M855 -18C855 -29.5 864.4 -39 876 -39C887.6 -39 897 -29.5 897 -18C897 -6.4 887.6 3 876 3C864.4 3 855 -6.4 855 -18Z", 4280236666L, null, 0.0F),
        new IconPath("M876 -31.5L879.6 -23L888.9 -22.2L881.8 -16L883.9 -7.1L876 -12L868.1 -7.1L870.2 -16L863.1 -22.2L872.4 -23Z", 4294967295L, null, 0.0F)
    );

    private static final kotlin.Pair veteransTheme = new kotlin.Pair("veterans", veteransPaths);

    private static final Object thanksPaths = kotlin.collections.CollectionsKt.listOf(
        new IconPath("M885.2 -49.7L886.7 -36.2L896.1 -37.7L890.2 -27L905.1 -26.1L897.3 -18L904.9 -9L888.2 -7.6L887.8 0.4L875.4 -6.4L872.2 2.2L868.5 1L870.3 -7.9L856.2 -8.6L860.2 -15.6L846.6 -25.8L858 -29.4L855.6 -40.3L868.7 -33.2L869.4 -45.3L876.6 -39.2Z", 4292896298L, null, 0.0F),
        new IconPath("M882 0L894 21", null, 4288301598L, 6.0F)
    );

    private static final kotlin.Pair thanksTheme = new kotlin.Pair("thanks", thanksPaths);

    private static final Object autumnPaths = kotlin.collections.CollectionsKt.listOf(
        new IconPath("M858.2 -30C858.2 -8.4 868.2 0 873 2.4C877.8 0 887.8 -8.4 887.8 -30Z", 4291398202L, null, 0.0F),
        new IconPath("M854.2 -27.2C854.2 -42 891.8 -42 891.8 -27.2Z", 4286206512L, null, 0.0F),
        new IconPath("M873 -38.7L875.8 -47.2", null, null, 0.0F)
    );

    private static final kotlin.Pair autumnTheme = new kotlin.Pair("autumn", autumnPaths);

    static {
        // Java runs static initializers in textual order, so this block runs after every list and
        // pair above it. Moving it above them would hand null pairs to mapOf. The seventeen keys
        // are all distinct, so no pair replaces another.
        packs = kotlin.collections.MapsKt.mapOf(xmasTheme, newYearTheme, tetTheme, valentineTheme,
                presidentsTheme, stpatTheme, easterTheme, motherTheme,
                memorialTheme, fatherTheme, juneteenthTheme, july4Theme,
                laborTheme, halloweenTheme, veteransTheme, thanksTheme, autumnTheme);
    }
}

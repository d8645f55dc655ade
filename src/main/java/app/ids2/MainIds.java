/*
 * Five fixed int constants. javac copies each into the classes that read it, so changing one means
 * recompiling every class that uses it.
 */
package app.ids2;

public final class MainIds {
    public static final int res7f09016e = 2131296622;
    public static final int res7f0913d0 = 2131301328;
    public static final int res7f091761 = 2131302241;
    public static final int res7f091ad0 = 2131303120;
    public static final int res7f091b15 = 2131303189;
}

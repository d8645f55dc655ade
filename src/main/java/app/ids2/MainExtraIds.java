/*
 * One fixed int constant, which javac inlines into every class that reads it.
 */
package app.ids2;

public final class MainExtraIds {
    public static final int res7f0c079f = 2131494815;
}

/*
 * Holds one fixed int literal, styleId, which javac inlines into each class that reads it.
 */
package member.wallet;

public final class StyleResourceIds {
    public static final int styleId = 2131821606;

}

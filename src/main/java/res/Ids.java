/*
 * Holds the messageContainer view id of com.mltech.cyrerex.R as a constant.
 */
package res;

public final class Ids {
    public static final int messageContainer = com.mltech.cyrerex.R.id.messageContainer;
}

/*
 * Exposes the friends_select_limit string id of com.mltech.cyrerex.R as a constant.
 */
package resources;

public final class ResourceStrings {
    public static final int friends_select_limit = com.mltech.cyrerex.R.string.friends_select_limit;
}

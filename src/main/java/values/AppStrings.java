/*
 * Re-exports two of the app's string resource ids as plain int constants.
 */
package values;

public final class AppStrings {
    public static final int select_photo_hint = com.mltech.cyrerex.R.string.select_photo_hint;
    public static final int camera_permission_denied = com.mltech.cyrerex.R.string.camera_permission_denied;
}

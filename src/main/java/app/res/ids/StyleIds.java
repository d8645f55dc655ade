/*
 * Keeps three int constants set from literals, plus aliases that copy one R.drawable entry and two
 * R.style entries from the app's resources.
 */
package app.res.ids;

public final class StyleIds {
  public static final int RES_7F0807F9 = 2131232761;
  public static final int RES_7F0807FA = 2131232762;
  public static final int RES_7F080863 = 2131232867;
    public static final int back = com.mltech.cyrerex.R.drawable.back;
    public static final int top_tip_dialog_anim = com.mltech.cyrerex.R.style.top_tip_dialog_anim;
    public static final int dialogStyle = com.mltech.cyrerex.R.style.dialogStyle;
}

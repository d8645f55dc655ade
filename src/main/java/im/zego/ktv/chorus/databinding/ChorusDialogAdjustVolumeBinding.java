/*
 * Gives typed access to the views of the chorus_dialog_adjust_volume layout, whose root is a
 * NestedScrollView. Both inflate methods end in bind, and a caller can also pass an already
 * inflated root to bind directly. bind looks up eleven child views by ID and builds the object
 * only after every one is found, so each public field is set once and is never null afterwards. If
 * an ID is missing, bind throws a NullPointerException that names that ID.
 */
package im.zego.ktv.chorus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zego.ktv.chorus.R;
import im.zego.ktv.chorus.view.DefaultSeekBar;

public final class ChorusDialogAdjustVolumeBinding implements ViewBinding {
  /**
   * This field is private and is reached only through getRoot. It is typed as NestedScrollView, so
   * callers get the concrete root type without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView effectsList;

  @NonNull
  public final TextView loopBack;

  @NonNull
  public final TextView loopbackDesc;

  @NonNull
  public final Switch loopbackSwitch;

  @NonNull
  public final TextView reset;

  @NonNull
  public final DefaultSeekBar sbAuricularGyrus;

  @NonNull
  public final TextView tvAuricularGyrus;

  @NonNull
  public final TextView tvReverberation;

  @NonNull
  public final View vTopLine;

  @NonNull
  public final View viewAuricularGyrus;

  @NonNull
  public final RecyclerView volumeList;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private ChorusDialogAdjustVolumeBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView effectsList, @NonNull TextView loopBack,
      @NonNull TextView loopbackDesc, @NonNull Switch loopbackSwitch, @NonNull TextView reset,
      @NonNull DefaultSeekBar sbAuricularGyrus, @NonNull TextView tvAuricularGyrus,
      @NonNull TextView tvReverberation, @NonNull View vTopLine, @NonNull View viewAuricularGyrus,
      @NonNull RecyclerView volumeList) {
    this.rootView = rootView;
    this.effectsList = effectsList;
    this.loopBack = loopBack;
    this.loopbackDesc = loopbackDesc;
    this.loopbackSwitch = loopbackSwitch;
    this.reset = reset;
    this.sbAuricularGyrus = sbAuricularGyrus;
    this.tvAuricularGyrus = tvAuricularGyrus;
    this.tvReverberation = tvReverberation;
    this.vTopLine = vTopLine;
    this.viewAuricularGyrus = viewAuricularGyrus;
    this.volumeList = volumeList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChorusDialogAdjustVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChorusDialogAdjustVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to build the root's layout params, and attaching is
    // always left to the next step. If attachToParent is true, parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.chorus_dialog_adjust_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChorusDialogAdjustVolumeBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, each lookup stores its ID in id before searching. A break therefore
    // leaves id holding the first ID that was not found, and the later lookups are skipped. The
    // label and the String missingId below are in separate Java namespaces, so their names do not
    // clash.
    missingId: {
      id = R.id.effects_list;
      RecyclerView effectsList = ViewBindings.findChildViewById(rootView, id);
      if (effectsList == null) {
        break missingId;
      }

      id = R.id.loop_back;
      TextView loopBack = ViewBindings.findChildViewById(rootView, id);
      if (loopBack == null) {
        break missingId;
      }

      id = R.id.loopback_desc;
      TextView loopbackDesc = ViewBindings.findChildViewById(rootView, id);
      if (loopbackDesc == null) {
        break missingId;
      }

      id = R.id.loopback_switch;
      Switch loopbackSwitch = ViewBindings.findChildViewById(rootView, id);
      if (loopbackSwitch == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.sb_auricular_gyrus;
      DefaultSeekBar sbAuricularGyrus = ViewBindings.findChildViewById(rootView, id);
      if (sbAuricularGyrus == null) {
        break missingId;
      }

      id = R.id.tv_auricular_gyrus;
      TextView tvAuricularGyrus = ViewBindings.findChildViewById(rootView, id);
      if (tvAuricularGyrus == null) {
        break missingId;
      }

      id = R.id.tv_reverberation;
      TextView tvReverberation = ViewBindings.findChildViewById(rootView, id);
      if (tvReverberation == null) {
        break missingId;
      }

      id = R.id.v_top_line;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      id = R.id.view_auricular_gyrus;
      View viewAuricularGyrus = ViewBindings.findChildViewById(rootView, id);
      if (viewAuricularGyrus == null) {
        break missingId;
      }

      id = R.id.volume_list;
      RecyclerView volumeList = ViewBindings.findChildViewById(rootView, id);
      if (volumeList == null) {
        break missingId;
      }

      // This line is reached only when all eleven lookups succeed. The cast assumes the layout
      // root is a NestedScrollView and throws ClassCastException if it is not.
      return new ChorusDialogAdjustVolumeBinding((NestedScrollView) rootView, effectsList, loopBack,
          loopbackDesc, loopbackSwitch, reset, sbAuricularGyrus, tvAuricularGyrus, tvReverberation,
          vTopLine, viewAuricularGyrus, volumeList);
    }
    // Example: effects_list is found but loop_back is not. Then id still equals R.id.loop_back,
    // getResourceName returns a name of the form package:id/loop_back, and the exception message
    // ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

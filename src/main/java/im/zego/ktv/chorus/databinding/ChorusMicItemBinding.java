/*
 * Binds the chorus_mic_item layout, a ConstraintLayout root with sixteen child views: five
 * TextViews, six LinearLayouts and four ImageViews. inflate creates the tree and defers to bind,
 * which searches the root for each id in a fixed order. The first id it cannot find stops
 * construction with a NullPointerException naming that id, and later ids are never checked. The
 * resulting object is a set of final view references tied to one inflated tree. Callers read and
 * update those views directly; the class keeps no other state and needs no teardown.
 */
package im.zego.ktv.chorus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zego.ktv.chorus.R;

public final class ChorusMicItemBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout, which is why bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dataMonitor;

  @NonNull
  public final TextView delay;

  @NonNull
  public final LinearLayout llDelay;

  @NonNull
  public final LinearLayout llMsd;

  @NonNull
  public final LinearLayout llNtpDeviation;

  @NonNull
  public final LinearLayout llP2p;

  @NonNull
  public final LinearLayout llPacketLoss;

  @NonNull
  public final ImageView micIcon;

  @NonNull
  public final ImageView micTalking;

  @NonNull
  public final TextView msd;

  @NonNull
  public final ImageView muteIcon;

  @NonNull
  public final ImageView networkQuality;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView ntpDeviation;

  @NonNull
  public final TextView p2p;

  @NonNull
  public final TextView packetLoss;

  /**
   * Private and reached only from bind, after every one of the sixteen views has been found
   * non-null.
   */
  private ChorusMicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dataMonitor, @NonNull TextView delay, @NonNull LinearLayout llDelay,
      @NonNull LinearLayout llMsd, @NonNull LinearLayout llNtpDeviation,
      @NonNull LinearLayout llP2p, @NonNull LinearLayout llPacketLoss,
      @NonNull ImageView micIcon, @NonNull ImageView micTalking, @NonNull TextView msd,
      @NonNull ImageView muteIcon, @NonNull ImageView networkQuality, @NonNull TextView nickName,
      @NonNull TextView ntpDeviation, @NonNull TextView p2p, @NonNull TextView packetLoss) {
    this.rootView = rootView;
    this.dataMonitor = dataMonitor;
    this.delay = delay;
    this.llDelay = llDelay;
    this.llMsd = llMsd;
    this.llNtpDeviation = llNtpDeviation;
    this.llP2p = llP2p;
    this.llPacketLoss = llPacketLoss;
    this.micIcon = micIcon;
    this.micTalking = micTalking;
    this.msd = msd;
    this.muteIcon = muteIcon;
    this.networkQuality = networkQuality;
    this.nickName = nickName;
    this.ntpDeviation = ntpDeviation;
    this.p2p = p2p;
    this.packetLoss = packetLoss;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChorusMicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not applied until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChorusMicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields layout params suited to that parent while
    // still returning the layout's own root for bind.
    View root = inflater.inflate(R.layout.chorus_mic_item, parent, false);
    // parent must be non-null when attachToParent is true, or this call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChorusMicItemBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its id for the error message.
    int id;
    // The sixteen lookups run in the order the fields are declared. Each step stores its id in id
    // first, so a break carries the id of the view that failed. For example, if mute_icon is
    // absent, the ten lookups before it succeed and the message names mute_icon even though
    // network_quality and the rest are never checked.
    missingId: {
      // findChildViewById searches the views under rootView. The layout needs a view with this id
      // under its root, or binding fails at this first step.
      id = R.id.data_monitor;
      LinearLayout dataMonitor = ViewBindings.findChildViewById(rootView, id);
      if (dataMonitor == null) {
        break missingId;
      }

      id = R.id.delay;
      TextView delay = ViewBindings.findChildViewById(rootView, id);
      if (delay == null) {
        break missingId;
      }

      id = R.id.ll_delay;
      LinearLayout llDelay = ViewBindings.findChildViewById(rootView, id);
      if (llDelay == null) {
        break missingId;
      }

      id = R.id.ll_msd;
      LinearLayout llMsd = ViewBindings.findChildViewById(rootView, id);
      if (llMsd == null) {
        break missingId;
      }

      id = R.id.ll_ntp_deviation;
      LinearLayout llNtpDeviation = ViewBindings.findChildViewById(rootView, id);
      if (llNtpDeviation == null) {
        break missingId;
      }

      id = R.id.ll_p2p;
      LinearLayout llP2p = ViewBindings.findChildViewById(rootView, id);
      if (llP2p == null) {
        break missingId;
      }

      id = R.id.ll_packet_loss;
      LinearLayout llPacketLoss = ViewBindings.findChildViewById(rootView, id);
      if (llPacketLoss == null) {
        break missingId;
      }

      id = R.id.mic_icon;
      ImageView micIcon = ViewBindings.findChildViewById(rootView, id);
      if (micIcon == null) {
        break missingId;
      }

      id = R.id.mic_talking;
      ImageView micTalking = ViewBindings.findChildViewById(rootView, id);
      if (micTalking == null) {
        break missingId;
      }

      id = R.id.msd;
      TextView msd = ViewBindings.findChildViewById(rootView, id);
      if (msd == null) {
        break missingId;
      }

      id = R.id.mute_icon;
      ImageView muteIcon = ViewBindings.findChildViewById(rootView, id);
      if (muteIcon == null) {
        break missingId;
      }

      id = R.id.network_quality;
      ImageView networkQuality = ViewBindings.findChildViewById(rootView, id);
      if (networkQuality == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.ntp_deviation;
      TextView ntpDeviation = ViewBindings.findChildViewById(rootView, id);
      if (ntpDeviation == null) {
        break missingId;
      }

      id = R.id.p2p;
      TextView p2p = ViewBindings.findChildViewById(rootView, id);
      if (p2p == null) {
        break missingId;
      }

      id = R.id.packet_loss;
      TextView packetLoss = ViewBindings.findChildViewById(rootView, id);
      if (packetLoss == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. If bind is given some other
      // root, it fails here with a ClassCastException after every lookup has already succeeded.
      return new ChorusMicItemBinding((ConstraintLayout) rootView, dataMonitor, delay, llDelay,
          llMsd, llNtpDeviation, llP2p, llPacketLoss, micIcon, micTalking, msd, muteIcon,
          networkQuality, nickName, ntpDeviation, p2p, packetLoss);
    }
    // getResourceName turns the integer id into its readable resource name, so the error message
    // can say which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

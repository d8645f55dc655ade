/*
 * Gives typed access to the views of the chorus_dialog_song layout, whose root is a
 * ConstraintLayout. Both inflate methods lead to bind, which looks up seventeen child views by ID
 * in a fixed order. bind builds the object only when all seventeen are found, so every public
 * field is non-null for the life of the binding. The bound views include four custom list views
 * (CollectListView, SingedListView, SongListView, WaitListView), a StateTextView, plain TextView
 * fields and plain View fields. If an ID is missing, the lookups stop and a NullPointerException
 * naming that ID is thrown.
 */
package im.zego.ktv.chorus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateTextView;

import im.zego.ktv.chorus.R;
import im.zego.ktv.chorus.custom.CollectListView;
import im.zego.ktv.chorus.custom.SingedListView;
import im.zego.ktv.chorus.custom.SongListView;
import im.zego.ktv.chorus.custom.WaitListView;

public final class ChorusDialogSongBinding implements ViewBinding {
  /**
   * This field is private and is reached only through getRoot, which returns it as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a ConstraintLayout nested under the root. It is a different view from rootView and is
   * found by its own ID.
   */
  @NonNull
  public final ConstraintLayout clKtvOrder;

  @NonNull
  public final CollectListView collectListView;

  @NonNull
  public final LinearLayout llSubTab;

  @NonNull
  public final TextView orderedList;

  @NonNull
  public final SingedListView singedListView;

  @NonNull
  public final SongListView songListView;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvRecom;

  /**
   * The field is typed as StateTextView rather than TextView. The lookup in bind must therefore
   * find a view of that class, or the assignment there fails with ClassCastException.
   */
  @NonNull
  public final StateTextView tvSearch;

  @NonNull
  public final TextView tvSinged;

  @NonNull
  public final TextView tvSongList;

  @NonNull
  public final View vOrderedList;

  @NonNull
  public final View vSongList;

  @NonNull
  public final View vTopLine;

  @NonNull
  public final View vWaitList;

  @NonNull
  public final TextView waitList;

  @NonNull
  public final WaitListView waitListView;

  /**
   * The constructor is private, so a binding can only come out of bind, after all seventeen views
   * have been checked for null.
   */
  private ChorusDialogSongBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clKtvOrder, @NonNull CollectListView collectListView,
      @NonNull LinearLayout llSubTab, @NonNull TextView orderedList,
      @NonNull SingedListView singedListView, @NonNull SongListView songListView,
      @NonNull TextView tvCollect, @NonNull TextView tvRecom, @NonNull StateTextView tvSearch,
      @NonNull TextView tvSinged, @NonNull TextView tvSongList, @NonNull View vOrderedList,
      @NonNull View vSongList, @NonNull View vTopLine, @NonNull View vWaitList,
      @NonNull TextView waitList, @NonNull WaitListView waitListView) {
    this.rootView = rootView;
    this.clKtvOrder = clKtvOrder;
    this.collectListView = collectListView;
    this.llSubTab = llSubTab;
    this.orderedList = orderedList;
    this.singedListView = singedListView;
    this.songListView = songListView;
    this.tvCollect = tvCollect;
    this.tvRecom = tvRecom;
    this.tvSearch = tvSearch;
    this.tvSinged = tvSinged;
    this.tvSongList = tvSongList;
    this.vOrderedList = vOrderedList;
    this.vSongList = vSongList;
    this.vTopLine = vTopLine;
    this.vWaitList = vWaitList;
    this.waitList = waitList;
    this.waitListView = waitListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChorusDialogSongBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither given container layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChorusDialogSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build the root's layout params, and attaching is done
    // separately below. If attachToParent is true, parent must be non-null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.chorus_dialog_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChorusDialogSongBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of this block leaves id equal to the
    // first ID that was not found. The checks run in field order and stop at the first miss.
    missingId: {
      id = R.id.cl_ktv_order;
      ConstraintLayout clKtvOrder = ViewBindings.findChildViewById(rootView, id);
      if (clKtvOrder == null) {
        break missingId;
      }

      id = R.id.collect_list_view;
      CollectListView collectListView = ViewBindings.findChildViewById(rootView, id);
      if (collectListView == null) {
        break missingId;
      }

      id = R.id.ll_sub_tab;
      LinearLayout llSubTab = ViewBindings.findChildViewById(rootView, id);
      if (llSubTab == null) {
        break missingId;
      }

      id = R.id.ordered_list;
      TextView orderedList = ViewBindings.findChildViewById(rootView, id);
      if (orderedList == null) {
        break missingId;
      }

      id = R.id.singed_list_view;
      SingedListView singedListView = ViewBindings.findChildViewById(rootView, id);
      if (singedListView == null) {
        break missingId;
      }

      id = R.id.song_list_view;
      SongListView songListView = ViewBindings.findChildViewById(rootView, id);
      if (songListView == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_recom;
      TextView tvRecom = ViewBindings.findChildViewById(rootView, id);
      if (tvRecom == null) {
        break missingId;
      }

      id = R.id.tv_search;
      StateTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_singed;
      TextView tvSinged = ViewBindings.findChildViewById(rootView, id);
      if (tvSinged == null) {
        break missingId;
      }

      id = R.id.tv_song_list;
      TextView tvSongList = ViewBindings.findChildViewById(rootView, id);
      if (tvSongList == null) {
        break missingId;
      }

      id = R.id.v_ordered_list;
      View vOrderedList = ViewBindings.findChildViewById(rootView, id);
      if (vOrderedList == null) {
        break missingId;
      }

      id = R.id.v_song_list;
      View vSongList = ViewBindings.findChildViewById(rootView, id);
      if (vSongList == null) {
        break missingId;
      }

      // ChorusDialogAdjustVolumeBinding looks up the same R.id.v_top_line. Both can hold it
      // without conflict, because each search covers only the children of its own rootView.
      id = R.id.v_top_line;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      id = R.id.v_wait_list;
      View vWaitList = ViewBindings.findChildViewById(rootView, id);
      if (vWaitList == null) {
        break missingId;
      }

      id = R.id.wait_list;
      TextView waitList = ViewBindings.findChildViewById(rootView, id);
      if (waitList == null) {
        break missingId;
      }

      id = R.id.wait_list_view;
      WaitListView waitListView = ViewBindings.findChildViewById(rootView, id);
      if (waitListView == null) {
        break missingId;
      }

      // This line is reached only when all seventeen lookups return non-null. The cast requires
      // the inflated root to be a ConstraintLayout.
      return new ChorusDialogSongBinding((ConstraintLayout) rootView, clKtvOrder, collectListView,
          llSubTab, orderedList, singedListView, songListView, tvCollect, tvRecom, tvSearch,
          tvSinged, tvSongList, vOrderedList, vSongList, vTopLine, vWaitList, waitList,
          waitListView);
    }
    // Example: the first sixteen lookups succeed and wait_list_view is absent. Then id is
    // R.id.wait_list_view, and the message ends with a name of the form package:id/wait_list_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

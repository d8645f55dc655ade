/*
 * Binds a layout with a search field, two RecyclerViews and surrounding controls, keeping ten
 * children resolved by id plus the root. inflate turns the layout resource into a tree and passes
 * it to bind. bind resolves the children in a fixed order and throws naming the first id it cannot
 * find. The root is exposed twice: privately as rootView_ for getRoot and publicly as rootView.
 * Both fields hold the same object, so changes through either affect one view.
 */
package im.zego.ktv.chorus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zego.ktv.chorus.R;

public final class ChorusSearchSongListBinding implements ViewBinding {
  /**
   * Named with a trailing underscore because the public field takes the plain name rootView; both
   * end up holding the same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ConstraintLayout commonClEmptyView;

  @NonNull
  public final ImageView commonIvSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivCloseRight;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RelativeLayout rl;

  /**
   * Not looked up by id: bind fills it with the root itself, so this field and getRoot() return
   * the identical object for every instance.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSongTips;

  @NonNull
  public final TextView tvSearchTips;

  /**
   * rootView_ and rootView arrive as separate parameters, but bind always passes the same cast
   * root for both.
   */
  private ChorusSearchSongListBinding(@NonNull ConstraintLayout rootView_,
      @NonNull TextView cancelTv, @NonNull ConstraintLayout commonClEmptyView,
      @NonNull ImageView commonIvSearch, @NonNull EditText etSearch,
      @NonNull ImageView ivCloseRight, @NonNull ImageView ivLeft,
      @NonNull RecyclerView mRecyclerView, @NonNull RelativeLayout rl,
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView rvSongTips,
      @NonNull TextView tvSearchTips) {
    this.rootView_ = rootView_;
    this.cancelTv = cancelTv;
    this.commonClEmptyView = commonClEmptyView;
    this.commonIvSearch = commonIvSearch;
    this.etSearch = etSearch;
    this.ivCloseRight = ivCloseRight;
    this.ivLeft = ivLeft;
    this.mRecyclerView = mRecyclerView;
    this.rl = rl;
    this.rootView = rootView;
    this.rvSongTips = rvSongTips;
    this.tvSearchTips = tvSearchTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ChorusSearchSongListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChorusSearchSongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, not parent; parent only shapes
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.chorus_search_song_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChorusSearchSongListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw below with id still set to that view's id; success
    // returns from inside the block.
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.common_cl_empty_view;
      ConstraintLayout commonClEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (commonClEmptyView == null) {
        break missingId;
      }

      id = R.id.common_iv_search;
      ImageView commonIvSearch = ViewBindings.findChildViewById(rootView, id);
      if (commonIvSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      // The target type comes from the variable, so a view under et_search that is not an EditText
      // throws ClassCastException here instead of breaking out.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_close_right;
      ImageView ivCloseRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseRight == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      // The root is cast here, between the rl and rv_song_tips lookups. A root that is not a
      // ConstraintLayout therefore throws ClassCastException before the last two children are
      // checked. The single cast result then serves both root fields.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.rv_song_tips;
      RecyclerView rvSongTips = ViewBindings.findChildViewById(rootView, id);
      if (rvSongTips == null) {
        break missingId;
      }

      id = R.id.tv_search_tips;
      TextView tvSearchTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTips == null) {
        break missingId;
      }

      return new ChorusSearchSongListBinding(rootView_, cancelTv,
          commonClEmptyView, commonIvSearch, etSearch, ivCloseRight, ivLeft, mRecyclerView, rl,
          rootView_, rvSongTips, tvSearchTips);
    }
    // Only the first missing id in lookup order is named; for example, with both et_search and
    // tv_search_tips absent, the message names et_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

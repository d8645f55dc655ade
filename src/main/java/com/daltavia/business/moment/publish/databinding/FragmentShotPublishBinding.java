/*
 * Holds typed references to the twenty-three child views of the photo and video publish layout,
 * plus its FrameLayout root. Besides calling bind directly, the only way in is inflate, which
 * builds the tree detached, attaches it when asked and passes it to bind. bind looks up every
 * child by id first, then makes one combined null check, so a built instance never has a null
 * field and a layout lacking any of these ids cannot be bound at all.
 */
package com.daltavia.business.moment.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.media.StandardVideoView;
import com.mltech.cyrerex.R;

/** The views of the photo/video publish page (layout fragment_shot_publish). */
public final class FragmentShotPublishBinding implements ViewBinding {
  /**
   * Public and also returned by getRoot; it is not found by id but is the view passed to bind,
   * cast to FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flPicture;

  @NonNull
  public final ImageView ivPublishImage;

  /**
   * Looked up with the same generic call as the platform views, so the layout must declare a
   * StandardVideoView, or a subclass, at this id.
   */
  @NonNull
  public final StandardVideoView videoView;

  @NonNull
  public final FrameLayout flTextContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFont;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final LinearLayout llDelete;

  /**
   * Typed only as View, so any view class at this id is accepted without a cast failure.
   */
  @NonNull
  public final View blurView;

  @NonNull
  public final LinearLayout llPublishPanel;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout llVisibleType;

  @NonNull
  public final ImageView ivVisibleType;

  @NonNull
  public final TextView tvVisibleType;

  @NonNull
  public final TextView tvVisibleHint;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final ImageView ivLocationClose;

  @NonNull
  public final TextView tvPublish;

  /**
   * Also plain View, so any class at this id binds.
   */
  @NonNull
  public final View viewEditBg;

  @NonNull
  public final EditText etPicText;

  @NonNull
  public final RecyclerView rvColors;

  /**
   * A ProgressBar here, while the template page binding uses the same field name for a
   * UiKitLoadingView, so code shared between the two bindings cannot assume one type.
   */
  @NonNull
  public final ProgressBar loadingView;

  /**
   * Private; bind is the only caller and has already rejected every null argument.
   */
  private FragmentShotPublishBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flPicture, @NonNull ImageView ivPublishImage, @NonNull StandardVideoView videoView, @NonNull FrameLayout flTextContainer, @NonNull ImageView ivBack, @NonNull ImageView ivFont, @NonNull TextView tvFinish, @NonNull LinearLayout llDelete, @NonNull View blurView, @NonNull LinearLayout llPublishPanel, @NonNull EditText etContent, @NonNull LinearLayout llVisibleType, @NonNull ImageView ivVisibleType, @NonNull TextView tvVisibleType, @NonNull TextView tvVisibleHint, @NonNull LinearLayout llLocation, @NonNull TextView tvLocation, @NonNull ImageView ivLocationClose, @NonNull TextView tvPublish, @NonNull View viewEditBg, @NonNull EditText etPicText, @NonNull RecyclerView rvColors, @NonNull ProgressBar loadingView) {
    this.rootView = rootView;
    this.flPicture = flPicture;
    this.ivPublishImage = ivPublishImage;
    this.videoView = videoView;
    this.flTextContainer = flTextContainer;
    this.ivBack = ivBack;
    this.ivFont = ivFont;
    this.tvFinish = tvFinish;
    this.llDelete = llDelete;
    this.blurView = blurView;
    this.llPublishPanel = llPublishPanel;
    this.etContent = etContent;
    this.llVisibleType = llVisibleType;
    this.ivVisibleType = ivVisibleType;
    this.tvVisibleType = tvVisibleType;
    this.tvVisibleHint = tvVisibleHint;
    this.llLocation = llLocation;
    this.tvLocation = tvLocation;
    this.ivLocationClose = ivLocationClose;
    this.tvPublish = tvPublish;
    this.viewEditBg = viewEditBg;
    this.etPicText = etPicText;
    this.rvColors = rvColors;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The same object as the public rootView field.
    return rootView;
  }

  @NonNull
  public static FragmentShotPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root rather than the parent; a given
    // parent still lets the inflater build layout parameters from the XML.
    View root = inflater.inflate(R.layout.fragment_shot_publish, parent, false);
    // A null parent with attachToParent true is not handled here; pass false when there is no
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShotPublishBinding bind(@NonNull View rootView) {
    // All twenty-three lookups run before any check; each yields null for an id absent beneath the
    // root, while a view of the wrong class at an id throws ClassCastException at its assignment
    // instead.
    FrameLayout flPicture = ViewBindings.findChildViewById(rootView, R.id.flPicture);
    ImageView ivPublishImage = ViewBindings.findChildViewById(rootView, R.id.ivPublishImage);
    StandardVideoView videoView = ViewBindings.findChildViewById(rootView, R.id.videoView);
    FrameLayout flTextContainer = ViewBindings.findChildViewById(rootView, R.id.flTextContainer);
    ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.ivBack);
    ImageView ivFont = ViewBindings.findChildViewById(rootView, R.id.ivFont);
    TextView tvFinish = ViewBindings.findChildViewById(rootView, R.id.tvFinish);
    LinearLayout llDelete = ViewBindings.findChildViewById(rootView, R.id.llDelete);
    View blurView = ViewBindings.findChildViewById(rootView, R.id.blurView);
    LinearLayout llPublishPanel = ViewBindings.findChildViewById(rootView, R.id.llPublishPanel);
    EditText etContent = ViewBindings.findChildViewById(rootView, R.id.etContent);
    LinearLayout llVisibleType = ViewBindings.findChildViewById(rootView, R.id.llVisibleType);
    ImageView ivVisibleType = ViewBindings.findChildViewById(rootView, R.id.ivVisibleType);
    TextView tvVisibleType = ViewBindings.findChildViewById(rootView, R.id.tvVisibleType);
    TextView tvVisibleHint = ViewBindings.findChildViewById(rootView, R.id.tvVisibleHint);
    LinearLayout llLocation = ViewBindings.findChildViewById(rootView, R.id.llLocation);
    TextView tvLocation = ViewBindings.findChildViewById(rootView, R.id.tvLocation);
    ImageView ivLocationClose = ViewBindings.findChildViewById(rootView, R.id.ivLocationClose);
    TextView tvPublish = ViewBindings.findChildViewById(rootView, R.id.tvPublish);
    View viewEditBg = ViewBindings.findChildViewById(rootView, R.id.viewEditBg);
    EditText etPicText = ViewBindings.findChildViewById(rootView, R.id.etPicText);
    RecyclerView rvColors = ViewBindings.findChildViewById(rootView, R.id.rvColors);
    ProgressBar loadingView = ViewBindings.findChildViewById(rootView, R.id.loadingView);
    // Any absent view produces the same message, so finding which one is missing means checking
    // the layout against these lookups.
    if (flPicture == null || ivPublishImage == null || videoView == null || flTextContainer == null || ivBack == null || ivFont == null || tvFinish == null || llDelete == null || blurView == null || llPublishPanel == null || etContent == null || llVisibleType == null || ivVisibleType == null || tvVisibleType == null || tvVisibleHint == null || llLocation == null || tvLocation == null || ivLocationClose == null || tvPublish == null || viewEditBg == null || etPicText == null || rvColors == null || loadingView == null) {
      throw new NullPointerException("Missing required view in fragment_shot_publish");
    }
    // The cast requires a FrameLayout root, and the arguments must follow the constructor's order
    // exactly: many share a type, such as ImageView or TextView, so a swap would still compile.
    return new FragmentShotPublishBinding((FrameLayout) rootView, flPicture, ivPublishImage, videoView, flTextContainer, ivBack, ivFont, tvFinish, llDelete, blurView, llPublishPanel, etContent, llVisibleType, ivVisibleType, tvVisibleType, tvVisibleHint, llLocation, tvLocation, ivLocationClose, tvPublish, viewEditBg, etPicText, rvColors, loadingView);
  }
}

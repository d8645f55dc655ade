/*
 * Binds msg_fragment_common_use_audio_edit, a FrameLayout holding a title bar, a title field, a
 * duration label, an AudioRecordButton and a loading view. The single inflate overload creates the
 * tree and delegates to bind. bind resolves all five ids through find and throws on the first
 * absent one before the binding exists.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import com.cydanix.msg.msg_api.view.AudioRecordButton;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.member.common.view.MemberTitleBar;
import com.cydanix.msg.msg_api.R;
import com.daltavia.core.uikit.view.UiKitLoadingView;

/** Binding for msg_fragment_common_use_audio_edit: title bar, clip title, duration, record button and loading overlay. */
public final class MsgFragmentCommonUseAudioEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final MemberTitleBar titleBar;
  @NonNull
  public final EditText etTitle;
  @NonNull
  public final TextView tvDuration;
  @NonNull
  public final AudioRecordButton btnRecord;
  @NonNull
  public final UiKitLoadingView loadingView;

  private MsgFragmentCommonUseAudioEditBinding(FrameLayout rootView, MemberTitleBar titleBar, EditText etTitle, TextView tvDuration, AudioRecordButton btnRecord, UiKitLoadingView loadingView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.etTitle = etTitle;
    this.tvDuration = tvDuration;
    this.btnRecord = btnRecord;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgFragmentCommonUseAudioEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root that bind casts; attaching, if requested, happens
    // below.
    View root = inflater.inflate(R.layout.msg_fragment_common_use_audio_edit, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgFragmentCommonUseAudioEditBinding bind(@NonNull View rootView) {
    // The root cast runs first, then lookups from title_bar to loading_view. A btn_record that is
    // not an AudioRecordButton, or a title_bar that is not a MemberTitleBar, throws
    // ClassCastException.
    return new MsgFragmentCommonUseAudioEditBinding((FrameLayout) rootView, find(rootView, R.id.title_bar),
        find(rootView, R.id.et_title), find(rootView, R.id.tv_duration), find(rootView, R.id.btn_record), find(rootView, R.id.loading_view));
  }

  /**
   * Returns the view with this id below rootView, or throws NullPointerException naming the id in
   * package:id/entry form. The unchecked result is type-checked only at the constructor call in
   * bind.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}

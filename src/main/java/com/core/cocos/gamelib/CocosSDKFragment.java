/*
 * Runs a Cocos game inside an androidx Fragment. onCreate builds a CocosActivity, loads the native
 * libraries and code, and registers the host-side helpers. onCreateView adds a full-size
 * SurfaceView whose holder callbacks and touch events are forwarded to the native runtime. Every
 * native call first passes canCallNative, which refuses once mDestroyed is set, when there is no
 * native handle, or when TTGameLoader reports the runtime as broken. onDestroy tears down in a
 * fixed order: native surface, native code, then host resources; it tells TTGameLoader instead of
 * unloading when no surface was ever created.
 */
package com.core.cocos.gamelib;

import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cocos.lib.CanvasRenderingContext2DImpl;
import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosAudioFocusManager;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.GlobalObject;
import com.core.cocos.gamelib.util.GameLogger;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CocosSDKFragment extends Fragment implements SurfaceHolder.Callback2 {
    private String TAG = "CocosFragment";
    protected View mView;
    protected ViewGroup mContainer;
    protected SurfaceView mSurfaceView;
    private SurfaceHolder mCurSurfaceHolder;
    private CocosActivity mCocosActivity;
    /**
     * 为 true 时业务层不再向 native 投递任何事件。
     * 在 onDestroy 中置位；native runtime 已损坏时在 onCreate 中即置位。
     */
    public boolean mDestroyed = false;

    /**
     * 标记当前 Fragment 实例的 SurfaceView 是否曾经成功创建过 Native Surface。
     * 创建时 false；首次 surfaceCreated 命中 canCallNative() 之后置 true，整个 Fragment 生命周期不再回退。
     * <p>
     * 若从未创建过 Surface，onDestroy 不卸载 native 代码，改为通知 {@link TTGameLoader}。
     */
    private boolean hasEverCreatedSurface = false;
    /**
     * 诊断日志 TAG，用于标记业务层发起 native 调用前后的状态快照。
     */
    private static final String DIAG_TAG = "JhGardenNativeDiag";

    /**
     * Single gate for the native calls in this class, checked from cheapest to the loader query,
     * so a destroyed fragment never queries TTGameLoader. A handle of 0 means native code was not
     * loaded, or was unloaded in onDestroy.
     */
    private boolean canCallNative() {
        if (mDestroyed) {
            return false;
        }
        if (mCocosActivity == null || mCocosActivity.mNativeHandle == 0) {
            return false;
        }
        // host 兜底：若 native runtime 已被判定损坏，业务层也不再向原生投递任何事件。
        if (TTGameLoader.getInstance().isNativeRuntimeBroken()) {
            return false;
        }
        return true;
    }

    /**
     * 输出业务层调用点的状态快照。
     * <p>
     * 输出样例:
     * {@code [Cocos.surfaceCreated] surfaceValid=true @1234abcd mDestroyed=false}
     * @param phase 业务层调用点的短标识（如 "Cocos.surfaceCreated"）
     * @param extra 调用时点的关键业务侧状态
     */
    private void diag(String phase, String extra) {
        // The identity hash printed in hex tells fragment instances apart in the log, so a
        // recreated fragment's lines do not mix with the old one's; for example, an identity hash
        // of 305441741 prints as @1234abcd.
        GameLogger.i(DIAG_TAG, "[" + phase + "] " + extra + " @" + Integer.toHexString(System.identityHashCode(this)) + " mDestroyed=" + mDestroyed);
    }

    private void initView(){
        onCreateSurfaceView();
    }

    public void onCreateSurfaceView(){
        // getContext is used unchecked because this runs from initView during onCreateView, while
        // the fragment is attached. Layout params of -1 are MATCH_PARENT in both directions, so
        // the surface fills the container.
        mSurfaceView = new SurfaceView(getContext());
        mSurfaceView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        mContainer.addView(mSurfaceView);
        mContainer.requestFocus();
        // Registering this fragment as Callback2 routes surfaceCreated, surfaceChanged,
        // surfaceDestroyed and surfaceRedrawNeeded to the methods below.
        mSurfaceView.getHolder().addCallback(this);
        mSurfaceView.setOnTouchListener((v, event) -> {
            // Returning false leaves the touch unconsumed, so the view's normal handling goes on
            // and the event is not handed to a runtime that cannot take it.
            if (!canCallNative()) {
                return false;
            }
            return mCocosActivity.processMotionEvent(event);
        });
        GameLogger.i(TAG, "onCreateSurfaceView");
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returning null means the fragment shows nothing. mDestroyed covers a runtime that was
        // broken at onCreate, and the loader check also covers a runtime that broke after it.
        if (mDestroyed || TTGameLoader.getInstance().isNativeRuntimeBroken()) {
            // native runtime 不可用时不创建视图。
            return null;
        }
        // The view is built once per fragment instance and handed back when the view is requested
        // again. This keeps a single SurfaceView with a single callback registration.
        if(mView == null) {
            mView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.fragment_cocos_game, container, false);
            mContainer = (ViewGroup) mView.findViewById(R.id.CocosGameLayout);
            initView();
            GameLogger.i(TAG, "onCreateView");
            diag("Cocos.onCreateView", "newView surface=" + (mSurfaceView != null) + " holder=" + (mCurSurfaceHolder != null));
        } else {
            // 复用之前创建的 mView 及其 SurfaceView。
            diag("Cocos.onCreateView", "reuse cached mView surface=" + (mSurfaceView != null) + " holder=" + (mCurSurfaceHolder != null));
        }
        return mView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Leaving mCocosActivity null here is what canCallNative and onDestroy read as having no
        // native side to talk to.
        if (TTGameLoader.getInstance().isNativeRuntimeBroken()) {
            // native runtime 已损坏：不再初始化，也不再调用任何 native 接口。
            mDestroyed = true;
            return;
        }
        // The native libraries are loaded before the native create and load calls.
        // savedInstanceState is passed on, so that native state saved under android:native_state
        // by onSaveInstanceState can be restored.
        mCocosActivity = new CocosActivity(getActivity());
        mCocosActivity.onLoadNativeLibraries();
        mCocosActivity.onCreateNative(requireContext());
        mCocosActivity.loadNativeCodeWrapper(savedInstanceState); //加载so库
        // Each helper registered here is released in releaseHostResources. requireContext throws
        // if the fragment is not attached, so it never passes null.
        GlobalObject.init(requireContext(), getActivity());
        CocosHelper.registerBatteryLevelReceiver(requireContext());
        CocosHelper.init();
        CocosAudioFocusManager.registerAudioFocusListener(requireContext());
        CanvasRenderingContext2DImpl.init(requireContext());
        // The hardware volume keys then adjust the music stream while this activity is in front.
        getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
        GameLogger.i(TAG, "onCreate");
        diag("Cocos.onCreate", "mDestroyed=" + mDestroyed + " savedState=" + (savedInstanceState != null) + " hasNativeState=" + (savedInstanceState != null && savedInstanceState.containsKey("android:native_state")));
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        GameLogger.i(TAG, "onConfigurationChanged");
        if (canCallNative()) {
            mCocosActivity.onConfigurationChangedNative(mCocosActivity.mNativeHandle);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause(){
        super.onPause();
        GameLogger.i(TAG, "onPause");
        if (canCallNative()) {
            mCocosActivity.onPauseNative(mCocosActivity.mNativeHandle);
        }
        // Tracking runs whether or not the native pause was sent.
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume(){
        super.onResume();
        GameLogger.i(TAG, "onResume");
        // On every resume the surface is made visible and laid out again before native is resumed.
        // This happens even when canCallNative refuses.
        if (mSurfaceView != null) {
            mSurfaceView.setVisibility(View.VISIBLE);
            mSurfaceView.requestLayout();
            if (mContainer != null) {
                mContainer.requestLayout();
            }
        }
        if (canCallNative()) {
            mCocosActivity.onResumeNative(mCocosActivity.mNativeHandle);
        }
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public void onStart() {
        super.onStart();
        GameLogger.i(TAG, "onStart");
        if (canCallNative()) {
            mCocosActivity.onStartNative(mCocosActivity.mNativeHandle);
        }
    }

    @Override
    public void onStop(){
        super.onStop();
        GameLogger.i(TAG, "onStop");
        if (canCallNative()) {
            mCocosActivity.onStopNative(mCocosActivity.mNativeHandle);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        GameLogger.i(TAG, "onSaveInstanceState");
        // With no usable runtime nothing is written, so the next onCreate gets a bundle without
        // android:native_state.
        if (!canCallNative()) {
            return;
        }
        byte[] state = mCocosActivity.onSaveInstanceStateNative(mCocosActivity.mNativeHandle);
        if (state != null) {
            // A null result leaves the key absent rather than storing null.
            outState.putByteArray("android:native_state", state);
        }
    }

    @Override
    public void onDestroy() {
        // Set first, so any surface or touch callback that arrives during teardown is refused by
        // canCallNative.
        mDestroyed = true;
        GameLogger.i(TAG, "onDestroy");
        diag("Cocos.onDestroy.enter", "holder=" + (mCurSurfaceHolder != null) + " mDestroyed=" + mDestroyed);
        // The finally block makes sure super.onDestroy runs on each of the early returns below.
        try {
            TTGameLoader instance = TTGameLoader.getInstance();
            // Null only when onCreate stopped on a broken runtime; in that case no host helpers
            // were registered, so nothing is released.
            if (mCocosActivity == null) {
                return;
            }
            // host 兜底：native runtime 已损坏时，跳过全部 native 调用。
            if (instance.isNativeRuntimeBroken()) {
                // Host-side helpers are still released even though every native call is skipped.
                releaseHostResources();
                return;
            }
            long nativeHandle = mCocosActivity.mNativeHandle;
            if (nativeHandle != 0) {
                // 详见 hasEverCreatedSurface 注释
                if (!hasEverCreatedSurface) {
                    // Code that never received a surface is not unloaded; the loader is notified
                    // instead, and mNativeHandle keeps its value.
                    instance.onNativeDestroyBeforeSurface();
                    releaseHostResources();
                    return;
                }
                // The native surface is destroyed while the handle is still live. After unloading,
                // the handle is zeroed so that canCallNative rejects any late callback.
                if (mCurSurfaceHolder != null) {
                    mCocosActivity.onSurfaceDestroyedNative(nativeHandle);
                    mCurSurfaceHolder = null;
                }
                mCocosActivity.unloadNativeCode(nativeHandle);
                mCocosActivity.mNativeHandle = 0;
            }
            releaseHostResources();
        } finally {
            super.onDestroy();
        }
    }

    /**
     * Undoes the registrations made in onCreate. requireContext throws if this runs after the
     * fragment has detached.
     */
    private void releaseHostResources() {
        CocosHelper.unregisterBatteryLevelReceiver(requireContext());
        CocosAudioFocusManager.unregisterAudioFocusListener(requireContext());
        CanvasRenderingContext2DImpl.destroy();
        GlobalObject.destroy();
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        GameLogger.i(TAG, "surfaceCreated");
        // Surface validity is logged before the gate, so a refused creation still leaves a trace.
        diag("Cocos.surfaceCreated", "surfaceValid=" + holder.getSurface().isValid());

        if (!canCallNative()) {
            return;
        }
        // The holder is stored only when native accepted the surface. onDestroy and
        // surfaceDestroyed read a non-null holder as a sign that native still holds one.
        mCurSurfaceHolder = holder;
        mCocosActivity.onSurfaceCreatedNative(mCocosActivity.mNativeHandle, holder.getSurface());
        // 记录已创建过 native surface，onDestroy 据此决定是否卸载 native 代码。
        hasEverCreatedSurface = true;
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        GameLogger.i(TAG, "surfaceChanged");
        if (!canCallNative()) {
            return;
        }
        mCurSurfaceHolder = holder;
        mCocosActivity.onSurfaceChangedNative(mCocosActivity.mNativeHandle, holder.getSurface(), format, width, height);
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        GameLogger.i(TAG, "surfaceDestroyed");
        diag("Cocos.surfaceDestroyed", "");
        // The holder check avoids destroying a surface that native never received. The field is
        // cleared in every case, including when the call is refused.
        if (canCallNative() && mCurSurfaceHolder != null) {
            mCocosActivity.onSurfaceDestroyedNative(mCocosActivity.mNativeHandle);
        }
        mCurSurfaceHolder = null;
    }

    @Override
    public void surfaceRedrawNeeded(@NonNull SurfaceHolder holder) {
        GameLogger.i(TAG, "surfaceRedrawNeeded");
        if (!canCallNative()) {
            return;
        }
        // Unlike the other surface callbacks, this one leaves mCurSurfaceHolder untouched.
        mCocosActivity.onSurfaceRedrawNeededNative(mCocosActivity.mNativeHandle, holder.getSurface());
    }
}

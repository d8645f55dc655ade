/*
 * Counterpart of CocosSDKFragment built on the platform android.app.Fragment, with the same
 * onCreate setup, the same full-size SurfaceView in onCreateView and the same teardown order in
 * onDestroy. The surface callbacks, except surfaceRedrawNeeded's holder reset, and
 * onConfigurationChanged check only mDestroyed. onStart, onResume, onPause, onStop and
 * onSaveInstanceState call native directly. mCurSurfaceHolder records whether native holds a
 * surface, so onDestroy can destroy that surface before unloading the native code. Several methods
 * are marked as requiring API level 23.
 */
package com.core.cocos.gamelib;

import android.app.Fragment;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RequiresApi;

import com.cocos.lib.CanvasRenderingContext2DImpl;
import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosAudioFocusManager;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.GlobalObject;
import com.core.cocos.gamelib.util.GameLogger;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CocosSDKFragment2 extends Fragment implements SurfaceHolder.Callback2 {
    private String TAG = "CocosFragment";
    protected View mView;
    protected ViewGroup mContainer;
    protected SurfaceView mSurfaceView;
    private SurfaceHolder mCurSurfaceHolder;
    private CocosActivity mCocosActivity;
    public boolean mDestroyed = false; // 标记已销毁，之后 surface 回调不再调用 native

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initView(){
        onCreateSurfaceView();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onCreateSurfaceView(){
        mSurfaceView = new SurfaceView(getContext());
        mSurfaceView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        mContainer.addView(mSurfaceView);
        mContainer.requestFocus();
        mSurfaceView.getHolder().addCallback(this);
        // Touches go straight to native, and its boolean result tells the view whether the event
        // was consumed.
        mSurfaceView.setOnTouchListener((v, event) -> mCocosActivity.processMotionEvent(event));
        GameLogger.i(TAG, "onCreateSurfaceView");
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built once per instance; later calls return the same view, so the SurfaceView and its
        // callback are not added twice.
        if(mView == null) {
            mView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.fragment_cocos_game, container, false);
            mContainer = (ViewGroup) mView.findViewById(R.id.CocosGameLayout);
            initView();
            GameLogger.i(TAG, "onCreateView");
        }
        return mView;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Native libraries are loaded before the native create and load calls. The bundle passed
        // to loadNativeCodeWrapper may carry state saved under android:native_state.
        mCocosActivity = new CocosActivity(getActivity());
        mCocosActivity.onLoadNativeLibraries();
        mCocosActivity.onCreateNative(getContext());
        mCocosActivity.loadNativeCodeWrapper(savedInstanceState); //加载so库
        GlobalObject.init(getContext(), getActivity());
        CocosHelper.registerBatteryLevelReceiver(getContext());
        CocosHelper.init();
        CocosAudioFocusManager.registerAudioFocusListener(getContext());
        CanvasRenderingContext2DImpl.init(getContext());
        // The hardware volume keys adjust the music stream while this activity is in front.
        getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
        GameLogger.i(TAG, "onCreate");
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
        mCocosActivity.onPauseNative(mCocosActivity.mNativeHandle);
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume(){
        super.onResume();
        GameLogger.i(TAG, "onResume");
        mCocosActivity.onResumeNative(mCocosActivity.mNativeHandle);
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        GameLogger.i(TAG, "onConfigurationChanged");
        // Configuration changes that arrive after onDestroy are not forwarded.
        if (!mDestroyed) {
            mCocosActivity.onConfigurationChangedNative(mCocosActivity.mNativeHandle);
        }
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
        mCocosActivity.onStartNative(mCocosActivity.mNativeHandle);
    }

    @Override
    public void onStop(){
        super.onStop();
        GameLogger.i(TAG, "onStop");
        mCocosActivity.onStopNative(mCocosActivity.mNativeHandle);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        GameLogger.i(TAG, "onSaveInstanceState");
        // Kept under android:native_state in the bundle that the next onCreate hands to
        // loadNativeCodeWrapper. A null result writes nothing.
        byte[] state = mCocosActivity.onSaveInstanceStateNative(mCocosActivity.mNativeHandle);
        if (state != null) {
            outState.putByteArray("android:native_state", state);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onDestroy() {
        // Set first, so that surface callbacks arriving during teardown skip their native calls.
        mDestroyed = true;
        GameLogger.i(TAG, "onDestroy");
        // The surface is released on the native side before the code is unloaded, and only when
        // native was given one.
        if (mCurSurfaceHolder != null) {
            mCocosActivity.onSurfaceDestroyedNative(mCocosActivity.mNativeHandle);
            mCurSurfaceHolder = null;
        }

        mCocosActivity.unloadNativeCode(mCocosActivity.mNativeHandle);

        // Mirrors the registrations made in onCreate.
        CocosHelper.unregisterBatteryLevelReceiver(getContext());
        CocosAudioFocusManager.unregisterAudioFocusListener(getContext());
        CanvasRenderingContext2DImpl.destroy();
        GlobalObject.destroy();
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        GameLogger.i(TAG, "surfaceCreated");
        if (!mDestroyed) {
            // The holder is recorded so that onDestroy knows native still holds a surface.
            mCurSurfaceHolder = holder;
            mCocosActivity.onSurfaceCreatedNative(mCocosActivity.mNativeHandle, holder.getSurface());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        GameLogger.i(TAG, "surfaceChanged");
        if (!mDestroyed) {
            mCurSurfaceHolder = holder;
            mCocosActivity.onSurfaceChangedNative(mCocosActivity.mNativeHandle, holder.getSurface(), format, width, height);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        GameLogger.i(TAG, "surfaceDestroyed");
        // After onDestroy nothing is done here, since onDestroy has already released the surface
        // and cleared the holder.
        if (!mDestroyed) {
            mCurSurfaceHolder = null;
            mCocosActivity.onSurfaceDestroyedNative(mCocosActivity.mNativeHandle);
        }
    }

    @Override
    public void surfaceRedrawNeeded(SurfaceHolder holder) {
        GameLogger.i(TAG, "surfaceRedrawNeeded");
        mCurSurfaceHolder = null;
        if (!mDestroyed) {
            mCocosActivity.onSurfaceRedrawNeededNative(mCocosActivity.mNativeHandle, holder.getSurface());
        }
    }
}

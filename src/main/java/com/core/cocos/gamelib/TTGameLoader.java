/*
 * Places a Cocos game fragment into a host's container and forwards game-script events to the
 * caller's IGameLoadProcess, then attaches TTGameBridge. loadGame takes one of three routes: a
 * host Fragment's child FragmentManager, an AppCompatActivity's support FragmentManager, or a
 * plain Activity's platform FragmentManager. loadGameActivity instead starts GameSDKActivity. All
 * routes share the singleton's cached fragment, fragment2, gameLoadProcess and observer fields,
 * and unloadGame removes the tagged fragment and clears them through unRegisterGameCallback. Once
 * onNativeDestroyBeforeSurface sets nativeRuntimeBroken, which nothing here clears, every load
 * entry returns early and TTGameCaller stops dispatching events to the script.
 */
package com.core.cocos.gamelib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleObserver;

import com.cocos.lib.JsbBridgeWrapper;
import com.core.cocos.gamelib.interfaces.IGameFatalErrorListener;
import com.core.cocos.gamelib.interfaces.IGameLoadProcess;
import com.core.cocos.gamelib.util.GameLogger;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 外部使用该类进行接入
 */
public class TTGameLoader {
    private String TAG = "TTGameLoader";
    private static final String DIAG_TAG = "JhGardenNativeDiag";
    /**
     * Every load path registers the game fragment under this tag, and every lookup and removal
     * finds it by this tag, whichever FragmentManager is involved.
     */
    private final String GAME_FRAGMENT_TAG = "tt_game_cocos_fragment";
    private static TTGameLoader instance;
    /**
     * Holds the cached androidx game fragment. It can be swapped for the instance the
     * FragmentManager already holds, and it is set to null on unload or when a legacy
     * activity-level copy is removed.
     */
    private CocosSDKFragment fragment;
    /**
     * Used only on the plain Activity route of loadGame(Context), with the platform
     * FragmentManager.
     */
    private CocosSDKFragment2 fragment2;
    private TTGameConfig config = new TTGameConfig();

    /** 原生运行时在 surface 创建前被销毁后置为 true，此后不再加载游戏。 */
    private final AtomicBoolean nativeRuntimeBroken = new AtomicBoolean(false);
    /**
     * Read only once, when the runtime first breaks. If it is null at that moment, no notification
     * is ever sent, because the flag is already set.
     */
    private IGameFatalErrorListener fatalErrorListener;

    /**
     * Set by each load entry and read by the script-event listeners at event time. Unload sets it
     * to null, so later events are only logged.
     */
    private IGameLoadProcess gameLoadProcess;

    /**
     * Bound to the game fragment's lifecycle on the fragment routes. loadGameActivity only stores
     * it.
     */
    private LifecycleObserver lifecycleObserver;

    /**
     * Creates the instance lazily on the first call and returns the same one afterwards.
     */
    public static TTGameLoader getInstance() {
        if (instance == null) {
            instance = new TTGameLoader();
        }
        return instance;
    }

    public void setConfig(TTGameConfig config) {
        this.config = config;
    }

    public TTGameConfig getConfig() {
        return config;
    }

    public boolean isNativeRuntimeBroken() {
        return nativeRuntimeBroken.get();
    }

    public void setFatalErrorListener(IGameFatalErrorListener listener) {
        fatalErrorListener = listener;
    }

    public void onNativeDestroyBeforeSurface() {
        // The compareAndSet lets only the first call log and notify; every later call returns at
        // once. The flag is set before the listener is looked up, so the runtime stays blocked
        // even when no listener exists or the listener throws.
        if (!nativeRuntimeBroken.compareAndSet(false, true)) {
            return;
        }
        GameLogger.e(TAG, "native_destroy_before_surface");
        IGameFatalErrorListener listener = fatalErrorListener;
        if (listener == null) {
            GameLogger.e(TAG, "fatal listener missing; native runtime remains blocked");
            return;
        }
        try {
            listener.onFatalError("native_destroy_before_surface");
        } catch (RuntimeException e) {
            // A RuntimeException from the listener is logged instead of propagated, so the code
            // reporting the native destroy is not interrupted.
            GameLogger.e(TAG, "fatal listener failed: " + e);
        }
    }

    private void diag(String tag, String detail) {
        GameLogger.i(DIAG_TAG, "[" + tag + "] " + detail);
    }

    /**
     * Builds a one-line diagnostic string such as "CocosSDKFragment@1a2b3c added=true
     * detached=false view=true mDestroyed=false". The identity-hash hex tells instances apart, and
     * the mDestroyed part appears only for CocosSDKFragment.
     */
    private String describeFragmentBrief(androidx.fragment.app.Fragment f) {
        if (f == null) {
            return "null";
        }
        View v = f.getView();
        String destroyed =
                (f instanceof CocosSDKFragment)
                        ? " mDestroyed=" + ((CocosSDKFragment) f).mDestroyed
                        : "";
        return f.getClass().getSimpleName()
                + "@"
                + Integer.toHexString(System.identityHashCode(f))
                + " added="
                + f.isAdded()
                + " detached="
                + f.isDetached()
                + " view="
                + (v != null)
                + destroyed;
    }

    private String describeCocosInFm(FragmentManager fm) {
        return describeFragmentBrief(fm.findFragmentByTag(GAME_FRAGMENT_TAG));
    }

    /** 确保 {@link #fragment} 可参与 replace/attach；已销毁则再 new。 */
    private void ensureCocosFragmentInstance() {
        // A destroyed fragment is replaced by a fresh instance; a live cached one is reused as it
        // is.
        if (fragment == null || fragment.mDestroyed) {
            diag("Loader.ensureCocosInstance", "create new (cached=" + describeFragmentBrief(fragment) + ")");
            fragment = new CocosSDKFragment();
        } else {
            diag("Loader.ensureCocosInstance", "reuse " + describeFragmentBrief(fragment));
        }
    }

    /**
     * Always overwrites the stored observer, even with null. It adds the observer to the lifecycle
     * only when both the observer and the cached fragment are non-null.
     */
    private void bindLifecycleObserver(LifecycleObserver observer) {
        lifecycleObserver = observer;
        if (observer != null && fragment != null) {
            fragment.getLifecycle().addObserver(observer);
        }
    }

    /**
     * 以 {@link FragmentManager} 中同 tag 的 Fragment 为准：不存在、类型不符或已销毁时 replace；
     * 已存在且视图仍挂在容器上则只复用，否则 detach 后重新 attach。
     */
    private void attachCocosSdkFragment(FragmentManager fm, ViewGroup container) {
        Fragment existing = fm.findFragmentByTag(GAME_FRAGMENT_TAG);
        diag(
                "Loader.attach.enter",
                "existing="
                        + describeFragmentBrief(existing)
                        + " pending="
                        + describeFragmentBrief(fragment)
                        + " containerId=0x"
                        + Integer.toHexString(container.getId()));
        // Adopting the managed instance first makes the reuse branches and the later observer
        // binding target the fragment the manager actually holds, not a stale cached one.
        if (existing instanceof CocosSDKFragment) {
            fragment = (CocosSDKFragment) existing;
        }
        if (existing == null) {
            diag("Loader.attach.branch", "replace new cocos");
            // replace removes whatever else sits in this container before adding.
            // commitAllowingStateLoss only queues the transaction, so it may run after loadGame
            // returns, and it does not throw when state has already been saved.
            fm.beginTransaction().replace(container.getId(), fragment, GAME_FRAGMENT_TAG).commitAllowingStateLoss();
        } else if (!(existing instanceof CocosSDKFragment)) {
            GameLogger.e(TAG, "loadGame: unexpected fragment for tag " + GAME_FRAGMENT_TAG);
            diag("Loader.attach.branch", "replace unexpected type");
            // Here the fragment added is the cached instance from ensureCocosFragmentInstance, not
            // the unexpected one found under the tag.
            fm.beginTransaction().replace(container.getId(), fragment, GAME_FRAGMENT_TAG).commitAllowingStateLoss();
        } else if (((CocosSDKFragment) existing).mDestroyed) {
            // fragment was just set to this destroyed instance, so ensureCocosFragmentInstance
            // sees mDestroyed and creates the new instance that the replace then adds.
            ensureCocosFragmentInstance();
            diag("Loader.attach.branch", "replace destroyed cocos instance");
            fm.beginTransaction().replace(container.getId(), fragment, GAME_FRAGMENT_TAG).commitAllowingStateLoss();
        } else {
            CocosSDKFragment patch = (CocosSDKFragment) existing;
            fragment = patch;
            View inst = patch.getView();
            // Reuse happens only when the view's direct parent is this container and both are on a
            // window. Any other case, such as a view still under an old container or off-window,
            // takes the detach and attach path, which tears down the fragment's view and creates
            // it again in its container.
            if (inst != null && inst.getParent() == container && container.isAttachedToWindow() && inst.isAttachedToWindow()) {
                GameLogger.i(TAG, "loadGame: CocosSDKFragment exists, re-bind bridge");
                diag(
                        "Loader.attach.branch",
                        "re-bind only viewParent="
                                + inst.getParent().getClass().getSimpleName()
                                + " mDestroyed="
                                + patch.mDestroyed);
            } else {
                GameLogger.i(TAG, "loadGame: CocosSDKFragment view has no container, re-attach");
                diag(
                        "Loader.attach.branch",
                        "detach+attach view="
                                + (inst != null)
                                + " detached="
                                + patch.isDetached()
                                + " mDestroyed="
                                + patch.mDestroyed);
                try {
                    if (!patch.isDetached()) {
                        // commitNow runs synchronously, so the detach has finished before the
                        // attach transaction starts.
                        fm.beginTransaction().detach(patch).commitNowAllowingStateLoss();
                    }
                    fm.beginTransaction().attach(patch).commitNowAllowingStateLoss();
                } catch (IllegalStateException e) {
                    diag("Loader.attach.fallback", "commitNow failed: " + e.getMessage());
                    // The detach may already have gone through before the attach threw. In that
                    // case isDetached is true and only the attach is queued again.
                    if (!patch.isDetached()) {
                        fm.beginTransaction().detach(patch).commitAllowingStateLoss();
                    }
                    fm.beginTransaction().attach(patch).commitAllowingStateLoss();
                }
            }
        }
    }

    /**
     * 宿主 Fragment 所在的 {@link AppCompatActivity} 顶层若残留同 tag 的游戏 Fragment，则将其移除。
     */
    private void removeLegacyActivityLevelCocosFragment(Fragment host) {
        // The AppCompatActivity route of loadGame(Context) registers under the same tag in the
        // activity's support manager, so a copy left there would run alongside the nested one.
        FragmentActivity activity = host.getActivity();
        if (!(activity instanceof AppCompatActivity)) {
            return;
        }
        AppCompatActivity act = (AppCompatActivity) activity;
        FragmentManager outer = act.getSupportFragmentManager();
        Fragment legacy = outer.findFragmentByTag(GAME_FRAGMENT_TAG);
        if (legacy == null) {
            return;
        }
        GameLogger.i(TAG, "loadGame: removing legacy Activity-level CocosSDKFragment");
        outer.beginTransaction().remove(legacy).commitAllowingStateLoss();
        // Clearing the cache makes ensureCocosFragmentInstance create a new instance instead of
        // reusing the one being removed.
        if (legacy == fragment) {
            fragment = null;
        }
    }

    // 注册JS回调
    private void registerGameCallback(Context context) {
        // Each of the six events forwards its arg to the matching IGameLoadProcess method.
        // Listeners read gameLoadProcess when the event arrives, so the callback from the latest
        // load applies. Every call adds another set of listeners, and unRegisterGameCallback
        // removes them all.
        TTGameCaller.getInstance().addListener("cocosEngineLoadSucess", new JsbBridgeWrapper.OnScriptEventListener() {
            @Override
            public void onScriptEvent(String arg) {
                GameLogger.i("TTGameLoader", "onScriptEvent::COCOS_ENGINE_LOAD_SUCCESS::arg = " + arg);
                if (gameLoadProcess != null) {
                    gameLoadProcess.onGameLoadSuccess(arg);
                }
            }
        });

        TTGameCaller.getInstance().addListener("cocosEngineLoadFailed", new JsbBridgeWrapper.OnScriptEventListener() {
            @Override
            public void onScriptEvent(String arg) {
                GameLogger.i("TTGameLoader", "onScriptEvent::COCOS_ENGINE_LOAD_FAILED::arg = " + arg);
                if (gameLoadProcess != null) {
                    gameLoadProcess.onGameLoadFailed(arg);
                }
            }
        });

        TTGameCaller.getInstance().addListener("gameDownloadFailed", new JsbBridgeWrapper.OnScriptEventListener() {
            @Override
            public void onScriptEvent(String arg) {
                GameLogger.i("TTGameLoader", "onScriptEvent::GAME_DOWNLOAD_FAILED::arg = " + arg);
                if (gameLoadProcess != null) {
                    gameLoadProcess.onGameDownloadFailed(arg);
                }
            }
        });
        TTGameCaller.getInstance().addListener("gameLaunchSucess", new JsbBridgeWrapper.OnScriptEventListener() {
            @Override
            public void onScriptEvent(String arg) {
                GameLogger.i("TTGameLoader", "onScriptEvent::GAME_LAUNCH_SUCCESS::arg = " + arg);
                if (gameLoadProcess != null) {
                    gameLoadProcess.onGameLaunchSuccess(arg);
                }
            }
        });
        TTGameCaller.getInstance().addListener("gameLaunchFailed", new JsbBridgeWrapper.OnScriptEventListener() {
            @Override
            public void onScriptEvent(String arg) {
                GameLogger.i("TTGameLoader", "onScriptEvent::GAME_LAUNCH_FAILED::arg = " + arg);
                if (gameLoadProcess != null) {
                    gameLoadProcess.onGameLaunchFailed(arg);
                }
            }
        });
        TTGameCaller.getInstance().addListener("gameEnd", new JsbBridgeWrapper.OnScriptEventListener() {
            @Override
            public void onScriptEvent(String arg) {
                GameLogger.i("TTGameLoader", "onScriptEvent::GAME_END::arg = " + arg);
                if (gameLoadProcess != null) {
                    gameLoadProcess.onGameEnd(arg);
                }
            }
        });
    }

    // 注销JS回调
    private void unRegisterGameCallback(Context context) {
        // Detaches the bridge, then removes every script listener, including any not registered
        // here, and clears the callback and both fragment caches. nativeRuntimeBroken and config
        // are left as they are.
        TTGameBridge.getInstance().detach();
        TTGameCaller.getInstance().removeAllListeners();
        gameLoadProcess = null;
        fragment = null;
        fragment2 = null;
    }

    /**
     * 接入游戏
     *
     * @param host                宿主 fragment
     * @param container           容器view
     * @param gameLoadProcess     游戏加载回调
     * @param lifecycleObserver   绑定到游戏 Fragment 生命周期的观察者
     */
    public void loadGame(Fragment host, ViewGroup container, IGameLoadProcess gameLoadProcess, LifecycleObserver lifecycleObserver) {
        // Once the runtime is broken, nothing is stored or registered, so the previous callback
        // and fragment stay as they were.
        if (isNativeRuntimeBroken()) {
            GameLogger.e(TAG, "loadGame blocked: native runtime requires process restart");
            return;
        }
        if (host == null || container == null) {
            diag(
                    "Loader.loadGame.abort",
                    "host or container null host=" + host + " container=" + container);
            return;
        }
        // requireContext throws IllegalStateException if the host is not attached to a context.
        Context context = host.requireContext();
        diag(
                "Loader.loadGame.enter",
                "host="
                        + host.getClass().getSimpleName()
                        + " containerId=0x"
                        + Integer.toHexString(container.getId())
                        + " containerAttached="
                        + container.isAttachedToWindow()
                        + " w="
                        + container.getWidth()
                        + " h="
                        + container.getHeight()
                        + " childCount="
                        + container.getChildCount());
        // Stored before any fragment work, so script events raised during attachment already reach
        // the new callback.
        this.gameLoadProcess = gameLoadProcess;
        // Must come before ensureCocosFragmentInstance, because it can set fragment to null, and a
        // fresh instance is then created.
        removeLegacyActivityLevelCocosFragment(host);
        // The replace branches of attachCocosSdkFragment add fragment as it stands, so it must be
        // non-null and not destroyed first.
        ensureCocosFragmentInstance();
        // Bound to the fragment attachCocosSdkFragment settles on, the one the FragmentManager
        // holds; a newly added one is observed from creation, as its commit runs later.
        attachCocosSdkFragment(host.getChildFragmentManager(), container);
        bindLifecycleObserver(lifecycleObserver);
        registerGameCallback(context);
        TTGameBridge.getInstance().attach(context);
        // Replace commits are only queued, so right after a fresh add this may still report null.
        diag("Loader.loadGame.exit", describeCocosInFm(host.getChildFragmentManager()));
    }

    /**
     * 接入游戏
     * 在需要开启游戏的activity里调
     *
     * @param container           容器view
     * @param context             当前activity
     * @param gameLoadProcess     游戏加载回调
     * @param lifecycleObserver   绑定到游戏 Fragment 生命周期的观察者
     */
    public void loadGame(Context context, ViewGroup container, IGameLoadProcess gameLoadProcess, LifecycleObserver lifecycleObserver) {
        // As on the host-fragment route, a broken runtime blocks loading before any field changes.
        if (isNativeRuntimeBroken()) {
            GameLogger.e(TAG, "loadGame blocked: native runtime requires process restart");
            return;
        }
        if (container == null || context == null) {
            return;
        }
        this.gameLoadProcess = gameLoadProcess;
        // AppCompatActivity is checked first because it is also an Activity and needs the androidx
        // support manager.
        if (context instanceof AppCompatActivity) {
            ensureCocosFragmentInstance();
            FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
            attachCocosSdkFragment(fm, container);
            bindLifecycleObserver(lifecycleObserver);
        } else if (context instanceof Activity) {
            // A cached fragment2 is reused unless it has been destroyed, in which case it is
            // replaced by a new instance.
            if (fragment2 == null || fragment2.mDestroyed) {
                fragment2 = new CocosSDKFragment2();
            }
            android.app.FragmentManager fm = ((Activity) context).getFragmentManager();
            // The platform route checks only whether the tag is present. It never reattaches and
            // never binds the lifecycle observer.
            if (fm.findFragmentByTag(GAME_FRAGMENT_TAG) == null) {
                fm.beginTransaction().replace(container.getId(), fragment2, GAME_FRAGMENT_TAG).commitAllowingStateLoss();
            } else {
                GameLogger.i(TAG, "loadGame: CocosSDKFragment exists, re-bind bridge");
            }
        } else {
            // Other contexts return before callbacks and the bridge are registered, but
            // gameLoadProcess was already stored above.
            GameLogger.i("TTGameLoader", "context should be instance of AppCompatActivity or Activity");
            return;
        }
        registerGameCallback(context);
        TTGameBridge.getInstance().attach(context);
    }

    /**
     * 接入游戏
     * 启动 GameSDKActivity 加载游戏
     *
     * @param context             当前activity
     * @param gameLoadProcess     游戏加载回调
     * @param lifecycleObserver   生命周期观察者
     */
    public void loadGameActivity(Context context, IGameLoadProcess gameLoadProcess, LifecycleObserver lifecycleObserver) {
        if (isNativeRuntimeBroken()) {
            GameLogger.e(TAG, "loadGameActivity blocked: native runtime requires process restart");
            return;
        }
        if (context == null) {
            return;
        }
        this.gameLoadProcess = gameLoadProcess;
        // Only stored here; binding it to a fragment lifecycle is not done on this route.
        this.lifecycleObserver = lifecycleObserver;
        Intent intent = new Intent(context, GameSDKActivity.class);
        context.startActivity(intent);
        registerGameCallback(context);
        TTGameBridge.getInstance().attach(context);
    }

    /**
     * 退出游戏
     *
     * @param host 宿主 fragment
     */
    public void unloadGame(Fragment host) {
        if (host == null) {
            diag("Loader.unloadGame.abort", "host null");
            return;
        }
        // getContext is null once the host is detached. unRegisterGameCallback is then skipped,
        // and listeners, the callback and fragment2 stay in place.
        Context context = host.getContext();
        FragmentManager fm = host.getChildFragmentManager();
        Fragment cur = fm.findFragmentByTag(GAME_FRAGMENT_TAG);
        diag("Loader.unloadGame.enter", "found=" + describeFragmentBrief(cur));
        if (cur != null) {
            // commitNow removes the fragment synchronously, so the exit diagnostic already sees it
            // gone.
            fm.beginTransaction().remove(cur).commitNowAllowingStateLoss();
        }
        // Cleared even when the context is null, so the next load builds or adopts a fragment
        // afresh.
        fragment = null;
        if (context != null) {
            unRegisterGameCallback(context);
        }
        diag("Loader.unloadGame.exit", describeCocosInFm(fm));
    }

    /**
     * 退出游戏
     * 在需要关闭游戏的activity里调
     *
     * @param context 当前activity
     */
    public void unloadGame(Context context) {
        if (context == null) {
            return;
        }
        if (context instanceof AppCompatActivity) {
            AppCompatActivity act = (AppCompatActivity) context;
            FragmentManager fm = act.getSupportFragmentManager();
            Fragment cur = fm.findFragmentByTag(GAME_FRAGMENT_TAG);
            if (cur != null) {
                // Unlike the host-fragment unload, this removal is queued and not run immediately.
                fm.beginTransaction().remove(cur).commitAllowingStateLoss();
            }
            fragment = null;
        } else if (context instanceof Activity) {
            Activity act = (Activity) context;
            android.app.FragmentManager fm = act.getFragmentManager();
            android.app.Fragment cur = fm.findFragmentByTag(GAME_FRAGMENT_TAG);
            if (cur != null) {
                fm.beginTransaction().remove(cur).commitAllowingStateLoss();
            }
            fragment2 = null;
        } else {
            GameLogger.i("TTGameLoader", "context should be instance of AppCompatActivity or Activity");
        }
        // Runs on all three branches, including an unrecognized context, so the bridge and
        // listeners are always released here.
        unRegisterGameCallback(context);
    }
}

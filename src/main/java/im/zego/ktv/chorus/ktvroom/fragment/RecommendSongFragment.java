/*
 * Shows a recommended-song list fetched in two network steps and lets the user start song
 * downloads from it. onCreateView inflates the layout once and caches it, wires the RecyclerView,
 * then starts loadData. loadData shows a progress overlay and calls songCopyright, which checks
 * the song ids from a string-array resource and passes its result to gainSongListCategory; that
 * step fetches song details and fills the adapter. Every failure path dismisses the overlay and
 * shows the reload button, whose click runs the same chain again. Download progress and state
 * reach the adapter through per-song listeners that registerDownloadProgress adds to
 * FileDownloadManager.
 */
package im.zego.ktv.chorus.ktvroom.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import im.zego.ktv.chorus.R;
import im.zego.ktv.chorus.download.FileDownloadManager;
import im.zego.ktv.chorus.download.impl.FileDownloadStateListener;
import im.zego.ktv.chorus.ktvroom.adapter.SongListContentAdapter;
import im.zego.ktv.chorus.model.ktv.SongCopyrightInfo;
import im.zego.ktv.chorus.model.ktv.SongInfoInfo;
import im.zego.ktv.chorus.model.ktv.TopSongInfo;
import im.zego.ktv.chorus.protocol.KTVRequestAPI;
import im.zego.ktv.chorus.protocol.ktv.ISongCopyrightCallback;
import im.zego.ktv.chorus.protocol.ktv.ITopSongCallback;
import im.zego.ktv.chorus.rtc.ZGKTVSongLoadState;
import im.zego.ktv.chorus.utils.ToastUtil;
import im.zego.ktv.chorus.view.ProcessView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class RecommendSongFragment extends Fragment {

    /**
     * Cached root view, non-null after the first onCreateView; later calls return it without
     * inflating, initializing or loading again.
     */
    private View view;

    private RecyclerView mSongListContent;
    private SongListContentAdapter mSongListContentAdapter;
    private ConstraintLayout mClLoadBtn;
    private TextView mTvReloading;
    /**
     * Host view set through setContext; loading attaches the overlay to this view's root, so
     * setContext must be called before onCreateView.
     */
    private View mSongListView;
    /**
     * Created in initView; loading shows it, and it is dismissed at every end of the request
     * chain.
     */
    private ProcessView mProcessView;
    private int position = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.chorus_fragment_song, container, false);
            // Order matters: initView must bind the widgets and create mProcessView before
            // initRecycleView and loadData use them.
            initView(view);
            initRecycleView();
            loadData();
        }
        return view;
    }

    /**
     * Builds the adapter and list and hooks up the reload and song-click handlers; change
     * animations are turned off so rows updated in place are redrawn without the default
     * cross-fade.
     */
    private void initRecycleView() {
        mSongListContentAdapter = new SongListContentAdapter(getContext());
        Log.e("FileDownloadManager","3333:" + mSongListContentAdapter +"  :  : " + mSongListContentAdapter.toString());

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mSongListContent.setLayoutManager(manager);
        ((SimpleItemAnimator) mSongListContent.getItemAnimator()).setSupportsChangeAnimations(false);
        mSongListContent.setAdapter(mSongListContentAdapter);

        mTvReloading.setOnClickListener(v -> {
            loading();
            loadData();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mSongListContentAdapter.setOnSongItemClickListener(new SongListContentAdapter.OnSongItemClickListener() {
            @Override
            public void onClick(@NonNull TopSongInfo.SongsDTO bean) {
                // Starts the download for the tapped song, then registers a listener so that
                // song's row shows its progress and state.
                FileDownloadManager.getInstance().downloadFileForOrder(getActivity(), bean.getSongId());
                registerDownloadProgress(bean);
            }
        });
    }

    private void initView(View view) {

        mSongListContent = view.findViewById(R.id.song_list_content);

        mClLoadBtn = view.findViewById(R.id.cl_load_btn);
        mTvReloading = view.findViewById(R.id.tv_reloading);

        mProcessView = new ProcessView(getActivity());
    }

    /**
     * The overlay shown here is dismissed later in the songCopyright or gainSongListCategory
     * callbacks.
     */
    private void loadData() {
        loading();

        songCopyright();
    }

    /**
     * Shown without a shade and not cancelable, attached to the root of mSongListView.
     */
    private void loading() {
        mProcessView.setIsShowShade(false).setCancelable(false).show((ViewGroup) mSongListView.getRootView());
    }

    private void gainSongListCategory(List<String> recommendList, ConcurrentHashMap<String, Integer> recommendSongCopyright) {
        if (recommendList == null || recommendSongCopyright == null) {
            ToastUtil.showWarnToast(R.string.fail_network);
            if (mProcessView != null) {
                mProcessView.dismiss();
            }
            mClLoadBtn.setVisibility(View.VISIBLE);
            return;
        }

        KTVRequestAPI.songRecommendInfo(recommendList, recommendSongCopyright, new ITopSongCallback<SongInfoInfo>() {

            @Override
            public void onTopSong(int error, TopSongInfo info) {
                // The overlay is dismissed first whatever the outcome, so each branch below only
                // decides whether the reload button is shown.
                if (mProcessView != null) {
                    mProcessView.dismiss();
                }
                if (error == 0) {
                    if (info != null && info.getSongs() != null) {

                        // A valid but empty list still shows the reload button; a non-empty list
                        // hides it.
                        if (info.getSongs().size() == 0) {
                            mClLoadBtn.setVisibility(View.VISIBLE);
                        } else {
                            mClLoadBtn.setVisibility(View.GONE);
                        }
                        // 如果之前在下载中，就统一恢复进度
                        if (getActivity() != null) {
                            // The activity check guards registerDownloadProgress, which passes
                            // getActivity to the download manager.
                            for (TopSongInfo.SongsDTO bean : info.getSongs()) {
                                if (FileDownloadManager.getInstance().isDownloading(bean.getSongId())) {
                                    registerDownloadProgress(bean);
                                }
                            }
                        }

                        // Listeners are registered before the rows are added; addData followed by
                        // notifyDataSetChanged redraws the whole list.
                        mSongListContentAdapter.addData(info.getSongs());
                        mSongListContentAdapter.notifyDataSetChanged();

                    } else {
                        mClLoadBtn.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Only error -2 shows the network toast; any other non-zero code just shows
                    // the reload button.
                    if (error == -2) {
                        ToastUtil.showWarnToast(R.string.fail_network);
                    }
                    mClLoadBtn.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Copies the recommended ids from the string-array resource, in resource order, into a mutable
     * list sized to the array.
     */
    private List<String> recommendList() {
        String[] recommendIdArray = getResources().getStringArray(R.array.chorus_recommend_id_zh);
        List<String> recommendList = new ArrayList<>(recommendIdArray.length);
        Collections.addAll(recommendList, recommendIdArray);
        return recommendList;
    }

    /**
     * First step of the chain: sends the recommended ids and passes the returned list and map
     * unchanged to gainSongListCategory; a non-zero error ends the chain with a toast, a dismissed
     * overlay and the reload button.
     */
    private void songCopyright() {

        KTVRequestAPI.songCopyright(recommendList(), new ISongCopyrightCallback<SongCopyrightInfo>() {
            @Override
            public void onSongCopyright(int error, List<String> freeCopyrightSong, ConcurrentHashMap<String, Integer> fineCopyrightCount) {
                if (error == 0) {
                    gainSongListCategory(freeCopyrightSong, fineCopyrightCount);
                } else {
                    ToastUtil.showWarnToast(R.string.fail_network);
                    if (mProcessView != null) {
                        mProcessView.dismiss();
                    }
                    mClLoadBtn.setVisibility(View.VISIBLE);
                }
            }
        });

    }


    /**
     * Each lifecycle override below calls super first, then reports the event to the analytics
     * tracker.
     */
    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * Registers a listener for this song's id that forwards progress and state to the adapter row,
     * and keeps bean's load state in step: LOAD_COMPLETE is always stored, LOADING only when it
     * differs from the stored value, and other states leave it unchanged.
     */
    private void registerDownloadProgress(TopSongInfo.SongsDTO bean) {
        String songId = bean.getSongId();
        FileDownloadManager.getInstance().registerDownloadListener(this.getActivity(), songId, new FileDownloadStateListener() {
            @Override
            public void onDownloadProgress(float progress) {
                mSongListContentAdapter.updateDownloadProgress(songId, progress, mSongListContent);
            }

            @Override
            public void onDownloadState(ZGKTVSongLoadState state) {
                mSongListContentAdapter.updateDownloadState(songId, state, mSongListContent);
                if (state == ZGKTVSongLoadState.LOAD_COMPLETE) {
                    bean.setLoadState(ZGKTVSongLoadState.LOAD_COMPLETE.value());
                } else if (state == ZGKTVSongLoadState.LOADING) {
                    if (bean.getLoadState() != ZGKTVSongLoadState.LOADING.value()) {
                        bean.setLoadState(ZGKTVSongLoadState.LOADING.value());
                    }
                }
            }
        });
    }

    /**
     * Must be called before the fragment creates its view, because loading reads mSongListView.
     */
    public void setContext(View songListView, int position) {
        this.mSongListView = songListView;
        this.position = position;
    }
}

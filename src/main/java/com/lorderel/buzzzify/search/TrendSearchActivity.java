/*
 * Shows a list of trending videos and, once typing begins, a filtered list of search suggestions,
 * then opens the chosen video or a search results screen. onCreate starts loadTrendVideos, whose
 * success path fills trendVideos and then calls loadSearchItems; that in turn builds a
 * SearchAdapter over searchItems, so suggestions exist only after the trending request succeeds.
 * Both lists are shared by reference with their adapters. SearchAdapter.filter clears and refills
 * searchItems in place, then calls back into updateVisibility to swap which list is shown. Network
 * checks, loader visibility and error messages all go through showNoInternet, showError and
 * hideLoader.
 */
package com.lorderel.buzzzify.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorderel.buzzzify.R;
import com.lorderel.buzzzify.TheVideoStatusApp;
import com.lorderel.buzzzify.search.adapter.SearchAdapter;
import com.lorderel.buzzzify.search.adapter.TrendAdapter;
import com.lorderel.buzzzify.utils.Loader;
import com.lorderel.buzzzify.videodetails.VideoDetailsActivity;
import com.lorderel.buzzzify.widget.ErrorView;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiResponse;
import unnamed.BaseActivity;
import unnamed.ItemSeparatorDecoration;
import unnamed.NetworkUtils;
import unnamed.RecyclerItemClickListener;
import unnamed.SearchListResponse;
import unnamed.VideoListResponse;

public class TrendSearchActivity extends BaseActivity {
    @BindView(R.id.a_search_iv_back)
    ImageView mASearchIvBack;
    @BindView(R.id.a_search_edt_search_keyword)
    EditText mASearchEdtSearchKeyword;
    @BindView(R.id.a_search_lbl_trending)
    TextView mASearchLblTrending;
    @BindView(R.id.a_search_rv_search_list)
    RecyclerView mASearchRvSearchList;
    @BindView(R.id.a_search_rv_trend_list)
    RecyclerView mASearchRvTrendList;
    @BindView(R.id.a_search_ll_search_view)
    RelativeLayout mASearchLlSearchView;
    @BindView(R.id.error_view)
    ErrorView mErrorView;
    @BindView(R.id.loader)
    Loader mLoader;

    /**
     * Created in onCreate; onTrendVideosLoaded calls notifyDataSetChanged on it, so it must be set
     * before a trending response is handled.
     */
    TrendAdapter trendAdapter;
    /**
     * Stays null until the search items arrive; the text watcher skips filtering while it is null,
     * so typing before then changes nothing.
     */
    SearchAdapter searchAdapter;
    private Unbinder unbinder;
    /**
     * Same list object the TrendAdapter displays, so clearing and refilling it here and then
     * notifying the adapter is what updates the rows.
     */
    ArrayList<VideoListResponse.Video> trendVideos;
    /**
     * Same list object the SearchAdapter filters in place, so after a filter it holds only the
     * visible matches and click positions index into it directly.
     */
    ArrayList<SearchListResponse.SearchItem> searchItems;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trend_search);
        // Fills every @BindView field; all later access to the view fields depends on this call
        // coming first.
        unbinder = ButterKnife.bind(this);
        trendVideos = new ArrayList<>();
        searchItems = new ArrayList<>();

        // Only starts an asynchronous request or shows the no-internet message; the results are
        // applied later by onTrendVideosLoaded, which uses the adapter created below.
        loadTrendVideos();
        mASearchLblTrending.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getApplicationContext());
        mASearchRvSearchList.setLayoutManager(linearLayoutManager);
        mASearchRvSearchList.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent=new Intent(TrendSearchActivity.this, SearchVideoActivity.class);
                // searchItems holds the currently filtered rows, so position maps to the tapped
                // suggestion.
                intent.putExtra("search_data",searchItems.get(position));
                startActivity(intent);
            }
        }));

        // The net effect at startup is a visible trending label and list; updateVisibility
        // switches them once text is typed.
        mASearchLblTrending.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutTrendManager=new LinearLayoutManager(getApplicationContext());
        mASearchRvTrendList.setLayoutManager(linearLayoutTrendManager);
        trendAdapter=new TrendAdapter(TrendSearchActivity.this,trendVideos);
        mASearchRvTrendList.setAdapter(trendAdapter);
        mASearchRvTrendList.addItemDecoration(new ItemSeparatorDecoration(this,R.drawable.item_separator));
        trendAdapter.notifyDataSetChanged();


        mASearchRvTrendList.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Network is checked at tap time; without it the details screen is not opened and
                // only a message is shown.
                boolean isInternetAvailable = NetworkUtils.isNetworkAvailable(TheVideoStatusApp.getInstance());
                if (isInternetAvailable){
                    Intent intent=new Intent(TrendSearchActivity.this, VideoDetailsActivity.class);
                    intent.putExtra("pass_video_data",trendVideos.get(position));
                    startActivity(intent);
                } else{
                    TrendSearchActivity.this.showMessage(TrendSearchActivity.this.getString(R.string.no_internet));
                }
            }
        }));

        mASearchEdtSearchKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (searchAdapter != null){
                    // Lower-cased here and again inside filter, so matching is case-insensitive
                    // either way.
                    searchAdapter.filter(s.toString().toLowerCase(Locale.getDefault()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mASearchEdtSearchKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled; returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    Intent intent=new Intent(TrendSearchActivity.this, SearchVideoActivity.class);
                    SearchListResponse.SearchItem searchData = new SearchListResponse.SearchItem();
                    // The keyword is trimmed, so "  cat " is sent as "cat"; a blank or
                    // whitespace-only keyword opens nothing, yet the action is still consumed by
                    // returning true.
                    if (!BaseActivity.isEmpty(TrendSearchActivity.this.mASearchEdtSearchKeyword.getText().toString().trim())){
                        // A fresh SearchItem carries just the typed keyword, so
                        // SearchVideoActivity receives it under the same extra key as a tapped
                        // suggestion.
                        searchData.setKeyword(mASearchEdtSearchKeyword.getText().toString().trim());
                        intent.putExtra("search_data",searchData);
                        startActivity(intent);
                    }
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Called by SearchAdapter.filter with the match count. Any non-zero count shows the search
     * list and hides the trending label and list, while zero restores the trending view. For
     * example, typing "mu" with 3 matches passes 3 and shows suggestions, and clearing the box
     * passes 0.
     */
    public void updateVisibility(int size){
        if (size != 0){
            mASearchLblTrending.setVisibility(View.GONE);
            mASearchRvSearchList.setVisibility(View.VISIBLE);
            mASearchRvTrendList.setVisibility(View.GONE);
        } else{
            mASearchLblTrending.setVisibility(View.VISIBLE);
            mASearchRvSearchList.setVisibility(View.GONE);
            mASearchRvTrendList.setVisibility(View.VISIBLE);
        }
    }


public void loadTrendVideos(){
    // Without a network nothing is requested, so search items are never loaded either, since
    // loadSearchItems is reached only from onTrendVideosLoaded.
    if (NetworkUtils.isNetworkAvailable(TheVideoStatusApp.getInstance())){
        showLoader(R.string.loading_txt_trending_videos);
        apiService.getTrendingVideos().enqueue(new ApiCallback<VideoListResponse>(){
            @Override
            public void onResponse(ApiCall<VideoListResponse> call, ApiResponse<VideoListResponse> response) {
                // There are three outcomes: a successful body goes to onTrendVideosLoaded, a body
                // flagged as failed shows its own message, and a missing body or a failed request
                // shows a generic text. Every error path hides the loader through showError.
                if (response.body() != null){
                    VideoListResponse trendingVideosResponse = response.body();
                    if (trendingVideosResponse.isSuccess()){
                        onTrendVideosLoaded(trendingVideosResponse);
                    } else{
                        showError(107,trendingVideosResponse.getMessage());
                    }
                } else{
                    showError(107,TrendSearchActivity.this.getString(R.string.sm_went_wrong_txt));
                }
            }

            @Override
            public void onFailure(ApiCall<VideoListResponse> call, Throwable t) {
                showError(107,TheVideoStatusApp.getInstance().getString(R.string.request_failed));
            }
        });
    } else{
        showNoInternet();
    }
}


public void loadSearchItems(){
    // Same structure as loadTrendVideos, but success goes to onSearchItemsLoaded and no further
    // request follows.
    if (NetworkUtils.isNetworkAvailable(TheVideoStatusApp.getInstance())){
        showLoader(R.string.loading_txt_trending_videos);
        apiService.getSearchItems().enqueue(new ApiCallback<SearchListResponse>(){

            @Override
            public void onResponse(ApiCall<SearchListResponse> call, ApiResponse<SearchListResponse> response) {
                if (response.body() != null){
                    if (response.body().isSuccess()){
                        onSearchItemsLoaded(response.body());
                    } else{
                        showError(105,response.body().getMessage());
                    }
                } else{
                    showError(105,TrendSearchActivity.this.getString(R.string.sm_went_wrong_txt));
                }
            }

            @Override
            public void onFailure(ApiCall<SearchListResponse> call, Throwable t) {
                showError(105,TheVideoStatusApp.getInstance().getString(R.string.request_failed));
            }
        });
    } else{
        showNoInternet();
    }
}




    @OnClick(R.id.a_search_iv_back)
    public void backClick(View view){
        this.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }




    /**
     * Only makes the loader visible; hideLoader, reached from every success and error path, hides
     * it again.
     */
    public void showLoader(int resId){
        mLoader.setVisibility(View.VISIBLE);
    }

    public void hideLoader(){
        // The null check keeps this from failing after the view bindings have been cleared.
        if (mLoader != null){
            mLoader.setVisibility(View.GONE);
        }
    }

    public void showNoInternet(){
        hideLoader();
        showMessage(getString(R.string.no_internet));
    }

    /**
     * The loader is hidden before the message so it does not stay on screen after a failure.
     */
    public void showError(int apiCall, String errorText){
        hideLoader();
        showMessage(errorText);
    }



    public void onTrendVideosLoaded(VideoListResponse  trendingResponse) {
        hideLoader();
        // Clearing first makes each load replace the list instead of appending to it; null or
        // empty data leaves the trending list empty.
        trendVideos.clear();

        if (trendingResponse != null){

            if (trendingResponse.getData() != null && trendingResponse.getData().size() != 0){
                trendVideos.addAll(trendingResponse.getData());
            }

        }

        trendAdapter.notifyDataSetChanged();
        // Search suggestions are loaded once the trending list is in place
        loadSearchItems();
    }

    public void onSearchItemsLoaded(SearchListResponse response) {
        hideLoader();
        // As with the trending list, a reload replaces the items, and null or empty data leaves no
        // suggestions.
        searchItems.clear();
        if (response != null){
            if (response.getData() != null && response.getData().size() != 0){
                searchItems.addAll(response.getData());
            }
        }

        // The adapter must be created after the list is filled, because its constructor copies the
        // current items into the set that filter searches; a new adapter is built on each load.
        searchAdapter = new SearchAdapter(TrendSearchActivity.this,searchItems);
        mASearchRvSearchList.setAdapter(searchAdapter);
        mASearchRvSearchList.addItemDecoration(new ItemSeparatorDecoration(this,R.drawable.item_separator));
        searchAdapter.notifyDataSetChanged();
    }


    @Override
    public void onResume() {
        super.onResume();
    }
}

/*
 * Builds the home screen: two lists filled from one categories request, a search button, and two
 * tab buttons that swap fragments into one container. Each list is a field shared with its
 * adapter. loadCategories appends the server's rows to it and notifies the adapter, and the tap
 * handler reads the tapped row from it by position. A tapped row opens VideoListActivity with the
 * row's id under a filter key and the row's title. The first tab is shown only on a fresh start,
 * while the categories request runs on every creation.
 */
package com.lorderel.buzzzify;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorderel.buzzzify.category.HomeFragment;
import com.lorderel.buzzzify.category.PopularFragment;
import com.lorderel.buzzzify.category.VideoListActivity;
import com.lorderel.buzzzify.category.adapter.CategoryAdapter;
import com.lorderel.buzzzify.category.adapter.LanguageAdapter;
import com.lorderel.buzzzify.search.TrendSearchActivity;

import java.util.ArrayList;

import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiResponse;
import unnamed.BaseActivity;
import unnamed.NetworkUtils;
import unnamed.RecyclerItemClickListener;
import unnamed.CategoryListResponse;

/**
 * Home screen: the languages and categories, each opening its videos, a search button and two
 * tabs with the newest and the most viewed videos.
 */
public class MainActivity extends BaseActivity {

    /**
     * The same instance is given to languageAdapter and indexed by the tap handler; only
     * loadCategories adds to it, and it notifies the adapter right after.
     */
    private final ArrayList<CategoryListResponse.Language> languages = new ArrayList<>();
    private final ArrayList<CategoryListResponse.Category> categories = new ArrayList<>();
    private LanguageAdapter languageAdapter;
    private CategoryAdapter categoryAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        RecyclerView languageList = findViewById(R.id.a_main_rv_languages);
        languageList.setLayoutManager(new LinearLayoutManager(this));
        languageAdapter = new LanguageAdapter(this, languages);
        languageList.setAdapter(languageAdapter);
        languageList.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // For example, tapping the third row sends the id of languages.get(2) under
                // language_id and its title under title.
                openVideoList("language_id", languages.get(position).getId(), languages.get(position).getTitle());
            }
        }));

        RecyclerView categoryList = findViewById(R.id.a_main_rv_categories);
        categoryList.setLayoutManager(new LinearLayoutManager(this));
        categoryAdapter = new CategoryAdapter(this, categories);
        categoryList.setAdapter(categoryAdapter);
        categoryList.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                openVideoList("category_id", categories.get(position).getId(), categories.get(position).getTitle());
            }
        }));

        findViewById(R.id.a_main_btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, TrendSearchActivity.class));
            }
        });
        findViewById(R.id.a_main_btn_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(new HomeFragment());
            }
        });
        findViewById(R.id.a_main_btn_popular).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(new PopularFragment());
            }
        });

        // After a configuration change the fragment manager brings back the tab it held, so adding
        // HomeFragment again would replace that tab.
        if (savedInstanceState == null) {
            showTab(new HomeFragment());
        }
        loadCategories();
    }

    /**
     * replace first removes whatever fragment is in the container, so only one tab shows at a
     * time.
     */
    private void showTab(Fragment fragment) {
        getFragmentManager().beginTransaction().replace(R.id.a_main_fl_container, fragment).commit();
    }

    /**
     * Opens the videos of one category or one language; filter names the query that picks them.
     */
    private void openVideoList(String filter, int id, String title) {
        Intent intent = new Intent(this, VideoListActivity.class);
        // The key is the filter itself, so exactly one of category_id and language_id is set;
        // VideoListActivity turns the absent one into a null query value.
        intent.putExtra(filter, id);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    private void loadCategories() {
        // Offline, the lists stay empty and nothing retries until the activity is created again.
        if (!NetworkUtils.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            showMessage(getString(R.string.no_internet));
            return;
        }
        // ApiCall delivers both callbacks on the main thread, so they may change the lists and
        // adapters directly.
        apiService.getCategories().enqueue(new ApiCallback<CategoryListResponse>() {
            @Override
            public void onResponse(ApiCall<CategoryListResponse> call, ApiResponse<CategoryListResponse> response) {
                // A null body means a non-success HTTP status; a body with success false shows the
                // server's own message instead.
                if (response.body() == null) {
                    showMessage(getString(R.string.sm_went_wrong_txt));
                } else if (!response.body().isSuccess()) {
                    showMessage(response.body().getMessage());
                } else {
                    // Appends without clearing; loadCategories runs once per instance, from
                    // onCreate, so the lists are empty at this point.
                    languages.addAll(response.body().getLanguages());
                    categories.addAll(response.body().getCategories());
                    languageAdapter.notifyDataSetChanged();
                    categoryAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(ApiCall<CategoryListResponse> call, Throwable t) {
                showMessage(getString(R.string.request_failed));
            }
        });
    }
}

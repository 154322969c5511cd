/*
 * Lists languages, one row per entry, showing only each language's title. onCreateViewHolder
 * delegates to inflateViewHolder, which inflates a row with the activity's inflater, and
 * onBindViewHolder sets the text for that position. The item count is read from the stored list on
 * every call, so it follows that list as it stands.
 */
package com.lorderel.buzzzify.category.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorderel.buzzzify.R;

import java.util.ArrayList;

import unnamed.CategoryListResponse;

public class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private ArrayList<CategoryListResponse.Language> languages;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewtypes) {
        return inflateViewHolder(parent, viewtypes);
    }

    public LanguageAdapter(Activity activity, ArrayList<CategoryListResponse.Language> languages) {
        this.activity = activity;
        this.languages = languages;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.i_language_txt_title)
        TextView mILanguageTxtTitle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewtypes) {
        // Passing false leaves attaching the row to RecyclerView, which adds it to the parent
        // itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.i_language, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder imageViewHolder = (ViewHolder) holder;
        // The position must lie within the list, or get throws.
        imageViewHolder.mILanguageTxtTitle.setText(languages.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }
}

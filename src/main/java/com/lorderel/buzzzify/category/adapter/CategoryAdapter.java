/*
 * Shows a list of categories, one row each with a title and a logo image. RecyclerView asks
 * getItemCount for the size, and onCreateViewHolder inflates a row through inflateViewHolder.
 * onBindViewHolder then fills that row from the category at the given position. The activity
 * passed in supplies both the inflater and the context for image loading.
 */
package com.lorderel.buzzzify.category.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorderel.buzzzify.R;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.CategoryListResponse;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private ArrayList<CategoryListResponse.Category> categories;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewtypes) {
        // Every view type gets the same row layout, and the type argument is not used.
        return inflateViewHolder(parent, viewtypes);
    }

    public CategoryAdapter(Activity activity, ArrayList<CategoryListResponse.Category> categories) {
        this.activity = activity;
        this.categories = categories;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.i_category_iv_category_logo)
        ImageView mICategoryIvCategoryLogo;
        @BindView(R.id.i_category_txt_category_title)
        TextView mICategoryTxtCategoryTitle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewtypes) {
        View view = LayoutInflater.from(activity).inflate(R.layout.i_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because inflateViewHolder is the only source of this adapter's holders.
        ViewHolder imageViewHolder = (ViewHolder) holder;
        imageViewHolder.mICategoryTxtCategoryTitle.setText(categories.get(position).getTitle());

        // The logo path is appended to a fixed prefix, and the launcher icon serves as both the
        // placeholder and the error image.
        BaseActivity.loadImage(activity, imageViewHolder.mICategoryIvCategoryLogo, "http://cdn.example/media/public/" + categories.get(position).getLogo(), R.mipmap.ic_launcher, R.mipmap.ic_launcher);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}

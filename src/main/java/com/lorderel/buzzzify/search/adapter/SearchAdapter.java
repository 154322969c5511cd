/*
 * Shows search suggestions as rows of text with a clock icon and narrows them by case-insensitive
 * substring match. The list passed in is shown and edited in place, while filter searches a
 * private copy taken at construction. After each filter the owning TrendSearchActivity is told how
 * many rows remain, so it can switch between the suggestions and the trending list.
 */
package com.lorderel.buzzzify.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorderel.buzzzify.R;
import com.lorderel.buzzzify.search.TrendSearchActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.BaseActivity;
import unnamed.SearchListResponse;

public class SearchAdapter extends RecyclerView.Adapter {
    /**
     * Cast to TrendSearchActivity in filter, so this adapter must be created with that activity.
     */
    private Context context;
    /**
     * This is the caller's list itself, not a copy; filter clears and refills it, which also
     * changes the activity's view of the items.
     */
    private List<SearchListResponse.SearchItem> filteredItems;

    private List<SearchListResponse.SearchItem> allItems=null;

    public SearchAdapter(Context context, List<SearchListResponse.SearchItem> items) {
        this.context = context;
        this.filteredItems = items;

        // Full copy of the items that filtering works against
        this.allItems=new ArrayList<>();
        this.allItems.addAll(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MyViewHolder) holder, position);
    }


    public MyViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.i_search,parent,false);

        return new MyViewHolder(view);
    }

    public void bindItem(MyViewHolder holder, int position) {
        // An item with an empty keyword gets a blank row, so a recycled row keeps no old text.
        if (!BaseActivity.isEmpty(filteredItems.get(position).getKeyword())){
            holder.mSearchTxtSearchName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clock_grey,0,0,0);
            holder.mSearchTxtSearchName.setText(filteredItems.get(position).getKeyword());

        } else{
            holder.mSearchTxtSearchName.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            holder.mSearchTxtSearchName.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }


    /**
     * Example: with the items "Cat" and "Dog", typing "A" is lowercased to "a", and only "cat"
     * contains it, so one row remains and updateVisibility(1) shows the list. Empty text leaves
     * zero rows and restores the trending view.
     */
    public void filter( String searchText) {
        searchText = searchText.toLowerCase(Locale.getDefault());
        filteredItems.clear();
        if (searchText.length() != 0){
            for (SearchListResponse.SearchItem items : allItems){
                if (items.getKeyword().toLowerCase(Locale.getDefault()).contains(searchText)){
                    filteredItems.add(items);
                }
            }

        } else{
            ((TrendSearchActivity)context).updateVisibility(filteredItems.size());
        }


        // Text that matches nothing shows the trending views again.
        if (searchText.length() != 0){
            ((TrendSearchActivity)context).updateVisibility(filteredItems.size());
        }
        notifyDataSetChanged();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.search_txt_search_name)
        TextView mSearchTxtSearchName;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}

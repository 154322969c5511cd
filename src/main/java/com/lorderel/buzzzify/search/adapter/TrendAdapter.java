/*
 * Shows trending video titles as one-line rows with a trending icon, reusing the suggestion row
 * layout. It holds the caller's list by reference, so the owner changes the rows by editing that
 * list and calling notifyDataSetChanged.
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

import java.util.List;

import unnamed.BaseActivity;
import unnamed.VideoListResponse;

public class TrendAdapter extends RecyclerView.Adapter {
    private Context context;    
    /**
     * The same list object that TrendSearchActivity clears and refills; the adapter never copies
     * it, so the counts and rows follow that list.
     */
    private List<VideoListResponse.Video> items;

    public TrendAdapter(Context context, List<VideoListResponse.Video> items) {
        this.context = context;        
        this.items = items;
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
        // Inflates the same row layout as SearchAdapter; only the icon chosen in bindItem tells
        // the two lists apart.
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.i_search,parent,false);
        return new MyViewHolder(view);
    }

    public void bindItem(MyViewHolder holder, int position) {
        // A video with an empty title gets a blank row, so a recycled row keeps no old title.
        if (!BaseActivity.isEmpty(items.get(position).getTitle())){
            holder.mSearchTxtSearchName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_trending_grey,0,0,0);
            holder.mSearchTxtSearchName.setText(items.get(position).getTitle());

        } else{
            holder.mSearchTxtSearchName.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            holder.mSearchTxtSearchName.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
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

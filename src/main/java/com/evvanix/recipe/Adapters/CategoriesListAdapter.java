/*
 * Lists category rows from a cursor as cards showing the category name and an icon that marks
 * whether the category has a parent. Card taps are forwarded to a listener. The cursor-backed base
 * adapter calls onBindViewHolder for each row, which maps the row to a Category model; the icon is
 * drawn with the fragment's activity. Holders call the shared click listener directly, so it has
 * to be set through setOnItemClickListener before the first tap.
 */
package com.evvanix.recipe.Adapters;

import android.app.Fragment;
import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.FontAwesomeIcons;
import com.evvanix.recipe.Models.Category;
import com.evvanix.recipe.R;
import com.evvanix.recipe.Utils.Utils;

public class CategoriesListAdapter extends CursorRecyclerAdapter<CategoriesListAdapter.ViewHolderMain> {

    private Fragment FragmentRef;
    Context c;
    Utils.OnItemClickListener clickListener;

    public CategoriesListAdapter(Context context, Cursor cursor, Fragment Ref) {
        super(cursor);
        c = context;
        FragmentRef = Ref;
    }

    @Override
    public ViewHolderMain onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_list_item, parent, false);

        return new ViewHolderMain(itemView);
    }
    @Override
    public int getItemViewType(int position) {

        // A single view type is used for all rows, so onCreateViewHolder inflates the same layout
        // whatever type it is given.
        return 1;

    }
    @Override
    public void onBindViewHolder(ViewHolderMain viewHolder, Cursor cursor) {

        Category category = Category.fromCursor(cursor);
            viewHolder.CategoryName.setText(category.getCategoryName());

        // A category with a parent gets the list icon; top-level ones (parent id 0) the tasks icon.
        if(category.getParentCategoryID() > 0){
            // Only a parent id above zero picks this icon: a parent id of 3 gives the list icon,
            // while 0 or any negative value falls to the else branch.
            viewHolder.CategoryIcon.setImageDrawable(new IconDrawable(FragmentRef.getActivity(), FontAwesomeIcons.fa_list_ul)
                    .colorRes(R.color.TextColor));
        }
        else{
            viewHolder.CategoryIcon.setImageDrawable(new IconDrawable(FragmentRef.getActivity(), FontAwesomeIcons.fa_tasks)
                    .colorRes(R.color.TextColor));
        }


    }

    public void setOnItemClickListener(Utils.OnItemClickListener listener){

        clickListener = listener;
    }


    public class ViewHolderMain extends RecyclerView.ViewHolder implements View.OnClickListener {

        CardView CardView;
        ImageView CategoryIcon;
        TextView CategoryName;
        TextView Arrow;

        public ViewHolderMain(View itemView) {
            super(itemView);

            CardView = itemView.findViewById(R.id.card_view);
            CategoryIcon = itemView.findViewById(R.id.IvCategoryImage);
            CategoryName = itemView.findViewById(R.id.TvCategoryName);

            // A tap on the card reports the tapped view and getAdapterPosition to clickListener.
            CardView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            clickListener.onItemClick(v,getAdapterPosition());
        }
    }


}

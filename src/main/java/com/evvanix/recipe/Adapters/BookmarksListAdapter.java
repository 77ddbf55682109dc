/*
 * Shows one card per row of a cursor of data records, each with the record's title and a bookmark
 * icon, and reports card taps to a listener. The cursor-backed base adapter drives
 * onBindViewHolder, which turns the current row into a Data model. The fragment reference supplies
 * the activity used to build the icon. setOnItemClickListener must be called before any card is
 * tapped, because each holder calls the shared listener directly.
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
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.evvanix.recipe.Models.Data;
import com.evvanix.recipe.R;
import com.evvanix.recipe.Utils.Utils;

public class BookmarksListAdapter extends CursorRecyclerAdapter<BookmarksListAdapter.ViewHolderMain> {

    private Fragment FragmentRef;
    Context c;
    Utils.OnItemClickListener clickListener;

    public BookmarksListAdapter(Context context, Cursor cursor, Fragment Ref) {
        super(cursor);
        c = context;
        FragmentRef = Ref;
    }

    @Override
    public ViewHolderMain onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bookmark_list_item, parent, false);

        return new ViewHolderMain(itemView);
    }
    @Override
    public int getItemViewType(int position) {

        // Every row uses the same layout, so the viewType reaching onCreateViewHolder is always 1
        // and is not read there.
        return 1;

    }
    @Override
    public void onBindViewHolder(ViewHolderMain viewHolder, Cursor cursor) {

        Data data = Data.fromCursor(cursor);
            viewHolder.Data.setText(data.getTitle());

        // The icon is built from the fragment's activity, not the stored context, so the fragment
        // must be attached whenever rows are bound.
        viewHolder.BookMarkIcon.setImageDrawable(new IconDrawable(FragmentRef.getActivity(), MaterialIcons.md_bookmark)
                .colorRes(R.color.TextColor));
    }

    public void setOnItemClickListener(Utils.OnItemClickListener listener){

        clickListener = listener;
    }


    public class ViewHolderMain extends RecyclerView.ViewHolder implements View.OnClickListener {

        CardView CardView;
        ImageView BookMarkIcon;
        TextView Data;


        public ViewHolderMain(View itemView) {
            super(itemView);

            CardView = itemView.findViewById(R.id.card_view);
            BookMarkIcon = itemView.findViewById(R.id.IvBookmarkImage);
            Data = itemView.findViewById(R.id.TvData);

            // Only the card is clickable; the click handler passes the tapped view and the
            // holder's current adapter position.
            CardView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            clickListener.onItemClick(v,getAdapterPosition());
        }
    }


}

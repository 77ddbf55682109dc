/*
 * Renders the parts of one record as list items from a cursor: an optional image, header,
 * sub-header and HTML content. Each bind converts the current row to a DataPart, then shows only
 * the views whose column is present and hides the rest, so recycled holders carry nothing over.
 * Images are looked up by resource name among the app's drawables through the stored context. No
 * click handling is attached.
 */
package com.evvanix.recipe.Adapters;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvanix.recipe.Models.DataPart;
import com.evvanix.recipe.R;

public class DatapartListAdapter extends CursorRecyclerAdapter<DatapartListAdapter.ViewHolderMain> {

    Context c;

    public DatapartListAdapter(Context context, Cursor cursor) {
        super(cursor);
        c = context;
    }

    @Override
    public ViewHolderMain onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.datapart_list_item, parent, false);



        return new ViewHolderMain(itemView);
    }
    @Override
    public int getItemViewType(int position) {

        // With one constant view type, every row is inflated from the same layout.
        return 1;

    }
    @Override
    public void onBindViewHolder(ViewHolderMain viewHolder, Cursor cursor) {

		DataPart datapart = DataPart.fromCursor(cursor);

            // The image is hidden up front and shown only when a name is present and also resolves
            // to a drawable.
            viewHolder.DatapartImage.setVisibility(View.GONE);
            if(datapart.getImageFile() != null){
                // getIdentifier returns 0 when no drawable of that name exists in this package, so
                // an unknown name leaves the image hidden rather than failing.
                int id = c.getResources().getIdentifier(datapart.getImageFile(), "drawable", c.getPackageName());
                if (id!=0)
                {
                    viewHolder.DatapartImage.setImageDrawable( ContextCompat.getDrawable(c,id));
					viewHolder.DatapartImage.setVisibility(View.VISIBLE);
                }
            }
            // Each view is hidden first, so a recycled holder keeps nothing from an earlier row
            // whose column is null here.
            viewHolder.Header.setVisibility(View.GONE);
            viewHolder.SubHeader.setVisibility(View.GONE);
            viewHolder.Content.setVisibility(View.GONE);
            if(datapart.getHeader() != null) {
				viewHolder.Header.setText(datapart.getHeader());
				viewHolder.Header.setVisibility(View.VISIBLE);
			}
			if(datapart.getSubHeader() != null) {
				viewHolder.SubHeader.setText(datapart.getSubHeader());
				viewHolder.SubHeader.setVisibility(View.VISIBLE);
			}
			if(datapart.getContent() != null) {
				// Content is parsed as HTML, so tags in the stored text become styling in the
				// TextView instead of showing as literal text.
				viewHolder.Content.setText(Html.fromHtml(datapart.getContent()));
				viewHolder.Content.setVisibility(View.VISIBLE);
			}

    }


    public class ViewHolderMain extends RecyclerView.ViewHolder {

        ImageView DatapartImage;
        TextView Header;
        TextView SubHeader;
        TextView Content;

        public ViewHolderMain(View itemView) {
            super(itemView);

            DatapartImage = itemView.findViewById(R.id.IvImage);
            Header = itemView.findViewById(R.id.TvHeader);
            SubHeader = itemView.findViewById(R.id.TvSubHeader);
            Content = itemView.findViewById(R.id.TvContent);
        }
    }


}

/*
 * Plain model of one section of a data item, linked to that item by DataID, with a header,
 * subheader, image file name and content. Cursor mapping is delegated to DataPartDB.
 */
package com.evvanix.recipe.Models;

import android.database.Cursor;

import com.evvanix.recipe.Database.DataPartDB;
import com.evvanix.recipe.Utils.Utils;

import java.util.List;

public class DataPart {
	
	private long ID;
	private long DataID;
	private String Header;
	private String SubHeader;
	private String ImageFile;
	private String Content;
	
	public DataPart(long id, long dataID, String header, String subHeader, String imageFile, String content)
	{
		ID = id;
		DataID = dataID;
		Header = header;
		SubHeader = subHeader;
		ImageFile = imageFile;
		Content = content;
	}
	
	public long getID()
	{
		return ID;
	}
	
	public long getDataID()
	{
		return DataID;
	}
	
	public String getHeader()
	{
		return Header;
	}
	
	public String getSubHeader()
	{
		return SubHeader;
	}
	
	public String getImageFile()
	{
		return ImageFile;
	}
	
	public String getContent()
	{
		return Content;
	}
	
	public static DataPart fromCursor(Cursor cursor)
	{
		return DataPartDB.fromCursor(cursor);
	}
	
	public static List<DataPart> ListFromCursor(Cursor cursor)
	{
		return DataPartDB.ListFromCursor(cursor);
	}
	
	@Override
	public String toString()
	{
		// Builds plain text from the non-null text fields, each followed by a newline. For
		// example, Header "Soup", SubHeader null and Content "<b>Salt</b>" give "Soup\nSalt\n",
		// and all nulls give an empty string. ImageFile is left out.
		String content = "";
		content += (Header == null) ? "" : (Header + "\n");
		content += (SubHeader == null) ? "" : (SubHeader + "\n");
		content += (Content == null) ? "" : (Utils.stripHtml(Content) + "\n");
		return content;
	}

}

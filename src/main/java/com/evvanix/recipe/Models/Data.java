/*
 * Parcelable model of a data item that belongs to a category and has a title and a bookmark flag.
 * The cursor factories hand row mapping to DataDB, and the Parcelable methods copy all four fields
 * to and from a Parcel.
 */
package com.evvanix.recipe.Models;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.evvanix.recipe.Database.DataDB;

public class Data implements Parcelable{
	
	private long ID;
	private long CategoryID;
	private String Title;
	/**
	 * The only field with a setter, so it can change after construction.
	 */
	private boolean IsBookmarked;
	
	public Data(long id, long categoryID, String title, boolean isBookmarked)
	{
		ID = id;
		CategoryID = categoryID;
		IsBookmarked = isBookmarked;
		Title = title;
	}
	
	public String getTitle()
	{
		return Title;
	}
	
	public long getID()
	{
		return ID;
	}
	
	public long getCategoryID()
	{
		return CategoryID;
	}
	
	
	public boolean isBookmarked()
	{
		return IsBookmarked;
	}
	
	public void setIsBookmarked(boolean val)
	{
		IsBookmarked = val;
	}
	
	
	public static Data fromCursor(Cursor cursor)
	{
		return DataDB.fromCursor(cursor);
	}
	
	public static Data oneFromCursor(Cursor cursor)
	{
		return DataDB.oneFromCursor(cursor);
	}
	
	public static Data fromCursor(Cursor cursor, int position)
	{
		return DataDB.fromCursor(cursor, position);
	}
	
	// **** BEGIN Parcelable ****
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(ID);
		dest.writeLong(CategoryID);
		dest.writeString(Title);
		// The flag is stored as a byte, 1 for true and 0 for false, and the Parcel constructor
		// reads any nonzero byte as true.
		dest.writeByte((byte) (IsBookmarked ? 1 : 0));
	}

	/**
	 * Must read in exactly the order writeToParcel writes: ID, CategoryID, Title, then the flag.
	 */
	protected Data(Parcel in) {
		this.ID = in.readLong();
		this.CategoryID = in.readLong();
		this.Title = in.readString();
		this.IsBookmarked = in.readByte() != 0;
	}

	public static final Parcelable.Creator<Data> CREATOR = new Parcelable.Creator<Data>() {
		public Data createFromParcel(Parcel parcel) {
			return new Data(parcel);
		}

		public Data[] newArray(int size) {
			return new Data[size];
		}
	};
	// **** END Parcelable ****

}

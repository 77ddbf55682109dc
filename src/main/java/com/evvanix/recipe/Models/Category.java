/*
 * Parcelable model of a category: its id, name, parent category id and category type id. Instances
 * come either from a database cursor through CategoryDB or from a Parcel written by writeToParcel.
 */
package com.evvanix.recipe.Models;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.evvanix.recipe.Database.CategoryDB;

public class Category implements Parcelable {
	
	private long ID;
	private String CategoryName;
	private long ParentCategoryID;
	private long CategoryTypeID;
	
	public Category(long id, String categoryName, long parentCategoryID, long categoryTypeID)
	{
		ID = id;
		CategoryName = categoryName;
		ParentCategoryID = parentCategoryID;
		CategoryTypeID = categoryTypeID;
	}
	
	
	public long getID()
	{
		return ID;
	}
	
	public String getCategoryName()
	{
		return CategoryName;
	}

	public long getParentCategoryID()
	{
		return ParentCategoryID;
	}
	
	public long getCategoryTypeID()
	{
		return CategoryTypeID;
	}
	
	/**
	 * Row mapping lives in CategoryDB, and this method only delegates to it.
	 */
	public static Category fromCursor(Cursor cursor)
	{
		return CategoryDB.fromCursor(cursor);
	}
	
	

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Fields are written in a fixed order, and the Parcel constructor reads them back in that
		// same order. Changing one without the other shifts every later value.
		dest.writeLong(ID);
		dest.writeString(CategoryName);
		dest.writeLong(ParentCategoryID);
		dest.writeLong(CategoryTypeID);
	}
	
	protected Category(Parcel in) {
		this.ID = in.readLong();
		this.CategoryName = in.readString();
		this.ParentCategoryID = in.readLong();
		this.CategoryTypeID = in.readLong();
	}
	
	public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
		public Category createFromParcel(Parcel parcel) {
			return new Category(parcel);
		}

		public Category[] newArray(int size) {
			return new Category[size];
		}
	};
	
}

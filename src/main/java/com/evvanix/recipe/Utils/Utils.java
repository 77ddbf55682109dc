/*
 * Static helpers that open external links through ACTION_VIEW intents and strip HTML to plain
 * text, along with shared constants and callback interfaces.
 */
package com.evvanix.recipe.Utils;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;

import com.evvanix.recipe.R;

public class Utils {
	
	public static void likeOnFacebook(Context context, String pageUrl, String facebookID)
	{
		context.startActivity(getOpenFacebookIntent(context, pageUrl, facebookID));
	}
	
	private static Intent getOpenFacebookIntent(Context context,String pageUrl, String facebookID)
	{
		// getPackageInfo throws when the named package is not installed, and the catch then
		// returns an intent for pageUrl. Otherwise facebookID is parsed and opened as the intent's
		// URI.
		try 
		{
	        context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
	        return new Intent(Intent.ACTION_VIEW, Uri.parse(facebookID));
	    } 
		catch (Exception e) 
		{
	        return new Intent(Intent.ACTION_VIEW, Uri.parse(pageUrl));
	    }
	}
	
	/**
	 * The link comes from a string resource, so it can be changed without touching code.
	 */
	public static void rateUs(Context context)
	{
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getResources().getString(R.string.RateUsLink))));
	}
	
	public static void moreAppsFromThisPublisher(Context context)
	{
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getResources().getString(R.string.MoreAppsFromThisPublisher))));
	}
	
	
	public static class CategoryType
	{
		public static final int SUBCATEGORY = 1;
		public static final int DATA = 2;
	}
	
	public static interface OnFragmentBackButtonPressedListener
	{
		public void FragmentBackButtonPressed(Fragment frag);
	}
	
	public static interface OnItemClickListener
	{
		public void onItemClick(View view, int pos);
	}
	
	public static String stripHtml(String html)
	{
		// Html.fromHtml parses the markup and toString keeps only its text, so "<b>Salt</b>"
		// becomes "Salt".
		return Html.fromHtml(html).toString();
	}


}

/*
 * Scrollable view that lists licenses read from an XML resource. Every constructor runs init,
 * which places one vertical LinearLayout inside the ScrollView. setLicenses then parses the
 * resource with ParseLicenseXml and appends one inflated row per entry to that container, filling
 * in its title, name and license text.
 */
package com.evvanix.recipe.License;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evvanix.recipe.R;

import java.io.IOException;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class LicenseView extends ScrollView {

	/**
	 * Single direct child of the ScrollView, which holds only one child, so every license row is
	 * added here instead.
	 */
	LinearLayout mContainer;
	
	public LicenseView(Context context) {
		super(context);
		init();
	}

	public LicenseView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public LicenseView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	private void init()
	{
		mContainer = new LinearLayout(getContext());
		mContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		mContainer.setOrientation(LinearLayout.VERTICAL);
		addView(mContainer);
	}
	
	public void setLicenses(int resXmlLicensesId) throws Resources.NotFoundException, XmlPullParserException, IOException
	{
		// Parse errors and a missing resource reach the caller before any row is added.
		List<License> listOfLicences = ParseLicenseXml.Parse(getResources().getXml(resXmlLicensesId));
		
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		for (License license : listOfLicences)
		{
			View view = inflater.inflate(R.layout.license_layout, null);
			TextView licenseTitle = view.findViewById(R.id.license_title);
			TextView licenseName = view.findViewById(R.id.license_name);
			TextView licenseLicenseCont = view.findViewById(R.id.license_license);
			
			// The title tells the kind of entry, file or library.
			licenseTitle.setText(license.getType() == License.TYPE_FILE ? R.string.LicenseFile : R.string.LicenseLibrary);
			licenseName.setText(license.getName());
			licenseLicenseCont.setText(license.getLicense());
			
			// Rows are appended and the container is never cleared, so a second call adds its rows
			// below the existing ones.
			mContainer.addView(view);
		}
		
	}

}

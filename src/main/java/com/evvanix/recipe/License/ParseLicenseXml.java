/*
 * Turns a compiled XML resource of license entries into a list of License objects in document
 * order. Parse walks the parser's events once. A start tag records the name and type attributes, a
 * text event records the license body, and the end tag of a license element builds the entry, so
 * one element's attributes and text are combined at its closing tag. An unknown tag, an unknown
 * type or a missing value stops parsing with an XmlPullParserException that reports the parser's
 * line number.
 */
package com.evvanix.recipe.License;

import android.content.res.XmlResourceParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class ParseLicenseXml {

	private final static String TAG_ROOT = "licenses";
	private final static String TAG_CHILD = "license";
	
	private final static String VALUE_FILE = "file";
	private final static String VALUE_LIBRARY = "library";
	
	private final static String ATTR_NAME = "name";
	private final static String ATTR_TYPE = "type";

	public static List<License> Parse(XmlResourceParser parser) throws XmlPullParserException, IOException {
		List<License> listOfLicenses = new ArrayList<License>();
		int eventType = parser.getEventType();
		
		String licName = null;
		String licType = null;
		String licLicense = null;
		
		while (eventType != XmlResourceParser.END_DOCUMENT) {
			if (eventType == XmlResourceParser.START_TAG)
			{
				// The root tag is accepted as well, and its name and type attributes overwrite the
				// values held so far.
				if (parser.getName().equals(TAG_ROOT) || parser.getName().equals(TAG_CHILD))
				{
					licName = parser.getAttributeValue(null, ATTR_NAME);
					licType = parser.getAttributeValue(null, ATTR_TYPE);
				}
				else
				{
					throw new XmlPullParserException("Error in xml: tag isn't '" + TAG_ROOT + "' or '" + TAG_CHILD+ "' at line:" + parser.getLineNumber());
				}
			}
			else if (eventType == XmlResourceParser.TEXT)
			{
				// Only the latest text event is kept for the current element.
				licLicense = parser.getText();
			}
			else if (eventType == XmlResourceParser.END_TAG)
			{
				// Example: <license name="Foo" type="library">text</license> adds License("Foo",
				// TYPE_LIBRARY, "text"). The root's end tag is excluded here, so it never adds an
				// entry.
				if (licName != null && licType != null && licLicense != null && !parser.getName().equals(TAG_ROOT))
				{
					if (licType.equals(VALUE_FILE))
					{
						listOfLicenses.add(new License(licName, License.TYPE_FILE, licLicense));
						System.out.println(licName);
					}
					else if (licType.equals(VALUE_LIBRARY))
					{
						listOfLicenses.add(new License(licName, License.TYPE_LIBRARY, licLicense));
						System.out.println(licName);
					}
					else
					{
						throw new XmlPullParserException("Error in xml: 'type' isn't valid at line:" + parser.getLineNumber());
					}
				}
				else 
				{
					if (licName == null)
					{
						throw new XmlPullParserException("Error in xml: doesn't contain a 'name' at line:" + parser.getLineNumber());
					}
					else if (licType == null)
					{
						throw new XmlPullParserException("Error in xml: doesn't contain a 'type' at line:" + parser.getLineNumber());
					}
					else if (licLicense == null)
					{
						throw new XmlPullParserException("Error in xml: doesn't contain a 'license text' at line:" + parser.getLineNumber());
					}
				}
			}
			eventType = parser.next();
		}
		parser.close();
		
		return listOfLicenses;
	}

}

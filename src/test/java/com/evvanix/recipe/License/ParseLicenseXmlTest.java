/*
 * Feeds small inline XML documents to ParseLicenseXml.Parse and checks that each malformed licence
 * entry is rejected with an XmlPullParserException. The message must name the fault: a wrong
 * element name, a missing name or type attribute, or a type value that isn't accepted.
 */
package com.evvanix.recipe.License;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.res.XmlResourceParser;
import android.util.Xml;

import java.io.StringReader;
import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

@RunWith(RobolectricTestRunner.class)
public class ParseLicenseXmlTest {

    /** A pull parser over the text, seen as the resource parser that Parse takes. */
    private static XmlResourceParser parser(String xml) throws Exception {
        XmlPullParser pull = Xml.newPullParser();
        pull.setInput(new StringReader(xml));
        // A dynamic proxy lets a plain pull parser stand in for an XmlResourceParser. Each call is
        // forwarded by name and parameter types to the matching XmlPullParser method. close, which
        // XmlPullParser does not declare, does nothing; any other method missing from
        // XmlPullParser fails its lookup.
        return (XmlResourceParser) Proxy.newProxyInstance(XmlResourceParser.class.getClassLoader(),
                new Class<?>[]{XmlResourceParser.class}, (proxy, method, args) -> method.getName().equals("close")
                        ? null : XmlPullParser.class.getMethod(method.getName(), method.getParameterTypes()).invoke(pull, args));
    }

    private static void assertRefused(String xml, String message) throws Exception {
        XmlResourceParser parser = parser(xml);
        XmlPullParserException e = assertThrows(XmlPullParserException.class, () -> ParseLicenseXml.Parse(parser));
        // The actual message is also the assertion text, so a failure shows what was thrown.
        assertTrue(e.getMessage(), e.getMessage().contains(message));
    }

    @Test
    public void refusesMalformedEntries() throws Exception {
        assertRefused("<licenses><lib name='a' type='file'>text</lib></licenses>", "tag isn't");
        assertRefused("<licenses><license type='file'>text</license></licenses>", "'name'");
        assertRefused("<licenses><license name='a'>text</license></licenses>", "'type'");
        assertRefused("<licenses><license name='a' type='font'>text</license></licenses>", "'type' isn't valid");
    }
}

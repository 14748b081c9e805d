/*
 * Checks, under Robolectric, that resolving a framework layout's root tag against each
 * ThemeAttrIds array puts at index i the value the tag gives for ids[i]; one shared helper runs
 * over two arrays.
 */
package app.styles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

/** Reads a framework layout's attributes through the arrays, as a caller does. */
@RunWith(RobolectricTestRunner.class)
public class ThemeAttrIdsTest {
    @Test
    public void readsEachValueAtTheIndexOfItsId() throws Exception {
        assertReads(ThemeAttrIds.attrIdsAUpper0);
        assertReads(ThemeAttrIds.attrIdsY0);
    }

    /** Each id the layout sets holds the layout's value; every other id, app ids among them, holds none. */
    private static void assertReads(int[] ids) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        XmlResourceParser parser = context.getResources().getLayout(android.R.layout.simple_list_item_1);
        // The parser starts before the document, and the attribute set reads the current tag, so
        // it must stand on the root element first.
        while (parser.next() != XmlPullParser.START_TAG) { }
        AttributeSet set = Xml.asAttributeSet(parser);
        // Index i of the typed array answers for ids[i], so the loop indexes both by i.
        TypedArray a = context.obtainStyledAttributes(set, ids);
        int read = 0;
        for (int i = 0; i < ids.length; i++) {
            int j = 0;
            while (j < set.getAttributeCount() && set.getAttributeNameResource(j) != ids[i]) j++;
            if (j == set.getAttributeCount()) {
                assertFalse(a.hasValue(i));
            } else {
                assertEquals(set.getAttributeIntValue(j, 0), a.getInt(i, 0));
                read++;
            }
        }
        a.recycle();
        // Exactly two ids of each array must be found on the tag.
        assertEquals(2, read);
    }
}

/*
 * Checks, under Robolectric so that a working Uri is available, how cache keys compare and print.
 * Plain keys are equal by URI alone, whatever file supplier they hold. Dimension keys remove a
 * size pair from web query strings, report its width and height, and stay unequal when only that
 * pair differs.
 */
package org.renrevo.android.novaimageloader.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NovaCacheKeyTest {
    /**
     * Stripping the 200x300 pair from this URL leaves "?&q=1".
     */
    private static final String SIZED = "http://h/a.jpg?size=200x300&q=1";

    private static NovaDimensionCacheKey dimensionKey(String url) {
        // The supplier returns null because no test asks it for a file; "x" splits width from
        // height.
        return new NovaDimensionCacheKey(Uri.parse(url), uri -> null, "size", "x");
    }

    private static void assertKey(String url, String expected, int width, int height) {
        NovaDimensionCacheKey key = dimensionKey(url);
        assertEquals(expected, key.toString());
        assertEquals(width, key.getWidth());
        assertEquals(height, key.getHeight());
    }

    @Test
    public void keyIsFoundByUriWhateverItsSupplier() {
        Uri uri = Uri.parse(SIZED);
        Map<NovaCacheKey, String> cache = new HashMap<>();
        // The two keys' suppliers give different files, so a cache hit shows the supplier is
        // outside equality.
        cache.put(new NovaCacheKey(uri, u -> new File("a")), "image");

        NovaCacheKey other = new NovaCacheKey(Uri.parse(SIZED), u -> new File("b"));
        assertEquals("image", cache.get(other));
        assertTrue(other.containsUri(uri));
        assertFalse(other.containsUri(Uri.parse("http://h/b.jpg")));
        assertEquals(SIZED, other.toString());
        assertNotEquals(other, dimensionKey(SIZED));
    }

    @Test
    public void dimensionKeyDropsThePairAndReadsIt() {
        assertKey(SIZED, "http://h/a.jpg?&q=1", 200, 300);
    }

    @Test
    public void keysDifferingInThePairShareToStringButStayUnequal() {
        NovaDimensionCacheKey other = dimensionKey("http://h/a.jpg?size=100x100&q=1");
        assertEquals(dimensionKey(SIZED).toString(), other.toString());
        assertNotEquals(dimensionKey(SIZED), other);
    }

    @Test
    public void nonNetworkUriAndMissingPairStayWhole() {
        // A file URI, an absent pair and a pair without "x" all keep their text and report zero
        // size.
        for (String url : new String[] {"file:///a.jpg?size=200x300", "https://h/a.jpg?q=1", "https://h/a.jpg?size=200"}) {
            assertKey(url, url, 0, 0);
        }
    }

    @Test
    public void pairOfOtherThanTwoIntsIsDroppedWithoutSize() {
        // Three parts or a non-numeric height still remove the pair.
        assertKey("https://h/a.jpg?size=1x2x3", "https://h/a.jpg?", 0, 0);
        assertKey("https://h/a.jpg?size=200xh", "https://h/a.jpg?", 0, 0);
    }
}

/*
 * Checks under Robolectric that the library's dimension resources scale with the screen's smallest
 * width, which each test sets with a qualifier. Sizes are read in pixels and converted back to dp,
 * so the expected values do not depend on density.
 */
package com.intuit.sdp;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DimenTest {

    private static Resources resources() {
        return RuntimeEnvironment.getApplication().getResources();
    }

    /**
     * getDimension returns pixels, so dividing by density gives dp; for example, 200 px at density
     * 2 is 100 dp.
     */
    private static float dp(int id) {
        return resources().getDimension(id) / resources().getDisplayMetrics().density;
    }

    @Test
    @Config(qualifiers = "sw320dp")
    public void sizesAreTheirNumberInDpBelow330dp() {
        assertEquals(100f, dp(R.dimen._100sdp), 0.01f);
        assertEquals(-10f, dp(R.dimen._minus10sdp), 0.01f);
    }

    @Test
    @Config(qualifiers = "sw600dp-xhdpi")
    public void sizesGrowWithTheSmallestWidth() {
        assertEquals(200f, dp(R.dimen._100sdp), 0.01f);
        assertEquals(-20f, dp(R.dimen._minus10sdp), 0.01f);
    }

    @Test
    @Config(qualifiers = "sw411dp")
    public void aWidthBetweenStepsTakesTheStepBelowWithItsDecimal() {
        // At sw411dp a size is 1.3 times its number, so 100 gives 130 and 7 gives 9.1, rather than
        // the 411/320 ratio that would give about 128.4.
        assertEquals(130f, dp(R.dimen._100sdp), 0.01f);
        assertEquals(9.1f, dp(R.dimen._7sdp), 0.01f);
    }

    @Test
    @Config(qualifiers = "sw320dp")
    public void everyEntryOfRIsInThePackagedTableUnderItsName() throws IllegalAccessException {
        for (Class<?> type : new Class<?>[] {R.dimen.class, R.id.class, R.layout.class}) {
            for (Field field : type.getFields()) {
                String name = field.getName();
                int id = field.getInt(null);
                assertEquals(name, resources().getResourceEntryName(id));
                if (type == R.dimen.class) {
                    // Only the digits are kept, so _minus10sdp yields 10, and the minus in the
                    // name turns it into -10; at sw320dp that number must equal the size in dp.
                    int n = Integer.parseInt(name.replaceAll("[^0-9]", ""));
                    assertEquals(name, name.contains("minus") ? -n : n, dp(id), 0.01f);
                }
            }
        }
    }
}

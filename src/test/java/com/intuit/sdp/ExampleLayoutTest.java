/*
 * Inflates two example cards, one sized in sdp and one in dp, on screens of different smallest
 * widths and compares their button widths in dp. Each helper call switches the qualifiers first,
 * so the inflation that follows reads the resources for that screen.
 */
package com.intuit.sdp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExampleLayoutTest {

    /** Inflates the card on a screen of the given qualifiers and returns its button's width in dp. */
    private static float buttonWidthDp(int layout, String qualifiers) {
        RuntimeEnvironment.setQualifiers(qualifiers);
        Context context = RuntimeEnvironment.getApplication();
        // With a null parent the card's own layout params are not created, but the button's params
        // come from the layout that contains it, and the width is read from those.
        View card = LayoutInflater.from(context).inflate(layout, null);
        LinearLayout main = card.findViewById(R.id.give_us_a_review_landmine_main_layout);
        assertEquals(LinearLayout.VERTICAL, main.getOrientation());
        assertTrue(card.findViewById(R.id.give_us_a_review_landmine_text_1) instanceof TextView);
        assertTrue(card.findViewById(R.id.give_us_a_review_landmine_text_2) instanceof TextView);
        Button button = card.findViewById(R.id.give_us_a_review_landmine_button);
        return button.getLayoutParams().width / context.getResources().getDisplayMetrics().density;
    }

    @Test
    public void sdpCardGrowsWithTheScreen() {
        float narrow = buttonWidthDp(R.layout.sdp_example, "sw320dp");
        // The sw600dp screen doubles every sdp size, as DimenTest checks for 100sdp, so this
        // button must be twice as wide.
        assertEquals(2 * narrow, buttonWidthDp(R.layout.sdp_example, "sw600dp-xhdpi"), 0.01f);
    }

    @Test
    public void dpCardKeepsItsSizeAndMatchesTheSdpCardAtTheReferenceWidth() {
        float narrow = buttonWidthDp(R.layout.dp_example, "sw320dp");
        // At sw320dp an sdp size equals its number in dp, so both cards match there; the dp card
        // then keeps that width at sw600dp.
        assertEquals(buttonWidthDp(R.layout.sdp_example, "sw320dp"), narrow, 0.01f);
        assertEquals(narrow, buttonWidthDp(R.layout.dp_example, "sw600dp-xhdpi"), 0.01f);
    }
}

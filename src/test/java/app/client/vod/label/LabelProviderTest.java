/*
 * Checks both halves of the pair: null and empty marks both give empty text, and the background
 * changes between positions 2 and 3.
 */
package app.client.vod.label;

import static org.junit.Assert.assertEquals;

import cn.dorrivio.vod.R;

import org.junit.Test;

public class LabelProviderTest {

    @Test
    public void theMarkIsTheTextAndAMissingMarkGivesNone() {
        assertEquals("VIP", LabelProvider.getLabel(1, "VIP").getFirst());
        assertEquals("", LabelProvider.getLabel(1, "").getFirst());
        assertEquals("", LabelProvider.getLabel(1, null).getFirst());
    }

    @Test
    public void theFirstThreePositionsGetTheirOwnBackground() {
        assertEquals(R.drawable.shape_label_top, (int) LabelProvider.getLabel(2, "VIP").getSecond());
        // 3 is the first position outside the top group, so it must get the plain shape.
        assertEquals(R.drawable.shape_label, (int) LabelProvider.getLabel(3, "VIP").getSecond());
    }
}

/*
 * Returns both parts of a card's corner label in one kotlin Pair: the text through getFirst and
 * the drawable id through getSecond.
 */
package app.client.vod.label;

import cn.dorrivio.vod.R;

import kotlin.Pair;

/**
 * The corner tip of a vod card: its text is the item's mark (such as "VIP"; empty when there is
 * none), its background sets the first three cards of the list apart from the rest.
 */
public class LabelProvider {

    public static Pair<String, Integer> getLabel(int position, String mark) {
        String text = mark == null ? "" : mark;
        // Positions 0, 1 and 2 get shape_label_top, and 3 and up get shape_label, so position 2
        // takes the top shape and 3 the plain one.
        return new Pair<>(text, position < 3 ? R.drawable.shape_label_top : R.drawable.shape_label);
    }
}

/*
 * Callback for a tapped list item, given the view that was hit and the item bound to it.
 */
package app.client.vod.listener;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, Object item);
}

/*
 * Draws a copy of a section header over the top of a ListView. After the list has drawn itself,
 * dispatchDraw walks back from the first visible position to the nearest row whose view type the
 * adapter marks as pinned. It then builds or reuses that row's view, lays it out at the list's
 * width and paints it at the top. Adapters that aren't a PinnedSectionListAdapter get a plain
 * ListView.
 */
package com.nordaro.mlpt.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/** A ListView that keeps the header of the section on screen drawn at its top. */
public class PinnedSectionListView extends ListView {

    public interface PinnedSectionListAdapter extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);
    }

    private View pinnedView;
    /**
     * Position of the header that pinnedView was built for. It stays -1 until one is built, and
     * then no view is handed to the adapter for reuse.
     */
    private int pinnedPosition = -1;

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!(getAdapter() instanceof PinnedSectionListAdapter) || getChildCount() == 0) {
            return;
        }
        PinnedSectionListAdapter adapter = (PinnedSectionListAdapter) getAdapter();
        int section = -1;
        // Searches backwards from the first visible row. If no header comes before it, section
        // stays -1 and nothing is pinned.
        for (int i = getFirstVisiblePosition(); i >= 0; i--) {
            // The getCount check skips a first visible position that lies past the adapter's end
            // after the data shrinks.
            if (i < adapter.getCount() && adapter.isItemViewTypePinned(adapter.getItemViewType(i))) {
                section = i;
                break;
            }
        }
        // When the header is itself the first row and fully visible (its top at 0 or below), it
        // shows as a normal row, so no copy is drawn over it.
        if (section < 0 || (section == getFirstVisiblePosition() && getChildAt(0).getTop() >= 0)) {
            return;
        }
        if (section != pinnedPosition) {
            // The previous pinned view is passed as convertView, so the adapter must accept a
            // header view there.
            pinnedView = adapter.getView(section, pinnedPosition < 0 ? null : pinnedView, this);
            pinnedPosition = section;
            // Measuring and layout happen only when the section changes; on other frames the same
            // laid-out view is drawn again.
            pinnedView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            pinnedView.layout(0, 0, getWidth(), pinnedView.getMeasuredHeight());
        }
        pinnedView.draw(canvas);
    }
}

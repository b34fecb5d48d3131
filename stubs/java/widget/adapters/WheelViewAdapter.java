// Stand-in for the android-wheel WheelViewAdapter: the item count and the row view of each item.
package widget.adapters;

import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {
    int getItemsCount();

    View getItem(int index, View convertView, ViewGroup parent);
}

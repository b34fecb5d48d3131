// Stand-in for the android-wheel ArrayWheelAdapter: an array's items as centred text rows.
package widget.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ArrayWheelAdapter<T> implements WheelViewAdapter {
    private final Context context;
    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // An index outside the array throws here, whereas the android-wheel adapter returns null
        // for it.
        view.setText(items[index] == null ? "" : items[index].toString());
        view.setGravity(Gravity.CENTER);
        return view;
    }
}

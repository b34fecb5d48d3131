// Stand-in for the android-wheel OnWheelChangedListener: told the old and new index when a WheelView's item changes.
package widget;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}

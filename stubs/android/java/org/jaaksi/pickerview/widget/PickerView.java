// Stand-in for PickerView (org.jaaksi.pickerview.widget): only the process-wide picker defaults that
// MyApplication sets; the app creates no picker.
package org.jaaksi.pickerview.widget;

public class PickerView {
    public static int sDefaultVisibleItemCount;
    public static int sDefaultItemSize;
    public static boolean sDefaultIsCirculation;
    public static int sOutTextSize;
    public static int sCenterTextSize;
    public static int sCenterColor;
    public static int sOutColor;
}

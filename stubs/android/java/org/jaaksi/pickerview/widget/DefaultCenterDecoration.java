// Stand-in for DefaultCenterDecoration (org.jaaksi.pickerview.widget): only the default centre-line
// colour and width that MyApplication sets.
package org.jaaksi.pickerview.widget;

public class DefaultCenterDecoration {
    public static int sDefaultLineColor;
    public static float sDefaultLineWidth;
}

// Stand-in for MPAndroidChart's PieChart, which no registry here serves: a view that the product
// page's layout can hold. It draws nothing; members come in as the app calls them.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PieChart extends View {

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

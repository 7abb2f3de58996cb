/*
 * Extends the charting library's default data source so callers can build one from x and y arrays,
 * with optional point labels, series labels and a legend title. Each shorter constructor funnels
 * into the five-argument one, passing null for whatever it omits. update signals listeners through
 * the inherited event mechanism.
 */
package com.dorvovan.zms.cz.framework.components.graphs;

import com.klg.jclass.chart.data.JCDefaultDataSource;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;

public class CZFWDefaultChartDataModel extends JCDefaultDataSource
{
	
	public CZFWDefaultChartDataModel() {
		this(null, null, null, null, null);
	}

	/**
	 * Creates an empty data model with the given legend title.
	 */
	public CZFWDefaultChartDataModel(String legendTitle) {
		this(null, null, null, null, legendTitle);
	}
	
	public CZFWDefaultChartDataModel(double[][] xvalues, double[][] yvalues) {
		this(xvalues, yvalues, null, null, null);
	}
	
	public CZFWDefaultChartDataModel(double[][] xvalues,
								double[][] yvalues,
								String[] pointLabels,
								String[] seriesLabels,
								String legendTitle) {
								
		super(xvalues, yvalues, pointLabels, seriesLabels, legendTitle);
	}
	
	public void update(double[][] xValues, double[][] yValues) {
		CZFWLog.level3Trace("CZFWDefaultChartDataModel.update()");
		
		// Listeners receive event code 13 with both indexes 0.
		fireChartDataEvent(13,0,0);		
	}

	public static void main(String args[]) {
		
	}
}

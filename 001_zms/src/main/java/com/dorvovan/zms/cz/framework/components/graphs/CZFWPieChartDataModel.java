/*
 * Turns a Vector of Double values into the default chart data model's arrays, with one
 * single-point series per value.
 */
package com.dorvovan.zms.cz.framework.components.graphs;

import java.util.Vector;

public class CZFWPieChartDataModel extends CZFWDefaultChartDataModel
{
	public CZFWPieChartDataModel(Vector pieSlices) {
		// The x rows are new arrays, so every x value is 0.0.
		super(new double[pieSlices.size()][1],
			  convertToDouble2DArray(pieSlices));
	}

	public CZFWPieChartDataModel(Vector pieSlices,
								String[] pointLabels,
								String[] seriesLabels,
								String legendTitle) {
								
			super(new double[pieSlices.size()][1],
				  convertToDouble2DArray(pieSlices),
				  pointLabels,
				  seriesLabels,
				  legendTitle);
	}
	
	/**
	 * Each element must be a Double; an empty Vector gives an empty array.
	 */
	private static double[][] convertToDouble2DArray(Vector v) {
		double[][] newArray = new double[v.size()][1];
		for(int i=0; i<newArray.length; i++) {
			newArray[i][0] = ((Double)v.elementAt(i)).doubleValue();					
		}	
		return newArray;
	}
}

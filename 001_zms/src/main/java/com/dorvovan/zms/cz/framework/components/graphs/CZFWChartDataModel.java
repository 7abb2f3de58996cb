package com.dorvovan.zms.cz.framework.components.graphs;

import com.klg.jclass.chart.ChartDataManageable;
import com.klg.jclass.chart.ChartDataManager;
import com.klg.jclass.chart.ChartDataModel;
import com.klg.jclass.chart.ChartDataSupport;
import com.klg.jclass.chart.LabelledChartDataModel;

import java.util.Vector;

/**
 * Holds x and y arrays per series; x[i] and y[i] must describe the same series, and the arrays are
 * held, not copied.
 */
public class CZFWChartDataModel implements ChartDataModel,
										 LabelledChartDataModel,
										 ChartDataManageable
{

	/* The x values for each series.
	*/
	private double[][] xvalues;
	
	/* The y values for each series.
	*/
	private double[][] yvalues;

	/* The labels for each series.
	*/
	private String[] seriesLabels;
	
	/* The labels for each data (x/y value) point in each series
	*/	
	private String[] pointLabels;
	
	/* A name describing the source of the data.
	*/	
	private String dataSourceName;

	/*  The support object that manages the listeners.
	*/
	private ChartDataSupport chartDataSupport;
	
	public CZFWChartDataModel (double[][] xvalues, double[][] yvalues) {
		this(xvalues, yvalues, null, null, null);
	}
	
	public CZFWChartDataModel (double[][] xvalues,
								double[][] yvalues,
								String dataSourceName,
								String[] seriesLabels,
								String[] pointLabels)
	{
		this.xvalues = xvalues;
		this.yvalues = yvalues;
				
		setDataSourceName(dataSourceName);
		setPointLabels(pointLabels);
		setSeriesLabels(seriesLabels);

		// Created last, so listeners can only be added once construction has finished.
		chartDataSupport = new ChartDataSupport(this);
	}
	
	/**
	 * Replaces the x and y values and notifies the listeners.
	 */
	public void update(double[][] xvalues, double[][] yvalues) {
		this.xvalues = xvalues;
		this.yvalues = yvalues;		
		
		chartDataSupport.fireChartDataEvent(12,
	                                        0,
	                                        0);		
	}
	
	/**
	 * Gets the number of Series available from this source.
	 */
	public int getNumSeries() {
		// The series count comes from the y array alone, so xvalues must have at least as many
		// rows.
		return yvalues.length;
	}
	
	/**
	 * Gets the xvalues for the specified <code>seriesIndex</code>.
	 * Xvalues must be sorted in ascending order.
	 *
	 * @param seriesIndex The index of the Series whose xvalues will be returned.
	 * Calling getYSeries() with this index must successfully return the corresponding
	 * yvalues for this xseries
	 * @see #getYSeries
	 *
	 * @return The xvalues in the series indicated.
	 */
	public double[] getXSeries(int seriesIndex) {
		return xvalues[seriesIndex];
	}
	
	/**
	 * Gets the yvalues for the specified <code>seriesIndex</code>.
	 *
	 * @param seriesIndex The index of the Series whose yvalues will be returned.
	 * Calling getXSeries() with this index must successfully return the corresponding
	 * xvalues for this yseries
	 * @see #getXSeries
	 *
	 * @return The yvalues in the series indicated.
	 */
	public double[] getYSeries(int seriesIndex) {
		return yvalues[seriesIndex];
	}
	
	public void setPointLabels(String[] pointLabels) {
		this.pointLabels = pointLabels;
	}
	
	/**
	 * Gets the data point labels. No point labels are provided,
	 * so this always returns null.
	 */
	public String[] getPointLabels() {
		// Ignores the stored pointLabels field.
		return null;
	}
	
	public void setSeriesLabels(String[] seriesLabels) {
		this.seriesLabels = seriesLabels;
	}
	
	/**
	 * Gets the series name labels. This returns a String array, one for each
	 * Series.
	 */
	public String[] getSeriesLabels() {
		return seriesLabels;
	}
	
	public void setDataSourceName(String dataSourceName) {
		this.dataSourceName = dataSourceName;		
	}
	
	/**
	 * Gets the data source's name.
	 */
	public String getDataSourceName() {
		return dataSourceName;
	}
	
	/**
	 * The manager for all the listeners.
	 */
	public ChartDataManager getChartDataManager() {
		return chartDataSupport;
	}
	
	/**
	 * Every element must be a Double; anything else throws ClassCastException, and an empty Vector
	 * gives an empty array.
	 */
	public double[] convertToDoubleArray(Vector v) {
		double[] newArray = new double[v.size()];
		for(int i=0; i<newArray.length; i++) {
			newArray[i] = ((Double)v.elementAt(i)).doubleValue();					
		}	
		return newArray;
	}	
	
	public static void main(String args[]) {
	
	}
}

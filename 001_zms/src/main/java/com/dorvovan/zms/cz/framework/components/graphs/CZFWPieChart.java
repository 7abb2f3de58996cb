/*
 * Builds a pie chart component by passing chart type 11 to the CZFWChart superclass, with data
 * from a default chart data model, a table model or a data file. Its initialize override runs
 * after the base setup and adjusts the chart area's elevation and depth, the legend and the pie
 * start angle. It asks for user-defined dwell labels and builds one per series, attached to that
 * series' first point. main demonstrates it with a four-value pie data model.
 */
package com.dorvovan.zms.cz.framework.components.graphs;

import com.klg.jclass.chart.ChartDataViewSeries;
import com.klg.jclass.chart.JCChartLabel;
import com.klg.jclass.chart.JCChartLabelManager;
import com.klg.jclass.chart.JCDataIndex;
import com.klg.jclass.chart.JCPieChartFormat;

import java.awt.Color;
import java.awt.GridLayout;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

public class CZFWPieChart extends CZFWChart{
	
	public CZFWPieChart(String header, String footer) {
		super(11, header, footer);		
	}

	public CZFWPieChart(CZFWDefaultChartDataModel dataModel, String header, String footer) {		
		super(11, dataModel, header, footer);		
	}

	public CZFWPieChart(CZFWDefaultChartDataModel dataModel, String header, String footer, Color[] colors) {
		super(11, dataModel, header, footer, colors);							
	}

	public CZFWPieChart(TableModel dataModel, String header, String footer) {
		super(11, dataModel, header, footer);		
	}
	
	public CZFWPieChart(String filename, String header, String footer) {
		super(11, header, footer);		
		
		// create the model
		setDataSource(filename);
	}
	
	protected void initialize() {
		// The base setup runs first, so the values below are applied on top of it.
		super.initialize();
		
		getChartArea().setElevation(30);
		getChartArea().setDepth(40);
		
		// set up the legend
		getLegend().setOrientation(1);
		getLegend().setAnchor(32);
		
		setFormatProperties();
	}
	
	/**	 
	 * Pie charts use user-defined Dwell labels.
	 * 
	 * @return the Dwell label type.
	 */	 
	protected int getDwellLabelType() {
		return CZFWChart.USER_DEFINED;
	}
	
	protected void createUserDefinedDwellLabels() {
		// Only data view 0 is read, and each of its series gets at most one label.
		List l = getDataView(0).getSeries();
		
		ListIterator iter = l.listIterator();
		JCChartLabelManager mgr = null;
		JCChartLabel label;
		ChartDataViewSeries series;

		mgr = getChartLabelManager();
		while (iter.hasNext()) 	{
			series = (ChartDataViewSeries)iter.next();
			if (series!= null) {
				// The first y value is shown as-is with a percent sign, not as a share of the
				// total: a series labelled A with y 45 gives " A 45.0% ".
				label =	new JCChartLabel(" " + series.getLabel() + " " + series.getY(0) + "% ");
				// set the label position
				label.setAttachMethod( 3 );

				// point 0
				label.setDataIndex(
					new JCDataIndex(
						0,
						series));

				// add the label
				label.setDwellLabel( true );
				mgr.addChartLabel( label );
			}
		}
	}
	
	protected void setFormatProperties() {
		// The cast expects a JCPieChartFormat back; any other format type throws
		// ClassCastException.
		JCPieChartFormat pcf = (JCPieChartFormat)getDataView(0).getChartFormat(11);
		pcf.setStartAngle(90);
	}
		
	public static void main(String args[]) {
		
		AbstractTableModel model = new AbstractTableModel() {
								public int getColumnCount() {
									return 10;
								}
								public int getRowCount() {
									return 10;
								}
								public Object getValueAt(int row,int col) {
									return new Integer(row*col);
								}								
								};
		
		Vector v = new Vector();
		v.add(new Double(45));	
		v.add(new Double(50));
		v.add(new Double(5));
		v.add(new Double(20));

		// The four values become four series of one point each, with y rows {45}, {50}, {5}, {20}.
		CZFWPieChartDataModel pieDataModel = new CZFWPieChartDataModel(v);
		
		CZFWPieChart pieChart4 = new CZFWPieChart(pieDataModel, "mynewheader", "mynewfooter");
		JPanel panel = new JPanel();
		panel.setLayout(new GridLayout(1,1));
		panel.add(pieChart4);
		
		JFrame frame = new JFrame();
		frame.getContentPane().add(panel);		
		frame.setSize(200,200);
		frame.setVisible(true);
	}	
}

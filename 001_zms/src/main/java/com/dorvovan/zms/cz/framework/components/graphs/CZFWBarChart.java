/*
 * Builds a chart component that passes chart type 9 to the CZFWChart superclass in every
 * constructor. It takes its data from a table model, a data file or nothing yet, with an optional
 * header and footer; main shows one in a frame.
 */
package com.dorvovan.zms.cz.framework.components.graphs;

import java.awt.GridLayout;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.table.TableModel;

public class CZFWBarChart extends CZFWChart{


	public CZFWBarChart(String header, String footer) {
		super(9, header, footer);
	}
	
	/**
	 * Uses chart type 9 like the other
	 * constructors; header and footer are null.
	 */
	public CZFWBarChart(TableModel dataSource) {
		super(9, null, null);
		setDataSource(dataSource);
	}
	
	public CZFWBarChart(String filename, String header, String footer) {
		super(9, header, footer);			
		setDataSource(filename);
	}
		
	public static void main(String args[]) {
		CZFWBarChart barChart = new CZFWBarChart("chart1.dat", "Header", "Footer");		
		JPanel panel = new JPanel();
		// A one-by-one grid lets the chart fill the whole panel.
		panel.setLayout(new GridLayout(1,1));
		panel.add(barChart);
		
		JFrame frame = new JFrame();
		frame.getContentPane().add(panel);		
		frame.setSize(200,200);
		frame.setVisible(true);
	}	
}

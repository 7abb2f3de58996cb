package com.dorvovan.zms.cz.service.perf.historicalStats.panels;

import com.klg.jclass.chart.ChartDataView;
import com.klg.jclass.chart.JCAnno;
import com.klg.jclass.chart.JCAxis;
import com.klg.jclass.chart.JCAxisTitle;
import com.klg.jclass.chart.JCChart;
import com.klg.jclass.chart.data.JCDefaultDataSource;
import com.dorvovan.zms.cs.CsData.CsContainer.StatsAttrInfo;
import com.dorvovan.zms.cz.framework.components.graphs.CZFWChart;
import com.dorvovan.zms.cz.framework.components.graphs.CZFWDefaultChartDataModel;
import com.dorvovan.zms.cz.framework.components.graphs.CZFWPieChart;
import com.dorvovan.zms.ps.PsData.PSHistoricalValuesData;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class CZSHistoricalPerfGraphView extends JScrollPane
{
    public CZFWChart            graph;
    public int                  graphType;
    public static int           PIE  = 1;
    public static int           PLOT = 0;
	public CZFWDefaultChartDataModel dataModel;
	public HashMap attributes = new HashMap();
	public int interval = 1; //in minutes
	public int elapsedTime = 1; //in interval; 1 = interval, 2 = interval * 2
	public int polls = 10;
	double [][] xvalues = null;
	double [][] yvalues = null;
	private Date startTime = null;
	private Date endTime = null;
	String [] seriesLabel;

    
    public CZSHistoricalPerfGraphView()
    {
        super();
        init();
    }

    void init() 
    {
    	// This panel will hold the graph
    	JPanel panel = new JPanel();
    	panel.setLayout(new GridLayout(1,1));
    	
    	// getGraph runs before any caller can set graphType, so graphType is still 0 here and the
    	// plot chart is always built, never the pie chart.
    	graph = getGraph();
    	graph.setPreferredSize(new Dimension(590, 350));
        
        // Data view 0 is the only view configured; the data model set below feeds it.
        ChartDataView dataView = ((JCChart)graph).getDataView(0);
        dataView.setFastUpdate(true);
        
        // Set up the x axis. The range of axis is dependent on the polling interval
        JCAxis xaxis = dataView.getXAxis();
        xaxis.removeAllAnnotations();

        // This placeholder annotation must stay first on the x axis, because setNumofPolls later
        // fetches annotation index 0 and overwrites its increment.
        JCAnno annoObj = createChartAnno(0, 10, 10, true);
        xaxis.addAnnotation(annoObj);
        ((JCChart)graph).getChartArea().getYAxis(0).setAnnotationRotation(0);
        ((JCChart)graph).getChartArea().getXAxis(0).setTitle(new JCAxisTitle("Elapsed Time 15 Min"));
        ((JCChart)graph).getChartArea().getYAxis(0).setTitle(new JCAxisTitle("Delta"));


		dataModel = new CZFWDefaultChartDataModel();
		
		graph.setDataModel(dataModel);
		panel.add(graph);
        getViewport().add(panel);      
    }

    public CZFWChart getGraph()
    {
        if(graphType == PIE)
        {
            return new CZFWPieChart(getGraphHeader(), getGraphFooter());
        }
        else
        {
            return new CZFWChart(0, getGraphHeader(), getGraphFooter());
        }
    }


    
    
	/*****************************************************************************
	 * updateDataModel
	 ******************************************************************************
	 * Here is where we update our data model and chart.
	 *****************************************************************************/
	public void updateDataModel()
	{
		// polls is reset on every update; createXYValues may raise it to the number of 15 minute
		// slots so the x axis covers every point.
		polls = 10;

		// Must run before setNumofPolls, since it can change polls and it fills the arrays and
		// labels handed to the data source.
		createXYValues();



		setPollingInterval(interval);
		setNumofPolls(polls);
		// the following line sets the data to draw...an xvalues-like and yvalues-like array
		// for each entry in the dataModel

		
		((JCDefaultDataSource)dataModel).setSeriesLabels(seriesLabel);
		((JCDefaultDataSource)dataModel).setData(xvalues, yvalues);

		return;
	}
	/*****************************************************************************
	 * END updateDataModel()
	 *****************************************************************************/

	/*****************************************************************************
	 * createXYValues
	 ******************************************************************************
	 * Here is where we get hashmap of time/value combinations send them double[][]
	 *****************************************************************************/
	protected void createXYValues()
	{
		Iterator iter;
		StatsAttrInfo statsInfo = null;
		PSHistoricalValuesData valuesData = null;
		HashMap hValuesData = null;
		// startTime and endTime must both be set before this runs; a null startTime fails on the
		// first compareTo.
		Date currTime = startTime;
		int arrayLen1 = 0;
		int arrayLen2 = 0;
		int i = 0;
		int j = 0;
		
		// The first pass only counts enabled attributes so the arrays are sized exactly; the
		// second pass must apply the same enabled test or index i runs past the arrays.
		iter = attributes.keySet().iterator(); 
		while (iter.hasNext())
		{
			statsInfo = (StatsAttrInfo)iter.next();
			if (statsInfo.getStatsEnabled().getCurrentValue()==1) 
				arrayLen1++;
		}

		// Counts slots from startTime to endTime inclusive in 15 minute steps, e.g. 10:00 to 11:00
		// gives 5 slots (10:00, 10:15, 10:30, 10:45, 11:00).
		while (currTime.compareTo(endTime) <= 0)
		{
			currTime = incrementTime(currTime);
			arrayLen2++;
		}
		
		if (arrayLen2 > polls)
			polls = arrayLen2;
		
		Long deltaValue;

		xvalues = new double[arrayLen1][arrayLen2];
		yvalues = new double[arrayLen1][arrayLen2];
		seriesLabel = new String[arrayLen1];
		

		iter = attributes.keySet().iterator(); 
		while (iter.hasNext())
		{
			deltaValue = new Long(0);
			// add a new value here
			statsInfo = (StatsAttrInfo)iter.next();
			if (statsInfo.getStatsEnabled().getCurrentValue()==1) 
			{

				seriesLabel[i] = statsInfo.getDisplayName();
				hValuesData = (HashMap)attributes.get(statsInfo);
				// now need to get values for each period
				currTime = startTime;
				while (currTime.compareTo(endTime) <= 0)
				{
					// Lookup is by exact Date key, so stored samples must sit on the same 15
					// minute boundaries walked from startTime or they are never found.
					valuesData = (PSHistoricalValuesData)hValuesData.get(currTime);
					
					// x value is simply the elapsed time * position
					xvalues[i][j] = elapsedTime * (j+1);
					// A slot with no sample keeps the array default of 0.0.
					if (valuesData != null)
					{
						// Utilization values are capped at 100 in the graph

						if (statsInfo.getDisplayName().indexOf("Utilization") >= 0)
						{
							if (valuesData.getValue() > 100)
								yvalues[i][j] = 100.0;
							else if (valuesData.getValue() >= 0)
								yvalues[i][j] = valuesData.getValue();
						}
						else
						{
							deltaValue = valuesData.getValue(); // get the delta value from the polling process

							// Negative deltas are dropped and the slot stays 0.0.
							if (deltaValue >= 0)  // only put positive values in the table
								yvalues[i][j] = deltaValue.doubleValue();
						}
					}
					currTime = incrementTime(currTime);
					j++;
				}
				// j restarts per series so every row covers the same time slots; i advances only
				// for enabled attributes, matching the first count.
				j=0;
				i++;
			}
				
		}

	}
	/*****************************************************************************
	 * END createXYValues()
	 *****************************************************************************/

	
	
	public void setNumofPolls(int polls)
	{
		// Set up the x axis. The range of axis is dependent on the polling interval
		// Apply NumSpacing means how frequenet the lable can be shown in both left and bottom data axes.
		// This frequency as accoridng to the number of the bar in the chart. Bydefatul even bar displays the lable
		// but in the case of the XAaxis thats not what we want. We want to display the lable specified in the TickSpacing
		
		((JComponent)((JCChart)graph).getLegend()).setVisible(false);
		((JCChart)graph).getChartArea().getXAxis(0).setNumSpacing(Double.parseDouble(Integer.toString(getPollingInterval())));
		// frequency of the Ticks (lines that goes into axis data display)
		((JCChart)graph).getChartArea().getXAxis(0).setTickSpacing(Double.parseDouble(Integer.toString(getPollingInterval())));
		((JCChart)graph).getChartArea().getXAxis(0).setMin(0.0);
		((JCChart)graph).getChartArea().getXAxis(0).setMax(Double.parseDouble(Integer.toString(getPollingInterval()*polls)));
		
		((JCAnno)((JCChart)graph).getChartArea().getXAxis(0).getAnnotationList().get(0)).setIncrementValue(Double.parseDouble(Integer.toString(getPollingInterval())));
		((JComponent)((JCChart)graph).getLegend()).setVisible(true);
		((JCChart)graph).update();
   		
   		
	}
	/****************************************************************************************
	 * <b>FUNCTION:</b>  getPollingInterval
	 ****************************************************************************************
	 * This function returns the current polling interval
	 ***************************************************************************************/

	public int getPollingInterval()
	{
		return interval;
	}

	public void setPollingInterval(int interval)
	{
		this.interval = interval;
	}		

	public void setAttributes(HashMap attrs)
	{
		this.attributes = attrs;
	}
	
	private JCAnno createChartAnno(int start, int increment, int innerExtent, boolean drawLabel)
	{
	    JCAnno anno = new JCAnno();
	    anno.setDrawLabels(drawLabel);
	    anno.setPrecision(0);
	    anno.setStartValue(start);
	    anno.setIncrementValue(increment);
	    anno.setInnerExtent(innerExtent);
	    anno.setOuterExtent(0);
	    anno.setLabelExtent(0);
	    return anno;
	}

	public CZFWDefaultChartDataModel getDataModel()
	{
	    return dataModel;
	}


    public int getGraphType()
    {
        return PLOT;
    }

    public String getGraphHeader()
    {
		return "";
    }

    public String getGraphFooter()
    {
        return "";
    }
    
    public void setStartTime(Date time)
    {
    	this.startTime = time;
    }
    public Date getStartTime()
    {
    	return startTime;
    }

    public void setEndTime(Date time)
    {
    	this.endTime = time;
    }
    public Date getEndTime()
    {
    	return endTime;
    }
    
    
    /*************************************************************************************************
     * incrementTime()
     *************************************************************************************************
     * Add time to a date
     ************************************************************************************************/
    private Date incrementTime(Date time)
    {
    	Calendar cal = new GregorianCalendar();
    	Date nextTime;
    	cal.setTime(time);
    	int currMin = cal.get(Calendar.MINUTE);
    	// Setting MINUTE past 59 is rolled into the hour by the lenient calendar, so 10:50 becomes
    	// 11:05. The step is fixed at 15 minutes, not interval.
    	cal.set(Calendar.MINUTE,currMin + 15);
    	nextTime = cal.getTime();
    	return nextTime;
    }


}

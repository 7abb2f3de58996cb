/*
 * Wraps one performance chart: it clones the attributes worth charting, builds a line or pie
 * chart, sets up an x axis in elapsed seconds, and feeds incoming data through a CZSPerfDataModel.
 * Before calling notify, the owning view pushes elapsed time, the poll count and the
 * first-response flag through the setters. notify then passes those to the data model, then the
 * data itself, then redraws dwell labels. The x axis is a window of polls times interval seconds
 * that moves forward one interval whenever elapsed time passes its end, and updateDataModel
 * restarts it at zero.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.common.graphs;

import com.klg.jclass.chart.ChartDataView;
import com.klg.jclass.chart.JCAnno;
import com.klg.jclass.chart.JCAxis;
import com.klg.jclass.chart.JCAxisTitle;
import com.klg.jclass.chart.JCChart;
import com.dorvovan.zms.cz.framework.attributes.CZFWDoubleTableCellAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.graphs.CZFWChart;
import com.dorvovan.zms.cz.framework.components.graphs.CZFWPieChart;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.perf.dialogs.common.graphs.data.CZSPerfDataModel;

import java.awt.Dimension;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JComponent;

public class CZSPerfGraphContainer implements CZFWNotifyListener
{
    protected Vector attributes;
    protected Hashtable applicability;

    protected Hashtable attrList;
    private CZSPerfDataModel dataModel;
    protected CZFWChart graph;
    private int graphType;
    /**
     * Graph type codes compared in getGraph(). getGraphType() returns PLOT here, so the default
     * chart is a line chart.
     */
    public static int PLOT = 0;
    public static int PIE = 1;
    protected int interval;
    protected int elapsedTime;
    /**
     * Number of polls shown across the x axis, which spans polls times interval seconds. It starts
     * at 10, the same value as the view's default field text.
     */
    protected int polls = 10;

    /**
     * Passed to the data model on every notify to say whether the current data is the first
     * response.
     */
    private boolean isFirstResponse;

    //--------------------------------------------------

    public CZSPerfGraphContainer(Vector attributes, int interval)
    {
        this.attributes = attributes;
        this.interval = interval;
        // The order matters: getGraph() reads graphType, so graphType must be set first. These
        // hooks run from the constructor, so an override runs before any subclass field
        // initializers.
        this.applicability = getApplicability();
        this.attrList = makeAttrList();
        this.graphType = getGraphType();
        this.graph = getGraph();
        // make sure all graphs have some shape
        ((JComponent)graph).setPreferredSize(new Dimension(590,350));

        // graph is cast to both JComponent and JCChart here and throughout this class, so the
        // chart object must be both.
        ChartDataView dataView =
        ((JCChart)graph).getDataView(0);
        dataView.setFastUpdate(true);

        JCAxis xaxis = dataView.getXAxis();
        xaxis.removeAllAnnotations();
        JCAnno annoObj;

        // The single x annotation starts at 0 and labels every interval seconds. Because all
        // earlier annotations were removed, it becomes index 0 of the annotation list, which
        // updateDataModel relies on.
        annoObj = createChartAnno(0, interval, interval, true);
        xaxis.addAnnotation(annoObj);

        ((JCChart)graph).getChartArea().getYAxis(0).setAnnotationRotation(0);

        ((JCChart)graph).getChartArea().getXAxis(0).setTitle(
        new JCAxisTitle("Elapsed Seconds"));
        ((JCChart)graph).getChartArea().getYAxis(0).setTitle(
        new JCAxisTitle("Delta"));


        // The data model is created last because it reads attrList, the legend title and the
        // interval set above.
        dataModel = getDataModel();
        graph.setDataModel(dataModel);
    }

    //--------------------------------------------------

    protected Hashtable getApplicability()
    {
        return null;
    }

    //--------------------------------------------------

    protected Hashtable makeAttrList()
    {
        // Skips the ifLastChange attribute and any attribute whose label contains Utilization.
        // Stores a clone of each kept attribute under its attribute name, so a later attribute
        // with the same name replaces an earlier one.
        Hashtable ht = new Hashtable();
        for (Iterator iter = attributes.iterator(); iter.hasNext(); )
        {
            CZFWTableCellAttribute attr = (CZFWTableCellAttribute) iter.next();

            String key = attr.getType().getAttrName();
            if (!attr.getType().getAttrName().equals("ifLastChange") &&
                attr.getLabel().indexOf("Utilization") < 0) {     
                if (attr instanceof CZFWDoubleTableCellAttribute)
                    ht.put(key, ((CZFWDoubleTableCellAttribute)attr).clone());
                else {
                    ht.put(key, attr.clone());
                }            	
            }
        }
        
        return ht;
    }

    //--------------------------------------------------

    public Hashtable getAttrList()
    {
        return attrList;
    }

    //--------------------------------------------------

    public int getPollingInterval()
    {
        return interval;
    }
    
    //--------------------------------------------------
    
    public void setAttributes(Vector attrs)
    {
    	// Takes effect only when updateDataModel() next rebuilds the attribute list from this
    	// vector.
    	attributes = attrs;
    }

    public void setPollingInterval(int interval)
    {
    	this.interval = interval;
    }
    
	public void setElapsedTime(int elapsed){
        elapsedTime = elapsed;
		JCAxis ax = ((JCChart)graph).getChartArea().getXAxis(0);

		// Moves the window one interval per call once elapsed time passes the axis end. For
		// example, interval 5 with axis 0..50 and elapsed 55 moves the axis to 5..55. A jump of
		// several intervals still moves it only one step.
		if(elapsedTime > ax.getMax()){
			ax.setMin(ax.getMin()+ getPollingInterval());
	    	ax.setMax(ax.getMax()+ getPollingInterval());
		}		
	}
	
	public void setIsFirstResponse(boolean isFirstResponse){
		this.isFirstResponse = isFirstResponse;
	}
	
	public boolean getIsFirstResponse(){
		return isFirstResponse;
	}
	
	public void setNumofPolls(int polls){
		// Rescales only when the count changes: labels and ticks every interval, and max = min +
		// interval × polls. For example, min 10, interval 5 and polls 20 give max 110. The
		// parseDouble-of-toString calls only convert the int to a double.
		if(this.polls != polls){
			this.polls = polls;
			((JCChart)graph).getChartArea().getXAxis(0).setNumSpacing(Double.parseDouble(Integer.toString(getPollingInterval())));
			((JCChart)graph).getChartArea().getXAxis(0).setTickSpacing(Double.parseDouble(Integer.toString(getPollingInterval())));
			((JCChart)graph).getChartArea().getXAxis(0).setMax(((JCChart)graph).getChartArea().getXAxis(0).getMin() + Double.parseDouble(Integer.toString(getPollingInterval()*polls)));		
			((JCChart)graph).update();
		}
	}

    //------------------------------------------------------------

    public void updateDataModel()
    {
    	((JComponent)((JCChart)this.graph).getLegend()).setVisible(false);
        // The legend stays hidden while this rebuild runs. Attributes are filtered again from the
        // current vector and elapsed time restarts at 0. The axis resets to 0..interval × polls,
        // with the label increment set to the new interval.
        dataModel.updateAttributes(makeAttrList());
        dataModel.updateInterval(getPollingInterval());
        dataModel.updateElapsedTime(0);
        ((JCChart)graph).getChartArea().getXAxis(0).setMin(0.0);
        ((JCChart)graph).getChartArea().getXAxis(0).setMax(Double.parseDouble(Integer.toString(getPollingInterval()*polls)));
        ((JCAnno)((JCChart)graph).getChartArea().getXAxis(0).getAnnotationList().get(0)).setIncrementValue(Double.parseDouble(Integer.toString(getPollingInterval())));
        ((JComponent)((JCChart)this.graph).getLegend()).setVisible(true);
    }
    
    //--------------------------------------------------

    public int getGraphType()
    {
        return PLOT;
    }

    //--------------------------------------------------


    public String getGraphHeader()
    {
        return "";
    }

    //--------------------------------------------------


    public String getGraphFooter()
    {
        return "";
    }

    //--------------------------------------------------

    public CZFWChart getGraph()
    {
        // Any graph type other than PIE yields a CZFWChart with the header and footer.
        if (graphType == PIE)
            return new CZFWPieChart(getGraphHeader(),
									getGraphFooter());
        else
            return new CZFWChart(
            0,
            getGraphHeader(),
            getGraphFooter());
    }

    //--------------------------------------------------

    public CZFWChart getGraphComponent()
    {
        return graph;
    }

    //--------------------------------------------------

    protected CZSPerfDataModel getDataModel()
    {
        return new CZSPerfDataModel(getAttrList(), getLegendTitle(),
            getPollingInterval());
    }

    //--------------------------------------------------

    protected String getLegendTitle()
    {
        return "";
    }

    public void notify(Object obj)
    {
    	CZFWLog.level3Trace("CZSPerfGraphContainer.notify()");
		// The first-response flag and elapsed time must reach the data model before the data
		// itself, which is passed in the notify call below.
		if(getIsFirstResponse())
			dataModel.gotFirstResponse(true);
		else
			dataModel.gotFirstResponse(false);
		dataModel.updateElapsedTime(elapsedTime);
        
        dataModel.notify(obj);
        //
        // The data point labels are drawn AFTER the data has been plotted.
        //
        getGraphComponent().createDwellLabels();
    }

    //--------------------------------------------------


    private JCAnno createChartAnno(int start,
                                   int increment,
                                   int innerExtent,
                                   boolean drawLabel)
    {
        // Labels use zero decimal places, start at start and step by increment.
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
}

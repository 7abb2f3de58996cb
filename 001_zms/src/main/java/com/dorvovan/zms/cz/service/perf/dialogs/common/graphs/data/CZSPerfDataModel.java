package com.dorvovan.zms.cz.service.perf.dialogs.common.graphs.data;

import com.klg.jclass.chart.data.BaseDataSource;
import com.klg.jclass.chart.data.JCDefaultDataSource;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.framework.attributes.CZFWDoubleTableCellAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.graphs.CZFWDefaultChartDataModel;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;

import java.util.Hashtable;
import java.util.Iterator;

/**
 * The CZSPerfDataModel class is a model that gets data used by the graphs.  It
 * reads the CZFWTableCellAttribute objects stored in a Hashtable and creates an
 * array of values to be used by a graph.
 * 
 */
public class CZSPerfDataModel extends CZFWDefaultChartDataModel implements CZFWNotifyListener {
  
  /**
   * Constructor.
   * 
   * @param attributes - a Hashtable containing one or more CZFWTableCellAttribute objects
   * @param legendTitle - the Legend title
   */
  public CZSPerfDataModel(Hashtable attributes, String legendTitle, int interval) {
    super(legendTitle);
    this.attributes = attributes;
    this.interval = interval;
    this.setSeriesLabels(createSeriesLabels());
    update(createXValues(), createYValues());
  }
  
  /**
   * Update the model's Hashtable of attributes and refresh its series labels.
   * 
   * @param attributes
   */
  public void updateAttributes(Hashtable attributes) {
    this.attributes = attributes;
    this.setSeriesLabels(createSeriesLabels());
  }
  
  public void updateInterval(int interval)
  {
      this.interval = interval;
  }
  
  
  public void updateElapsedTime(int elapsedTime)
  {
      this.elapsedTime = elapsedTime;
  }
  
  public void gotFirstResponse(boolean gotFirstResponse)
  {
      this.gotFirstResponse = gotFirstResponse;
  }
  
  /**
   * Builds the x (time) axis for every series. While gotFirstResponse is false and history exists,
   * each row grows by one column holding elapsedTime; otherwise every row restarts as a single
   * point. Example: rows of length 3 become length 4, with elapsedTime appended to each.
   */
  protected double[][] createXValues() {
    CZFWLog.level3Trace("CZSPerfDataModel.createXValues()");

    double[][] newData = null;
    
    // Only row 0's length is read, so all rows are assumed to share one length. The copy loop
    // indexes old rows by attribute position, so attributes must not have grown since the last
    // call.
    if (xvalues != null && !gotFirstResponse) {
      int oldlength = xvalues[0].length;
      newData = new double[attributes.size()][oldlength+1];
      for (int i = 0; i < attributes.size(); i++) {
        for (int j = 0; j < oldlength; j++) {
          newData[i][j]=xvalues[i][j];
        }      
          newData[i][oldlength] = (double) this.elapsedTime;
      }
      this.xvalues = newData;
    } else 
    {
        // Runs on the first call and whenever gotFirstResponse is true, which drops all earlier
        // points so the graph starts over.
        this.xvalues = new double[attributes.size()][1];
        for (int i = 0; i < attributes.size(); i++) {
          this.xvalues[i][0] = (double) this.elapsedTime;      
        }    
    }
    return this.xvalues;
  }
  
  /**
   * Get a two-dimensional array of y values for the graph's series.
   * 
   * @return double[][] -the array of y values
   */
  protected double[][] createYValues() {
    CZFWLog.level3Trace("CZSPerfDataModel.createYValues()");
    double[][] yValues = new double[attributes.size()][1];
    Iterator iter = attributes.values().iterator();
    int i = 0;
    boolean allZeroes = true;

    while (iter.hasNext()) {
      CZFWTableCellAttribute attr = (CZFWTableCellAttribute)iter.next();
          // Utilization series use the current long value capped at 100. Other series use the
          // delta value. Example: a utilization of 130 is plotted as 100.
          if (attr.getLabel().indexOf("Utilization") >= 0) {
      	//Utilization
            if (((Number)attr.getLongValue()).longValue() > 100){
            yValues[i][0] = 100;
            } else
            { 
            yValues[i][0] = ((Number)attr.getLongValue()).doubleValue();
            }
          } else {
            if(attr instanceof CZFWDoubleTableCellAttribute) {
  	      yValues[i][0] = ((Double)((CZFWDoubleTableCellAttribute)attr).getDeltaValue()).doubleValue();
            } else {
  	      yValues[i][0] = ((Number)attr.getDeltaValue()).doubleValue();
  	    }
        }
	// allZeroes is computed here but nothing reads it afterwards.
	if (yValues[i][0] !=0){
	    allZeroes = false;
	}
      i++;
    }

    
    return mergeYvalues(yValues);
  }

  /**
   * Create an array of String labels for this graph's series,
   * taken from the attributes' labels.
   * 
   * @return a String array
   */
  protected String[] createSeriesLabels() {
    CZFWLog.level3Trace("CZSPerfDataModel.createSeriesLabels()");
    String[] seriesLabel = new String[attributes.size()];
    Iterator iter = attributes.values().iterator();
    int i = 0;
    
    while(iter.hasNext()) {
      CZFWTableCellAttribute attr = (CZFWTableCellAttribute)iter.next();
      seriesLabel[i++] = attr.getLabel();
    }
    
    return seriesLabel;
  }
  
  public Hashtable getAttrList() {
    return attributes;
  }
  
  /**
   * Refresh the model's data and update the graph.
   * @param obj contains the newly polled data in a hashtable.
   */
  public void notify(Object obj) {
    CZFWLog.level3Trace("CZSPerfDataModel.notify()");
    update((Hashtable)obj);
    update(createXValues(), createYValues());
  }
  
  
  private Hashtable attributes;
  private int elapsedTime;
  private int interval;

  private static long testValue = 5; //for checking scaling, etc.
  private int count = 0;
  private boolean USE_TEST_CODE = false;
  private boolean gotFirstResponse = false;
  
  /**
   * Copies polled current values into the matching table attributes, keyed by attribute name.
   * Unknown names are ignored. Utilization attributes are only traced here, not updated. When
   * gotFirstResponse is true, the baseline is also reset so deltas restart from this sample.
   */
  private void update(Hashtable newAttrList) {
    Iterator iter = newAttrList.values().iterator();
    while (iter.hasNext()) {
      //got cur value back, get corresponding attribute and set new value
      ZAnyType attr = (ZAnyType)iter.next();
      CZFWTableCellAttribute tableAttr = 
        (CZFWTableCellAttribute)attributes.get(attr.getAttrName());     

      if (tableAttr != null) {  //Only update atributes we care about
        if (tableAttr.getLabel().indexOf("Utilization") >= 0) {
          CZFWLog.level3Trace("Utilization stat ..." + tableAttr.getLabel() + "--> Value = " + 
            tableAttr.getLongValue());
        } else {
          if(tableAttr instanceof CZFWDoubleTableCellAttribute) {
            ((CZFWDoubleTableCellAttribute)tableAttr).setValue(((Double)attr.getCurrentVal()));  
            //If This is the first response after a getStats then set the orig val
            if (gotFirstResponse)
            {
                ((CZFWDoubleTableCellAttribute)tableAttr).initializeValues(((Double)attr.getCurrentVal()));  
            }
          } else {
            // The cast assumes non-double attributes always receive a Long current value; any
            // other type throws ClassCastException.
            tableAttr.setValue(((Long)attr.getCurrentVal()));
            //If This is the first response after a getStats then set the orig val
            if (gotFirstResponse)
            {
                tableAttr.initializeValues(((Long)attr.getCurrentVal()));  
            }
          }
        } 
  
        if (USE_TEST_CODE) {
          if (count++ >= 10)	//Set to zero, 10 samples after graph starts.
            testValue = 0;
          else
            testValue += 5;
  
          tableAttr.setValue(new Long(testValue));
  	      CZFWLog.level3Trace("Updated ..." + attr.getAttrName() + "--> Value = " + 
  	      attr.getCurrentValueAsString());
        }
      }
    }
  }

  //for test
  private void generateTestData(Hashtable ht) {
    
    Iterator iter = ht.values().iterator();
    while(iter.hasNext()) {
      ZAnyType attr = (ZAnyType)iter.next();
      attr.setCurrentVal(new Long(testValue));
      System.out.println("Set Test Value:  " + attr.getAttrName() + "= " + attr.getCurrentValueAsString());
      testValue += 5;
    }
  }

  /**
   * Appends the new y column to each series' history, or starts fresh when there is no history or
   * gotFirstResponse is true. Example: an old length of 5 plus 1 new value gives rows of length 6.
   * Old rows are read by position, so the series count and order must be the same as in the
   * previous call.
   */
  private double[][] mergeYvalues(double[][] yval) {
      
    int oldLength = -1;
    
    if (this.yvalues != null && !gotFirstResponse) 
        oldLength = yvalues[0].length;
    else
        oldLength = 0;
    
    int newLength = oldLength + yval[0].length;

    double[][] newData = new double[attributes.size()][newLength];

    Iterator iter = this.attributes.values().iterator();
    int i = 0;
    int index = 0;
    while (iter.hasNext()) 
    {
      CZFWTableCellAttribute attr = (CZFWTableCellAttribute)iter.next();
      index = 0;
      if (oldLength > 0)
      {
        for (int j=0; j<oldLength; j++) 
        {
          newData[i][index] = this.yvalues[i][j];
          index++;
        }
      }
      
      for(int k=0; k<yval[0].length; k++)
      {
          newData[i][index] = yval[i][k];
          index++;
      }
      i++;
    }
    this.yvalues = newData;
    return yvalues;
  }

}

package com.dorvovan.zms.cz.service.perf.dialogs.common.graphs.data;

import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;

import java.util.Hashtable;
import java.util.Iterator;

/**
 * The CZSPerfPercentDataModel class is a model that gets data used by
 * the graphs.  It reads the CZFWTableCellAttribute objects stored in a
 * Hashtable and creates an array of values to be used by a graph.
 */

public class CZSPerfPercentDataModel extends CZSPerfDataModel
{

  /**
   * Constructor.
   * @param attributes - a Hashtable containing one or more CZFWTableCellAttribute
   * objects
   */
  public CZSPerfPercentDataModel(Hashtable attributes, String legendTitle, int interval)
  {
    super(attributes, legendTitle, interval); 
  }

  /**
   * Get a two-dimensional array of y values for the graph's series.
   * Returns the values computed by the superclass.
   * @return double[][] -the array of y values
   */
  protected double[][] createYValues()
  {
    CZFWLog.level2Trace("CZSPerfPercentDataModel.createYValues()");
    double[][] yvalues = null;
    yvalues = super.createYValues();
        return yvalues;
  }

  //Get the sum of all CZFWTableCellAttribute values in the Hashtable.
  //Each attribute represents one series for the graph.
  protected double getTotal()
  {
    double total = 0.0;
    Iterator iter = getAttrList().values().iterator();
    while (iter.hasNext())
    {
      CZFWTableCellAttribute attr = (CZFWTableCellAttribute)iter.next();
      total += ((Long)attr.getLongValue()).doubleValue();
    }
    CZFWLog.level3Trace("in CZSPerfPercentDataModel.getTotal(), total = " + total);
    return total;
  }

}

/*
 * Extends the statistics choice container so its data objects are PSIntervalData that carry the
 * dialog's current interval and the name of the attribute that lists valid intervals. The
 * four-argument constructor uses the default name "validIntervals", and the five-argument one lets
 * the caller supply another. createDataObject builds the data from the handle, the attribute table
 * and that name, then copies the interval from the parent dialog's config data model.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.common;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.ps.PsData.PSIntervalData;

import java.util.Hashtable;

/**
 * Defines what statistics the user may choose and how those statistics are
 * obtained and hierarchically organized.
 */

public abstract class CZSPerfIntervalChoiceContainer
                         extends CZSPerfChoiceContainer
{
   //--------------------------------------------------------------------------
   //  Private Fields
   //--------------------------------------------------------------------------

   private static final String defaultValidIntervalsAttrName = "validIntervals";

   /**
    * This field is still null while the superclass constructor runs initHierarchy, so a
    * getHierarchy override cannot rely on it.
    */
   private String validIntervalsAttrName;

   //--------------------------------------------------------------------------
   //  Constructor
   //--------------------------------------------------------------------------

   public CZSPerfIntervalChoiceContainer(CZSBasePerfDialog parent,
   											     BaseHandle handle,
                                         String resBundlePath,
                                         String resBundleName)
   {
      // Delegates with the default valid-intervals attribute name.
      this(parent,
      	    handle,
           resBundlePath,
           resBundleName,
           defaultValidIntervalsAttrName);
   }

   //--------------------------------------------------------------------------

   public CZSPerfIntervalChoiceContainer(CZSBasePerfDialog parent,
   											     BaseHandle handle,
                                         String resBundlePath,
                                         String resBundleName,
                                         String validIntervalsAttrName)
   {
      // The superclass sets the parent, handle and bundle fields and builds the hierarchy before
      // the name below is stored.
      super(parent, handle, resBundlePath, resBundleName);
      setValidIntervalsAttrName(validIntervalsAttrName);
   }

   //--------------------------------------------------------------------------
   //  createDataObject 
   //--------------------------------------------------------------------------
   //  Create a data object of the specific class that supports a particular
   //  type of report.  In this class the data object is a
   //  <code>PSIntervalData</code> object.
   //
   //  @param attrList This is a <code>Hashtable</code> with a list of
   //                  attributes that one wishes to include.
   //--------------------------------------------------------------------------

   public BaseData createDataObject(Hashtable attrList)
   {
      // The handle must be an EntityHandle, or the cast throws ClassCastException.
      PSIntervalData data =
         new PSIntervalData((EntityHandle) getHandle(), attrList,
                              getValidIntervalsAttrName());
      // The parent must be non-null and have a config data model. The interval is read at the
      // moment the data object is made.
      data.setInterval(parent.getConfigDataModel().getInterval());

      // Level-3 traces record the built object and the attribute name it was given.
      CZFWLog.level3Trace("CZSPerfIntervalChoiceContainer.createDataObject()"
                          + ", data = " + data);

      CZFWLog.level3Trace("getValidIntervalsAttrName() = "
                          + getValidIntervalsAttrName());
      return data;
   }

   //--------------------------------------------------------------------------
   //  setValidIntervalsAttrName
   //--------------------------------------------------------------------------
   protected void setValidIntervalsAttrName(String validIntervals)
   {
      this.validIntervalsAttrName = validIntervals;
   }

   //--------------------------------------------------------------------------
   //  getValidIntervalsAttrName
   //--------------------------------------------------------------------------
   protected String getValidIntervalsAttrName()
   {
      return validIntervalsAttrName;
   }
}

package com.dorvovan.zms.cz.service.perf.dialogs.common;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.types.ZDouble;
import com.dorvovan.zms.cz.framework.attributes.CZFWDoubleTableCellAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWCustomButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.perf.components.buttons.CZSPResetStartStopGetStatsCloseButtonSet;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.common.containers.CZSPerfPhysicalChoiceContainer;
import com.dorvovan.zms.cz.service.perf.event.CZSPerfServiceIntervalRequest;
import com.dorvovan.zms.cz.service.perf.utils.CZSPerfUtils;

import java.awt.event.ActionEvent;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;

/**
 * This dialog's interface provides tools for viewing statistics of various
 * kinds in tabular and/or plot form
 * <p>
 **/




public abstract class CZSPerfReportsDialog extends CZSBasePerfDialog
{
   /**
    * Constructor to create a CZSPerfReportsDialog associated with
    * the supplied frame.
    **/

   public CZSPerfReportsDialog(CZFWContext context, JFrame parent, 
                                       String resBundleName, int dialogType)
   {
       super(context, parent, resBundleName, dialogType);
   }

	//--------------------------------------------------------------------------

   public CZSPerfReportsDialog(CZFWContext context, JFrame parent, 
   										  String resBundlePath,
                                String resBundleName, int dialogType)
   {
       super(context, parent, resBundlePath, resBundleName, dialogType);
   }

   //--------------------------------------------------------------------------
   // Builds the report types this dialog supports: the current stats types
   // from the superclass (when supported) plus each supported non-polling
   // report type.
   //--------------------------------------------------------------------------

   protected CZFWHashtable getSupportedReportTypes()
   {
      CZFWHashtable result;

      // Current stats come from the superclass table; without them an empty table is started so
      // the other types can still be added.
      if (supportsCurrentStats())
      {
         result = super.getSupportedReportTypes();
      }
      else
      {
         result = new CZFWHashtable();
      }

      if (supportsIntervalStats())
      {
         // Each put uses the type string as its key, so a later put with the same key replaces an
         // earlier one.
         result.put(
                CZSBasePerfConstants.INTERVAL_REPORT_TYPE_STR,
                new CZSPerfReportType(getIntervalTreeContainers(), 
                                           CZSBasePerfConstants.INTERVAL_REPORT_TYPE_STR));
      }

      if (supportsTotalStats())
      {
         result.put(
                CZSBasePerfConstants.TOTAL_REPORT_TYPE_STR,
                new CZSPerfReportType(getTotalTreeContainers(), 
                                           CZSBasePerfConstants.TOTAL_REPORT_TYPE_STR));
      }

      if (supportsPreviousStats())
      {
         result.put(
                CZSBasePerfConstants.PREVIOUS_REPORT_TYPE_STR,
                new CZSPerfReportType(getPreviousTreeContainers(), 
                                           CZSBasePerfConstants.PREVIOUS_REPORT_TYPE_STR));
      }
      if (supportsCurrentDayStats())
      {
         result.put(
                CZSBasePerfConstants.CURRENT_DAY_REPORT_TYPE_STR,
                new CZSPerfReportType(getCurrentDayTreeContainers(), 
                                            CZSBasePerfConstants.CURRENT_DAY_REPORT_TYPE_STR));
      }
      if (supportsPreviousDayStats())
      {
         result.put(
                CZSBasePerfConstants.PREVIOUS_DAY_REPORT_TYPE_STR,
                new CZSPerfReportType(getPreviousDayTreeContainers(), 
                                           CZSBasePerfConstants.PREVIOUS_DAY_REPORT_TYPE_STR));
      }
      return result;
   }

   //--------------------------------------------------------------------------

   /**
    * Return true if the dialog supports current statistics monitoring
    **/

   public boolean supportsCurrentStats()
   {
      return true;
   }
	 
   //--------------------------------------------------------------------------

   /**
    * Return true if the dialog supports interval statistics monitoring
    **/

   public boolean supportsIntervalStats()
   {
      return false;
   }

   //--------------------------------------------------------------------------

   /**
    * Return true if the dialog supports total statistics monitoring
    **/

   public boolean supportsTotalStats()
   {
      return false;
   }

   //--------------------------------------------------------------------------

   /**
    * Return true if the dialog supports previous statistics monitoring
    **/

   public boolean supportsPreviousStats()
   {
      return false;
   }

	//------------------------------------------------------------------------
	//  supportsCurrentDayStats
	//------------------------------------------------------------------------
	public boolean supportsCurrentDayStats()
	{
		return false;
	}

	//------------------------------------------------------------------------
	//  supportsPreviousDayStats
	//------------------------------------------------------------------------
	public boolean supportsPreviousDayStats()
	{
		return false;
	}

   //--------------------------------------------------------------------------

   public boolean supportsNonPollingReportTypes()
   {
      // Total stats are left out here because they count as a polling type in
      // supportsPollingReportTypes().
      return supportsIntervalStats()
                         || supportsPreviousStats()
			                || supportsCurrentDayStats()
                         || supportsPreviousDayStats();
   }

   //--------------------------------------------------------------------------

   /**
    * Access the statistics containers used by the generate
    * of the interval report tree. Normally does not require some modification
    * if the interval report tree is similar to the physical report tree. But
    * these are general statistic containers and merely extend the
    * CZSPerfChoiceContainer class.
    **/

   protected Vector getIntervalTreeContainers()
   {
      // Subclasses that turn on interval stats must override this, since a null Vector reaches
      // CZSPerfReportType and its hierarchy.
      return null;
   }

   //--------------------------------------------------------------------------

   /**
    * Access the statistics containers used by the generate
    * of the total report tree. Normally does not require some modification
    * if the total report tree is similar to the physical report tree. But
    * these are general statistic containers and merely extend the
    * CZSPerfChoiceContainer class.
    **/

   protected Vector getTotalTreeContainers()
   {
      return null;
   }

   //--------------------------------------------------------------------------

   /**
    * Access the statistics containers used by the generate
    * of the previous (total) report tree. Normally does not require some
    * modification if the total report tree is similar to the physical report
    * tree. But these are general statistic containers and merely extend the
    * CZSPerfChoiceContainer class.
    **/

   protected Vector getPreviousTreeContainers()
   {
      return null;
   }

   //--------------------------------------------------------------------------

   /**
    * Access the statistics containers used by the generate
    * of the Current Day report tree. Normally does not require some
    * modification if the total report tree is similar to the physical report
    * tree. But these are general statistic containers and merely extend the
    * CZSPerfChoiceContainer class.
    **/

   protected Vector getCurrentDayTreeContainers()
   {
      return null;
   }

   //--------------------------------------------------------------------------

   /**
    * Access the statistics containers used by the generate
    * of the Last Day (Previous Day) report tree. Normally does not require some
    * modification if the total report tree is similar to the physical report
    * tree. But these are general statistic containers and merely extend the
    * CZSPerfChoiceContainer class.
    **/

   protected Vector getPreviousDayTreeContainers()
   {
      return null;
   }

   //--------------------------------------------------------------------------

   /**
    * This method can be called to make a Get Interval Stats server request.
    **/

   public void makeGetIntervalStatsRequest()
   {
      // The byte code must match the case in getServerRequest(); 101 builds an interval request.
      makeServerRequest(ZMSRequestTypes.PS_GET_INTERVAL_STATS, this);
   }

   //--------------------------------------------------------------------------

   /**
    * This method can be called to make a Get Total Stats server request.
    **/

   public void makeGetTotalStatsRequest()
   {
      makeServerRequest(ZMSRequestTypes.PS_GET_STATS, this);
   }

   //--------------------------------------------------------------------------

   protected CZSServiceRequest getServerRequest(byte requestType)
   {
       // v is never read.
       Vector                v = new Vector();
       CZSServiceRequest request = null;

       switch (requestType)
       {
           // Get interval stats
           case ZMSRequestTypes.PS_GET_INTERVAL_STATS:
               // The request carries the currently configured interval along with the selected
               // data objects.
               request = new CZSPerfServiceIntervalRequest(
                     getDataObjects(), configDataModel.getInterval());
               break;

           // Get total stats
           case ZMSRequestTypes.PS_GET_STATS:
               request = new CZSServiceRequest(getDataObjects());
               break;

           default:
				   // Any other code, such as current stats, is left to the superclass.
				   request = super.getServerRequest(requestType);
				   break;
       }

       CZFWLog.level3Trace("CZSPerfReportsDialog.getServerRequest --> request = "
                           + request);

       return request;
   }

   //--------------------------------------------------------------------------

   /**
    * Get the set of buttons used for this dialog
    **/

   protected CZFWCustomButtonSet getButtonSet()
   {
      if (supportsNonPollingReportTypes())
      {
         CZSPResetStartStopGetStatsCloseButtonSet btnSet =
                new CZSPResetStartStopGetStatsCloseButtonSet(this);
         // In a dialog with only non-polling types the Start, Stop and Reset buttons are removed,
         // so later setEnabled calls on them name absent buttons.
         if (!supportsPollingReportTypes())
         {
            btnSet.removeButton("CZFWStdBtn-Start");
            btnSet.removeButton("CZFWStdBtn-Stop");
            btnSet.removeButton("CZFWStdBtn-Reset");
         }
         return btnSet;
      }
      else
      {
         return super.getButtonSet();
      }
   }

   //--------------------------------------------------------------------------
   //  "actionPerformed"
   //--------------------------------------------------------------------------
   //  Action to perform when a button is pressed.
   //--------------------------------------------------------------------------

   public void actionPerformed(ActionEvent e)
   {
       // The cast assumes every event source is a JButton; another source throws
       // ClassCastException.
       JButton source = (JButton) e.getSource();
       String  str    = e.getActionCommand();

       // Handle buttons in the button panel
       if (str.compareTo("CZFWStdBtn-Start") == 0)
       {
           startWasChosen();
       }
       else if (str.compareTo("CZFWStdBtn-Stop") == 0)
       {
           stopWasChosen();
       }
       else if (str.compareTo("CZFWStdBtn-Help") == 0)
       {
           helpWasChosen();
       }
       else if (str.compareTo("CZFWStdBtn-Reset") == 0)
       {
           resetWasChosen();
       }
       else if (str.compareTo("CZFWStdBtn-Close") == 0)
       {
           closeWasChosen();
       }
       else if (str.compareTo("CZSPGetStatsBtn-GetStats") == 0)
       {
           getStatsWasChosen();
       }

   }

   //--------------------------------------------------------------------------
   //  "getStatsWasChosen"
   //--------------------------------------------------------------------------

   protected void getStatsWasChosen()
   {	
      CZFWLog.level2Trace("CZSBasePerfDialog - getStatsWasChosen()");
      state.getStats(this);
   }

   //--------------------------------------------------------------------------
   //  "supportsPollingReportTypes"
   //--------------------------------------------------------------------------

   protected boolean supportsPollingReportTypes()
   {
      // Total stats count as polling here, so they keep the Start, Stop and Reset buttons.
      return supportsCurrentStats() || supportsTotalStats();
   }
	
   //--------------------------------------------------------------------------
   //  "updateButtonPanel"
   //--------------------------------------------------------------------------

   public void updateButtonPanel(CZSBasePerfConfigDataModel configDataModel,
											 boolean disableAllButtons)
   {
      // Get Stats is touched only when that button exists, which is the case when a non-polling
      // type is supported.
      if (disableAllButtons)
      {
         // Set the Start/Stop/Reset buttons
         buttonSet.setEnabled("CZFWStdBtn-Start",   false);
         buttonSet.setEnabled("CZFWStdBtn-Stop",    false);
         buttonSet.setEnabled("CZFWStdBtn-Reset",   false);
         if (supportsNonPollingReportTypes())
         {
            buttonSet.setEnabled("CZSPGetStatsBtn-GetStats", false);
         }
      }
      else
      {
         String reportType = configDataModel.getReportType();
			if (CZSPerfUtils.isAPollingReportType(reportType))
			{
				// Set the Start/Stop buttons
				buttonSet.setEnabled("CZFWStdBtn-Start",   true);
				buttonSet.setEnabled("CZFWStdBtn-Stop",    false);
            if (supportsNonPollingReportTypes())
            {
               buttonSet.setEnabled("CZSPGetStatsBtn-GetStats", false);
            }
			}
         else
         {
            // Set the Start/Stop buttons
            buttonSet.setEnabled("CZFWStdBtn-Start",   false);
            buttonSet.setEnabled("CZFWStdBtn-Stop",    false);
            // This branch assumes the Get Stats button exists, which holds when the selected type
            // is non-polling.
            buttonSet.setEnabled("CZSPGetStatsBtn-GetStats", true);
         }
      }
   }

   //--------------------------------------------------------------------------
   //  addATMIfDataObjects
   //--------------------------------------------------------------------------

   protected void addATMIfDataObjects(Vector v)
   {
      CZSPerfPhysicalChoiceContainer ifContainer =
         new CZSPerfPhysicalChoiceContainer(this, createHandle(),
                                                 getResBundlePath(),
                                                 getResBundleName());

      CZFWHierarchy hierarchy = ifContainer.getContainerHierarchy();

      Vector attrs = new Vector();
      // The attribute names are the keys under which these choices enter the attribute list.
      attrs.add(new CZSPerfChoice(new CZFWDoubleTableCellAttribute(
                                            new ZDouble("ifHCOutOctets"), ""),
                                          ifContainer));

      attrs.add(new CZSPerfChoice(new CZFWDoubleTableCellAttribute(
                                            new ZDouble("ifHCInOctets"), ""),
                                          ifContainer));

      hierarchy.addChildren(ifContainer.getRoot(), attrs);
      
      // Every element of the hierarchy that is a CZSPerfChoice is included, whether or not it is
      // checked.
      Hashtable attrList = makeAttrList(hierarchy.getElements());

      if (attrList.size() > 0)
      {
         BaseData data = ifContainer.createDataObject(attrList);
         v.add(data);
      }
	}

   //--------------------------------------------------------------------------
   //  makeAttrList
   //--------------------------------------------------------------------------

   protected Hashtable makeAttrList(Enumeration enumer)
   {
		Hashtable ht = new Hashtable();

		while (enumer.hasMoreElements())
		{
			final Object element = enumer.nextElement();
			if (element instanceof CZSPerfChoice)
			{
				CZSPerfChoice choice = (CZSPerfChoice) element;
				addToAttrList(ht, choice);
			}
		}
		return ht;
   }

   //--------------------------------------------------------------------------
   //  addToAttrList
   //--------------------------------------------------------------------------

   protected void addToAttrList(Hashtable ht, CZSPerfChoice choice)
   {
      CZFWTableCellAttribute attribute = choice.getAttribute();
      // Keys are attribute names, so a duplicate name overwrites the earlier entry in both tables.
      ht.put(attribute.getType().getAttrName(),
             attribute.getType());
      // Recorded here so getAttribute() can find attributes that are not in the table view.
      ifAttributes.put(attribute.getType().getAttrName(),
                         attribute);
   }

	//--------------------------------------------------------------------------

   public CZFWTableCellAttribute getAttribute(String attrName)
   {
      CZFWTableCellAttribute attr = null;

      // Table view attributes take precedence over those recorded in ifAttributes under the same
      // name.
      Iterator iter = getTableView().getAttributes().iterator();

      while(iter.hasNext())
      {
         attr = (CZFWTableCellAttribute)iter.next();
         if (attr.getType().getAttrName().equals(attrName))
         {
				return attr;
			}
      }

      attr = (CZFWTableCellAttribute) ifAttributes.get(attrName);

      // Returns null when the name is known to neither source.
      return attr;
   }

   //--------------------------------------------------------------------------

   private Hashtable ifAttributes;

   {
      // An instance initializer, so the table exists before any constructor body runs.
      ifAttributes = new Hashtable();
   }
}

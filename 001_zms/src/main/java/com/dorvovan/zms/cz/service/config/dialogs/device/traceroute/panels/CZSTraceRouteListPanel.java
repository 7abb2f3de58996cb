package com.dorvovan.zms.cz.service.config.dialogs.device.traceroute.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.TraceRouteHandle;
import com.dorvovan.zms.cs.CsData.CSTraceRouteData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.utils.CZSModifyDelegate;

import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;

/**
 * List configuration panel for trace routes.
 */
public class CZSTraceRouteListPanel extends CZListConfigPanel
{

   // The name of the property file to use when getting display strings
   // specific to TraceRoutes.
   private static final String PANEL_NAME = "TraceRoute";

   private static final String TARGETADDR_KEY = "TargetAddress";

   private static final String ADMINSTATUS_KEY = "AdminStatus";

   /** Value for Enabled parameter: "Enabled" */
   private static final String ENABLED = "Enabled";

   /** Value for Disabled parameter: "Disabled" */
   private static final String DISABLED = "Disabled";

   public CZSTraceRouteListPanel(int op,

                           CZFWContext context,
                           CZFWPanelContainer container)
   {
      super(PANEL_NAME,
            "com.dorvovan.zms.cz.service.config.",
            "properties.traceRoute",
            op,
            "TraceRoute",
            context,
            container);
      // Trace routes have no separate view action in this list, so the View button is removed once
      // the base panel has been built.
      removeViewButton();
   }

   /**
    * Modifies the given row's displayed fields with new values from given
    * data.
    *
    * @param row  The selected row
    * @param data the new data for this row
    */
   protected void modifyRow(int row, BaseData data)
   {
      CSTraceRouteData TraceRouteData = (CSTraceRouteData)data;

      // Column 0 is the only column and holds the target address, matching addColumnsToTable and
      // createTableRowVector.
      setValueAt(row, 0,TraceRouteData.getTargetAddress()
                                  .getCurrentValueAsString());
   }

   /**
    * Create the cell values for each data element passed in.
    *
    * @param dataList Vector list of data elements
    * @return Vector of vectors, each representing a row
    */
   protected Vector createTableRowVector(Vector dataList)
   {
      Vector children = new Vector();

      for(int i=0;i<dataList.size();i++)
      {
         // Every element must be a CSTraceRouteData; each row holds one cell, the target address.
         CSTraceRouteData data = (CSTraceRouteData)dataList.elementAt(i);

         Vector child = new Vector();
         child.addElement(data.getTargetAddress().getCurrentValueAsString());
         children.addElement(child);
      }

      return children;
   }

   /**
    * Add the columns for the table.
    */
   protected void addColumnsToTable()
   {
      table.addColumn(getString(TARGETADDR_KEY), 0);
   }


   /**
    * Indicates whether or not the Bulk Modify option should be supported by
    * this list configuration panel.
    *
    * @return true
    */
   protected boolean isBulkModifySupported()
   {
      return true;
   }

   /**
    * Overrides the base class method to get the correct handle for the TraceRoutes
    * being configured.
    *
    * @return    The handle for all subElements.
    */
   protected BaseHandle getListRequestHandle()
   {
      // This assumes the first selection in the context is a device; any other handle type causes
      // a ClassCastException.
      DeviceHandle devHandle =
         (DeviceHandle)getContext().getSelection(0).getHandle();

      // The -1 index together with the device handle asks for every trace route on the device
      // rather than one entry.
      TraceRouteHandle pHandle =
         new TraceRouteHandle(devHandle.getGroupId().getCurrentValue(),
                            -1,
                            devHandle);

      return pHandle;
   }

   /**
    * Overrides the base class method to relabel the Modify button as the
    * trace route button and disable it initially.
    *
    * @return The button set which controls the Add, Modify, Delete, and Close
    *         buttons.
    */
   protected CZFWStandardButtonSet getButtonSet()
   {
      CZFWStandardButtonSet buttonSet = super.getButtonSet();

      JButton btn = buttonSet.getButton("CZFWStdBtn-Modify");

      if (btn != null)
      {
         btn.setText(getDisplayString("BtnTraceRoute"));
         // The button starts disabled and is left to the base class to enable once a row is
         // selected; the text key BtnTraceRoute must exist in the traceRoute properties.
         btn.setEnabled(false);
      }

      return buttonSet;
   }

   /**
    * Overrides the base class method to send modify requests.
    */
   protected void modifyWasChosen()
   {
      CZFWContext context = getSelectedRowContext();
      Vector traceRouteDataList = new Vector();

      for (int i=0; i<context.getItemCount(); i++)
      {
         CZFWBaseObject obj = context.getSelection(i);
         CSTraceRouteData traceRouteData = (CSTraceRouteData)obj.getData();
         // Only adminStatus and the keys not removed below are written back; the probe parameters
         // are dropped so the request leaves them unchanged on the device.
         Hashtable attrList = traceRouteData.makeDataAttrList();
         attrList.remove("dataSize");
         attrList.remove("initialTtl");
         attrList.remove("maxTtl");
         attrList.remove("port");
         attrList.remove("probesPerHop");
         attrList.remove("targetAddress");
         attrList.remove("timeOut");
         // The trimmed list is read back into the same data object before the status is forced
         // below, so the status change is not overwritten by this call.
         traceRouteData.extractFromAttrList(attrList, true);
         // The old value of 2 paired with a current value of 1 records a change from disabled to
         // enabled, so the entry counts as modified and the trace route is started again.
         traceRouteData.getAdminStatus().setOldValue(2);
         traceRouteData.setAdminStatus(1);
         traceRouteDataList.add(traceRouteData);
      }

      CZSModifyDelegate delegate = new CZSModifyDelegate();
      delegate.setRequestContainer(getContainer());
      // Overwrite is set so every selected row is sent even if its other values look unchanged.
      delegate.setOverwrite(true);
      delegate.modify(traceRouteDataList);
   }

   /**
    * Returns the type of factory that should be used to create the model, in
    * this case "TraceRoute".
    *
    * @return   The "TraceRoute" factory type
    */
   protected String getModelFactoryType()
   {
      return "TraceRoute";
   }

   /**
    * Returns the administrative status String based on the supplied status
    * integer.
    *
    * @param adminStatus   The administrative status int from which the String
    *                      status should be derived.
    * @return   The administrative status String.
    */
   protected String getAdminStatus(int adminStatus)
   {
      // Any value other than 1, including 0 or an unknown code, is shown as Disabled.
      if (adminStatus == 1)
         return ENABLED;
      else
         return DISABLED;
   }
}

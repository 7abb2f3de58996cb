package com.dorvovan.zms.cz.service.config.dialogs.device.traceroute.panels;

import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

/**
 * View and configuration panel for TraceRoutes.
 *
 */
public class CZSTraceRoutePanel extends CZConfigPanel
{
   /** The name of this panel */
   private static final String PANEL_NAME_KEY = "TraceRoute";

   /** Value for TargetAddress parameter: "TargetAddress" */
   private static final String TARGET_KEY = "TargetAddress";

   /** Value for Port parameter: "Port" */
   private static final String PORT_KEY = "Port";

   /** Value for DataSize parameter: "DataSize" */
   private static final String DATASIZE_KEY = "DataSize";

   /** Value for Timeout parameter: "TimeOut" */
   private static final String TIMEOUT_KEY = "TimeOut";

   /** Value for ProbesPerHop parameter: "ProbesPerHop" */
   private static final String PROBESPERHOP_KEY = "ProbesPerHop";

   /** Value for MaxTtl parameter: "MaxTtl" */
   private static final String MAXTTL_KEY = "MaxTtl";

   /** Value for InitialTtl parameter: "InitialTtl" */
   private static final String INITIALTTL_KEY = "InitialTtl";

   /** Value for Administrative Status parameter: "AdminStatus" */
   private static final String ADMINSTATNAME_KEY = "AdminStatus";

   /** Value for the error message when the IP address is not valid */
   private static final String INVALIDIPERROR = "InvalidIpError";

   /** Value for Enabled parameter: "Enabled" */
   private static final String ENABLED = "Enabled";

   /** Value for Disabled parameter: "Disabled" */
   private static final String DISABLED = "Disabled";

   public CZSTraceRoutePanel(Map applicability,
                         int op,
                         CZFWPanelContainer container)
   {
      super(PANEL_NAME_KEY,
            "properties.traceRoute",
            applicability,
            op,
            container);
   }


   /**
    * Adds attributes others than default dialog ones.
    */
   protected void addAttributes()
   {
      // Add Target Address Component
      CZFWIPTextField ipField = new CZFWIPTextField();

      CZFWIPAddressAttribute ipAttr =
         new CZFWIPAddressAttribute(new ZIPAddress("targetAddress"),
                                    ipField,
                                    getPanelName(),
                                    getDisplayString(TARGET_KEY),
                                    4);

      addAttribute(ipAttr);

      // Add Port Component
      CZFWNumericTextField ntf = new CZFWNumericTextField(7,6);
      CZFWTextAttribute textAttr =
         new CZFWTextAttribute(new ZLong("port"),
                               ntf,
                               getPanelName(),
                               getDisplayString(PORT_KEY));
      addAttribute(textAttr);

      // Add Data Size Component
      ntf = new CZFWNumericTextField(6,5);
      textAttr =
         new CZFWTextAttribute(new ZLong("dataSize"),
                               ntf,
                               getPanelName(),
                               getDisplayString(DATASIZE_KEY));
      addAttribute(textAttr);


      // Add Timeout Component
      ntf = new CZFWNumericTextField(3,2);
      textAttr =
         new CZFWTextAttribute(new ZLong("timeOut"),
                               ntf,
                               getPanelName(),
                               getDisplayString(TIMEOUT_KEY));
      addAttribute(textAttr);


      // Add Probes Per Hop Component
      ntf = new CZFWNumericTextField(3,2);
      textAttr =
         new CZFWTextAttribute(new ZLong("probesPerHop"),
                               ntf,
                               getPanelName(),
                               getDisplayString(PROBESPERHOP_KEY));
      addAttribute(textAttr);

      //Add Maximum TTL Component
      ntf = new CZFWNumericTextField(4,3);
      textAttr =
         new CZFWTextAttribute(new ZLong("maxTtl"),
                               ntf,
                               getPanelName(),
                               getDisplayString(MAXTTL_KEY));
     addAttribute(textAttr);

     //Add Initial TTL Component
     ntf = new CZFWNumericTextField(4,3);
     textAttr =
        new CZFWTextAttribute(new ZLong("initialTtl"),
                              ntf,
                              getPanelName(),
                              getDisplayString(INITIALTTL_KEY));
    addAttribute(textAttr);

      // Add Administrative Status Component
      Hashtable status = new Hashtable();
      // The combo keys 1 and 2 match the status codes used by the list panel, where 1 means
      // enabled and 2 disabled.
      status.put(new Integer(1), getString(ENABLED));
      status.put(new Integer(2),
                             getString(DISABLED));

      CZFWComboBox cbField = new CZFWComboBox(status);

      CZFWComboBoxAttribute cbAttr =
         new CZFWComboBoxAttribute(new ZInteger("adminStatus"),
                                   cbField,
                                   getPanelName(),
                                   getDisplayString(ADMINSTATNAME_KEY));
      addAttribute(cbAttr);


      // If we are adding the data, then we need to set the defaults for the
      // database in the data objects.
      if (getOp() == 1)
      {
         Hashtable defaultVal = new Hashtable();
         ZInteger adminstat = new ZInteger("adminStatus");
         adminstat.setCurrentValue(1);
         defaultVal.put("adminStatus", adminstat);
         // The default is fed in as if it were a server response so the attribute is filled the
         // same way as loaded data.
         processServerResponse(defaultVal, null);
      }


      // Called after all attributes are added so the panel is only completed once its full set of
      // fields exists.
      addingComplete();
   }

  /**
    * Validate the contents of the Target Address box
    *
    * @return true if all attributes, including the target address, are valid
    */
  public boolean validateAttrs()
  {
    boolean valid = super.validateAttrs();

    // Check for valid IP address
    CZFWBaseAttribute attr = getAttribute("targetAddress");
    // The octet check runs only when the base validation passed, so at most one invalid-IP error
    // is added.
    if (attr != null && valid)
    {
      CZFWIPTextField itf = (CZFWIPTextField)((CZFWIPAddressAttribute)attr).getEditableComponent();
      int counter = 0;
      for (int i=1; i<5; i++)
      {
        try
        {
          // Fields are indexed 1 to 4 for the four octets; an empty or non-numeric field throws
          // NumberFormatException and makes the address invalid.
          int val = Integer.parseInt(itf.getText(i).getText());
          if (val == 0)
            counter++;
        }
        catch (NumberFormatException e)
        {
          valid = false;
        }

        // A non-numeric field, or all four fields 0, makes the IP address invalid.
        if ((!valid) || counter == 4)
        {
          valid = false;
          addErrorToList(getString(INVALIDIPERROR));
          // Returns on the first bad octet so the error message is added only once.
          return valid;
        }
      }
    }
    return valid;
  }

}

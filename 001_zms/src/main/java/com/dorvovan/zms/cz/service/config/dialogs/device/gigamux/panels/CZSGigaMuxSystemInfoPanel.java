/*
 * Builds the GigaMux system information panel. addAttributes registers, in display order, text,
 * combo-box, IP-address, numeric and enumerated-value attributes bound to server fields such as
 * name, clock, NTP settings, location, versions and chassis details, all under this panel's name.
 * When a server reply arrives, processServerResponse first passes the reply's attribute list to
 * the inherited handler. For replies that are not PSData, it then stores the reply as the data
 * object and fills the name field itself. That name comes from the reply, or from the first
 * selected device in the container's context when the reply carries no name.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.gigamux.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxDeviceData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxSystemData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSIdentityConfigPanel;
import com.dorvovan.zms.ps.PsData.PSData;

import java.util.HashMap;
import java.util.Map;

public class CZSGigaMuxSystemInfoPanel extends CZSIdentityConfigPanel
{
   /**
    * Key passed to every superclass constructor below as this panel's name.
    */
   private static final String PANEL_NAME_KEY = "SysInfo";

   /**
    * The constructor
    * 
    * @param applicability The applicability map.
    * @param op Integer indicating the operation being performed on the panel.
    * @param container CZFWPanelContainer object.
    */
   public CZSGigaMuxSystemInfoPanel(
      Map applicability,
      int op,
      CZFWPanelContainer container)
   {
      super("properties.gigaMux", PANEL_NAME_KEY, applicability, op, container);
   }

   /**
    * Same as the three-argument form but also hands the dialog context to the superclass.
    */
   public CZSGigaMuxSystemInfoPanel(
      Map applicability,
      int op,
      CZFWPanelContainer container,
      CZFWContext context)
   {
      super(
         "properties.gigaMux",
         PANEL_NAME_KEY,
         applicability,
         op,
         container,
         context);

   }

   /**
    * Builds this panel as an auxiliary of another config panel; in this superclass overload the
    * panel key comes before the property bundle name, the reverse of the other two constructors.
    */
   public CZSGigaMuxSystemInfoPanel(CZAbstractObjectConfigPanel auxiliaryPanelTo)
   {
      super(PANEL_NAME_KEY, "properties.gigaMux", auxiliaryPanelTo);
   }

   /**
    * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel#addAttributes()
    */
   protected void addAttributes()
   {
      // The name attribute is the only one here marked for quick configuration, and
      // processServerResponse later sets its value through getAttribute("name"), so its ZString
      // key must stay "name".
      CZFWTextField nameTf = new CZFWTextField(10,35);
      CZFWTextAttribute ta = new CZFWTextAttribute(
         new ZString("name"),
         nameTf,
         getPanelName(),
         getString("SysName"));
      ta.setQuickConfig(true);
      addAttribute(ta);

      nameTf = new CZFWTextField(10,20);
       ta = new CZFWTextAttribute(
          new ZString("cpDate"),
          nameTf,
          getPanelName(),
          getString("Date"));
      addAttribute(ta);

      nameTf = new CZFWTextField(10,20);
       ta = new CZFWTextAttribute(
          new ZString("cpTime"),
          nameTf,
          getPanelName(),
          getString("Time"));
      addAttribute(ta);

      nameTf = new CZFWTextField(10,20);
      // The device date and time, like the boot PROM, MIB version, chassis type, serial number and
      // temperature entries below, pass a trailing argument of 2 that the cpDate, cpTime, NTP and
      // location entries omit.
      ta = new CZFWTextAttribute(
            new ZString("deviceDate"),
            nameTf,
            getPanelName(),
            getString("DeviceDate"), 2);
      addAttribute(ta);

      nameTf = new CZFWTextField(10,20);
      ta = new CZFWTextAttribute(
            new ZString("deviceTime"),
            nameTf,
            getPanelName(),
            getString("DeviceTime"), 2);
      addAttribute(ta);
      
      // Combo-box choices keyed by the integer stored in cpNtpState: 1 shows the Enable label and
      // 2 the Disable label.
      HashMap hmap = new HashMap();
      hmap.put(new Integer(1), getString("Enable"));
      hmap.put(new Integer(2), getString("Disable"));
      CZFWComboBox cb = new CZFWComboBox(hmap);
      CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(
            new ZInteger("cpNtpState"),
            cb,
            getPanelName(),
            getString("NtpState"));
      addAttribute(cba);
     
      
      CZFWIPTextField ipTf = new CZFWIPTextField();
      CZFWIPAddressAttribute ia = new CZFWIPAddressAttribute(new ZIPAddress("cpNtpTimeserver"),
        ipTf,
        getPanelName(),
        getString("NtpServer"));
      addAttribute(ia);
      
      // The update interval is edited in a numeric field but is still bound as a ZString through a
      // text attribute.
      CZFWNumericTextField numTf = new CZFWNumericTextField(3,5);
      ta = new CZFWTextAttribute(new ZString("cpNtpUpdateInterval"),
        numTf,
        getPanelName(),
        getString("NtpUpdateInterval"));
      addAttribute(ta);
      
      
      CZFWTextField locTf = new CZFWTextField(10,35);
      ta = new CZFWTextAttribute(
         new ZString("sysLocation"),
         locTf,
         getPanelName(),
         getString("Location"));
      addAttribute(ta);

      CZFWTextField bootPromVerTf = new CZFWTextField(10, 35);
      ta = new CZFWTextAttribute(
            new ZString("cpBootPromVer"),
            bootPromVerTf,
            getPanelName(),
            getString("BootPromVer"),
            2);
      addAttribute(ta);
      
      CZFWTextField mibVersionTf = new CZFWTextField(10, 35);
      ta = new CZFWTextAttribute(
            new ZString("cpMIBVersion"),
            mibVersionTf,
            getPanelName(),
            getString("MIBVersion"),
            2);
      addAttribute(ta);

      
      // A fresh map, so the NTP choices above are not reused; each value from 0 to 6 in
      // mfgChassisType has its own localized label.
      hmap = new HashMap();
      hmap.put(new Integer(0), getString("Invalid"));
      hmap.put(new Integer(1), getString("WavStation1"));
      hmap.put(new Integer(2), getString("GM3234"));
      hmap.put(new Integer(3), getString("GM3217"));
      hmap.put(new Integer(4), getString("GM1602"));
      hmap.put(new Integer(5), getString("GM1608"));
      hmap.put(new Integer(6), getString("GMX128"));  
 
      CZFWEnumValueTextField gmTypeField = new CZFWEnumValueTextField(hmap);
      CZFWEnumValueTextAttribute gmTypeAttr = new CZFWEnumValueTextAttribute(
            new ZInteger("mfgChassisType"),
            gmTypeField,
            getPanelName(),
            getString("ChassisType"),
            2);
      addAttribute(gmTypeAttr);

      CZFWTextField mfgSerialNumTf = new CZFWTextField(15,30);
      ta = new CZFWTextAttribute(
            new ZString("mfgSerialNumber"),
            mfgSerialNumTf,
            getPanelName(),
            getString("ChassisSerialNumber"),
            2);
      addAttribute(ta);
      
      CZFWTextField chassisTempTf = new CZFWTextField(15,30);
      ta = new CZFWTextAttribute(
            new ZString("sysExhaustTemperature"),
            chassisTempTf,
            getPanelName(),
            getString("ChassisTemperature"),
            2);
      addAttribute(ta);
      
}

   /**
    * Process the response from the server
    * 
    * @param requestData The BaseData object which is completed with results
    *        data.
    */
   public void processServerResponse(BaseData requestData)
   {
      // The inherited handler runs first for every reply, PSData ones included, so generic
      // attributes are filled before the name is set below.
      processServerResponse(requestData.makeAttrList(), requestData.getHandle().getTypeAsString());
      // Any reply that is not PSData must be a CSGigaMuxSystemData, since the casts below throw
      // ClassCastException otherwise.
      if (!(requestData instanceof PSData))
      {
         setDataObject(requestData);
         String devName = null;
         // With no name in the reply, the name is read from the data of selection 0 in the
         // container's context, which must be a CSGigaMuxDeviceData.
         if (((CSGigaMuxSystemData) requestData).getName() == null)
         {
            devName = ((CSGigaMuxDeviceData)getContainer().getContext().getSelection(0).getData()).getAttrValue("name");
         }
         else
         {
            devName = ((CSGigaMuxSystemData)requestData).getName().getCurrentValue();
         }
         // Done last so this name replaces whatever value the inherited handler put in the name
         // field.
         getAttribute("name").setTypeValue(devName);
      }
   }
}

/*
 * Configures the DHCP client settings of an IP logical interface as a peer panel of that
 * interface. A static applicability table is built once from a fully populated data object and
 * handed to the base constructor. addAttributes lays out the fields and keeps the vendor client id
 * field, so validateAttrs can check its length after the base checks. createHandle derives the
 * DHCP client handle from the peer IP logical handle and caches it for later calls.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.IpDhcpClientIfHandle;
import com.dorvovan.zms.common.handles.IpLogicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSIpDhcpClientIfData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZPeerConfigPanel;

import java.util.Hashtable;

public class CZSIpDhcpClientIfPanel extends CZPeerConfigPanel

{
   // statics
   private static final String PANEL_NAME_KEY = "DhcpClientIf";

   // class members
   private static Hashtable APPLICABILITY;
   /**
    * Null until the first createHandle call, then returned unchanged on every later call.
    */
   private IpDhcpClientIfHandle handle;
   

   /**
    * Set in addAttributes and read by validateAttrs, so validation depends on the attributes
    * having been added first.
    */
   private CZFWTextField vendorClIdtf;
   
   public CZSIpDhcpClientIfPanel(int op, CZFWPanelContainer container)
   {
      super(PANEL_NAME_KEY, "properties.dhcpClientInterface", getApplicability(), op, container);
   }

   /**
   * Do data validation for Vendor_Client_Id.
   */
   public boolean validateAttrs()
   {
      // Base validation runs first and its result is kept. The length check below can only turn
      // the result to false, never back to true.
      boolean valid = super.validateAttrs();
  
      int vclen = vendorClIdtf.getText().length();
      // An empty vendor client id is accepted, but one to three characters are rejected. For
      // example, "abc" has length 3, so the error is listed and false is returned, while "abcd"
      // passes.
      if (vclen != 0 && vclen < 4)
      {
         valid = false;
         addErrorToList(getString("Vendor_Client_Id_Length_Error"));
      }

      return valid;
   }

   /**
    * This creates the handle used to add the data to the system.
    */
   protected BaseHandle createHandle()
   {
      if (handle == null)
      {
         // The peer handle is cast to IpLogicalHandle, so it must be one. Its group id and logical
         // id, together with the handle itself, seed the new DHCP client handle.
         IpLogicalHandle logicalHandle = (IpLogicalHandle) getPeerHandle();

         handle = new IpDhcpClientIfHandle(
            logicalHandle.getGroupId().getCurrentValue(),
            logicalHandle.getLogicalId().getCurrentValue(),
            logicalHandle);
      }

      return handle;
   }

   /**
    * This is used in testing to allow the model factory to know
    * the subclass of CSData to instantiate.
    */
   protected BaseData createTestData()
   {
      return new CSIpDhcpClientIfData();
   }

   /**
    * This adds the attributes to the panel.
    */
   protected void addAttributes()
   {
      CZFWNumericTextField ntf = new CZFWNumericTextField(15);
      CZFWTextAttribute tfa = new CZFWTextAttribute(new ZInteger("ifIndex"), ntf, 
         getPanelName(), getString("IfIndex"), 1);
      addAttribute(tfa);

      CZFWTextField tf = new CZFWTextField(15);
      tfa = new CZFWTextAttribute(new ZString("serverName"), tf, 
         getPanelName(), getString("ServerName"), 2);
      addAttribute(tfa);
	  
      tf = new CZFWTextField(15);
      tfa = new CZFWTextAttribute(new ZString("hostname"), tf, 
         getPanelName(), getString("HostName"), 2);
      addAttribute(tfa);
	  
      tf = new CZFWTextField(15);
      tfa = new CZFWTextAttribute(new ZString("domainName"), tf, 
         getPanelName(), getString("DomainName"), 2);
      addAttribute(tfa);
	  
      ntf = new CZFWNumericTextField(15);
      tfa = new CZFWTextAttribute(new ZLong("renew"), ntf, 
         getPanelName(), getString("Renew"), 2);
      addAttribute(tfa);
	  
      ntf = new CZFWNumericTextField(15);
      tfa = new CZFWTextAttribute(new ZLong("rebind"), ntf, 
         getPanelName(), getString("Rebind"), 2);
      addAttribute(tfa);
	  
      tf = new CZFWTextField(15);
      tfa = new CZFWTextAttribute(new ZString("bootFile"), tf, 
         getPanelName(), getString("BootFile"), 2);
      addAttribute(tfa);
	  
      CZFWIPTextField ipTf = new CZFWIPTextField();
      CZFWIPAddressAttribute ipTfa = new CZFWIPAddressAttribute(new ZString("tftp"), ipTf, 
         getPanelName(), getString("Tftp"), 2);
      addAttribute(ipTfa);
	  
      tf = new CZFWTextField(15);
      tfa = new CZFWTextAttribute(new ZString("vendorClassId"), tf,
         getPanelName(), getString("VendorClassId"), 2);
      addAttribute(tfa);
	  
      vendorClIdtf = new CZFWTextField(15);
      tfa = new CZFWTextAttribute(new ZString("vendorClientId"), vendorClIdtf,
         getPanelName(), getString("VendorClientId"));
      addAttribute(tfa);

      // Maps integer interface state codes to localized labels for the state combo box. Codes 1, 4
      // and 5 are offered in every mode.
      Hashtable ht = new Hashtable();

      ht.put(new Integer(1), getString("Init"));
      ht.put(new Integer(4), getString("Verify"));
      ht.put(new Integer(5), getString("Release"));

      // the remaining states are only offered when neither adding nor modifying
      if (!this.isAdd() && !this.isMod())
      {
         ht.put(new Integer(2), getString("Reboot"));
         ht.put(new Integer(3), getString("Bound"));
         ht.put(new Integer(6), getString("Invalid"));
         ht.put(new Integer(7), getString("Bind"));
      }
      CZFWComboBox cb = new CZFWComboBox(ht);
      CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("ifState"), cb,
         getPanelName(), getString("IfState"));
      addAttribute(cba);

      addingComplete();
   }

   /**
    * Returns a Hashtable with the applicability attributes for
    * the panel.
    */
   private static Hashtable getApplicability()
   {
      // Built lazily on first use because it is needed inside the constructor's super call, where
      // only static members can be reached. Every later panel then shares the same table.
      if (APPLICABILITY == null)
      {
         CSIpDhcpClientIfData d = new CSIpDhcpClientIfData();
         // All attributes are created before makeAttrList is called, so the list is built from a
         // data object with every attribute present.
         d.createAllAttributes();
         APPLICABILITY = d.makeAttrList();
      }
      return APPLICABILITY;
   }
}

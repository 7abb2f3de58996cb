/*
 * Edits the DNS resolver settings of an IP routing domain as a peer panel: a combo box for the
 * query order, a text field for the domain name and three IP fields for the name servers.
 * setPeerHandle captures the routing domain handle that the container created. createHandle then
 * lazily derives the group id, the routing domain id and the owning device from that handle to
 * build the resolver handle. The applicability table is built once per class from a fully
 * populated data object and shared by every instance.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.rd.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.IpDnsResolverConfigHandle;
import com.dorvovan.zms.common.handles.IpRoutingDomainHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSIpDnsResolverConfigData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.service.config.components.ip.CZSIpDNSResolverQueryOrder;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZPeerConfigPanel;

import java.util.Hashtable;

/**
 * This panel will handle the DNS resolver configuration associated with the 
 * current IP routing domain.
 */
public class CZSDnsResolverConfigPanel extends CZPeerConfigPanel {

   // Static Variables - Keys to props and strings
   private static final String PANEL_NAME_KEY  = "DNS_Resolver";   
   /**
    * Label keys for each field, resolved through getDisplayString in addAttributes.
    */
   private static final String QUERY_ORDER_KEY = "Query_Order";
   private static final String DOMAIN_NAME_KEY = "Domain_Name";
   private static final String FIRST_NS_KEY    = "First_Name_Server";
   private static final String SECOND_NS_KEY   = "Second_Name_Server";
   private static final String THIRD_NS_KEY    = "Third_Name_Server";
   
   // Class Variables
   private static Hashtable APPLICABILITY = null;

   // Instance Variables
   private IpDnsResolverConfigHandle handle = null;
   
   
   /**
    * getApplicability is static, so it can run before super; the first construction builds the
    * shared table and later constructions reuse it.
    */
   public CZSDnsResolverConfigPanel(int opType, CZConfigPanelContainer dialogContainer) {
      super(PANEL_NAME_KEY, "properties.ipRD", getApplicability(), opType, dialogContainer);
   }


	protected void setPeerHandle() {
		// Only the first call stores the container's created handle; later calls keep the stored
		// one even if the container's handle changes.
		if (peerHandle == null) {
			peerHandle = ((CZConfigPanelContainer) this.getContainer()).getCreatedHandle();
		}
	}
   

	// create a handle for this ip dns resolver config.
	protected BaseHandle createHandle() {
		// The handle is built on the first call and cached, so it reflects the peer handle as it
		// was at that moment. The peer must be an IpRoutingDomainHandle whose parent is a
		// DeviceHandle, or the casts throw ClassCastException.
		if (handle == null) {
			IpRoutingDomainHandle rdHandle = (IpRoutingDomainHandle) getPeerHandle();

			handle = new IpDnsResolverConfigHandle(rdHandle.getGroupId().getCurrentValue(),
          rdHandle.getIpRoutingDomainId().getCurrentValue(), (DeviceHandle) rdHandle.getParentHandle());
		}
		return handle;
	}


	/**
	 * Fills all five fields the panel shows with fixed values, so the framework gets a complete
	 * data object of the right type.
	 */
	protected BaseData createTestData() {
		CSIpDnsResolverConfigData d = new CSIpDnsResolverConfigData();

      d.setDomainName("My Domain");
      d.setFirstNameServer("11.11.11.11");
      d.setSecondNameServer("22.22.22.22");
      d.setThirdNameServer("33.33.33.33");
      d.setQueryOrder(1);
      
      return d;
	}

	/**
	 * Add attributes to the configuration panel
	 */
	protected void addAttributes() {

      // query order
      CZFWComboBox cb = new CZSIpDNSResolverQueryOrder();
      // Each attribute ties a typed value named after a data field (queryOrder, domainName, and
      // the three name servers) to its widget, this panel's name and a localized label.
      CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("queryOrder"), cb,
            getPanelName(), getDisplayString(QUERY_ORDER_KEY));
      addAttribute(cba);
      
      // domain name
      CZFWTextField tf = new CZFWTextField(15, 255);
      CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("domainName"), tf,
            getPanelName(), getDisplayString(DOMAIN_NAME_KEY));
      addAttribute(ta);
		
      // first name server
      CZFWIPTextField iptf = new CZFWIPTextField();
      CZFWIPAddressAttribute ipta = new CZFWIPAddressAttribute(new ZIPAddress("firstNameServer"),
            iptf, getPanelName(), getDisplayString(FIRST_NS_KEY));
      addAttribute(ipta);

      // second name server
      iptf = new CZFWIPTextField();
      ipta = new CZFWIPAddressAttribute(new ZIPAddress("secondNameServer"),
            iptf, getPanelName(), getDisplayString(SECOND_NS_KEY));
      addAttribute(ipta);

      // third name server
      iptf = new CZFWIPTextField();
      ipta = new CZFWIPAddressAttribute(new ZIPAddress("thirdNameServer"),
            iptf, getPanelName(), getDisplayString(THIRD_NS_KEY));
      addAttribute(ipta);
		
		// let the super know we are complete with adding the attributes
		addingComplete();
	}

   private static Hashtable getApplicability() {
      // Lazy initialisation: createAllAttributes runs before makeAttrList so the list covers every
      // attribute, and later calls return the same Hashtable.
      if (APPLICABILITY == null) {
         CSIpDnsResolverConfigData d = new CSIpDnsResolverConfigData();
         d.createAllAttributes();
         APPLICABILITY = d.makeAttrList();
      }

      return APPLICABILITY;
   }

}

package com.dorvovan.zms.cz.service.config.dialogs.ip.rd.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.IpConfigHandle;
import com.dorvovan.zms.common.handles.IpRoutingDomainHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSIpConfigData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.service.config.components.ip.CZSIpForwarding;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZPeerConfigPanel;

import java.util.Hashtable;

/**
 *	This panel will handle the global IP configuration associated with the 
 * current IP routing domain.
 */
public class CZSIpConfigPanel extends CZPeerConfigPanel {

	// Static Variables - Keys to props and strings
   private static final String PANEL_NAME_KEY = "IP_Config";
   /**
    * Display string keys looked up in the routing domain properties.
    */
   private static final String FORWARDING_KEY = "Forwarding";
   private static final String DEF_TTL_KEY    = "Default_TTL";

	// Class Variables
   private static Hashtable APPLICABILITY = null;

	// Instance Variables
   private IpConfigHandle handle = null;   

	public CZSIpConfigPanel(int opType, CZConfigPanelContainer dialogContainer) {
      super(PANEL_NAME_KEY, "properties.ipRD", getApplicability(), opType, dialogContainer);
	}

	protected void setPeerHandle() {
		if (peerHandle == null) {
			peerHandle = ((CZConfigPanelContainer) this.getContainer()).getCreatedHandle();
		}
	}   

	// create a handle for the ip config
	protected BaseHandle createHandle() {
		if (handle == null) {
			// This local variable hides the inherited peerHandle field; both refer to the same
			// peer after setPeerHandle.
			IpRoutingDomainHandle peerHandle = (IpRoutingDomainHandle) getPeerHandle();

			// As in the sibling panels, the group comes from the routing domain handle.
			handle = new IpConfigHandle(peerHandle.getGroupId().getCurrentValue(),
                                       peerHandle.getIpRoutingDomainId().getCurrentValue(),
                                       (DeviceHandle) peerHandle.getParentHandle());
		}
		return handle;
	}


	protected BaseData createTestData() {
		CSIpConfigData d = new CSIpConfigData();

		// Fixed sample values; the TTL of 10 fits the three digit limit of the TTL field below.
		d.setDefaultTtl(10);
      d.setForwarding(1);

      return d;
	}

	/**
	 * Add attributes to the panel
	 */
	protected void addAttributes() {
   
      // forwarding mode
      CZFWComboBox cb = new CZSIpForwarding();
      CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("forwarding"),
            cb, getPanelName(), getDisplayString(FORWARDING_KEY));
      addAttribute(cba);
		
		// Default ttl
      CZFWTextField tf = new CZFWNumericTextField(3, 3);
		CZFWTextAttribute ta = new CZFWTextAttribute(new ZInteger("defaultTtl"), tf,
				getPanelName(), getDisplayString(DEF_TTL_KEY));
		addAttribute(ta);
		
		// let the super know we are complete with adding the attributes
		addingComplete();
	}

   /**
    * Lazily built once and shared across instances through the static field.
    */
   private static Hashtable getApplicability() {
      if (APPLICABILITY == null) {
         CSIpConfigData d = new CSIpConfigData();
         d.createAllAttributes();
         APPLICABILITY = d.makeAttrList();
      }
      return APPLICABILITY;
   }   
}

/*
 * Edits the address, authentication type and authentication key of a single RIP 2 entry. The
 * applicability map comes from the caller at construction, and applyPlatformFilter hands the
 * incoming list back unchanged.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.rd.panels;

import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.IpRoutingDomainHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSIpRip2ConfigData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.components.ip.CZSIpAuthType;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

/**
 *	This panel handles the address and authentication settings of a RIP 2 entry.
 */
public class CZSRip2Panel extends CZConfigPanel {

	// Static Variables - Keys to props and strings
   private static final String PANEL_NAME_KEY = "RIP_2";
   private static final String ADDR_KEY = "Address";
   private static final String AUTH_TYPE_KEY = "Authentication_Type";
   private static final String AUTH_KEY_KEY = "Authentication_Key";

	// Class Variables
   private static Hashtable APPLICABILITY = null;

	// Instance Variables
   private IpRoutingDomainHandle rdHandle = null;
   
   
   /**
    * Uses the same properties.ipRip2 prefix as the RIP 2 config panel, but its own panel name key,
    * RIP_2, rather than Config.
    */
   public CZSRip2Panel(Map attrApp, int opType, CZFWPanelContainer container) {
      super(PANEL_NAME_KEY, "properties.ipRip2", attrApp, opType, container);
   }
   

	/**
	 * Add attributes to the configuration panel
	 */
	protected void addAttributes() {
   
      // address
      CZFWIPTextField iptf = new CZFWIPTextField();
      // Only the address attribute passes the extra argument 1.
      CZFWIPAddressAttribute ipta = new CZFWIPAddressAttribute(new ZIPAddress("address"), iptf,
            getPanelName(), getDisplayString(ADDR_KEY), 1);
      addAttribute(ipta);
      
      // authentication type
      CZFWComboBox cb = new CZSIpAuthType();
      // authType holds an integer code. The list panel's getAuthType shows 1 as No_Authentication,
      // 3 as MD5 and every other value as Simple_Password.
      CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("authType"),
            cb, getPanelName(), getDisplayString(AUTH_TYPE_KEY));
      addAttribute(cba);

      // authentication key
      CZFWTextField tf = new CZFWTextField(15, 15);
      // The key is held as a ZString, matching how the list panel shows it through
      // getCurrentValueAsString.
      CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("authKey"), tf,
            getPanelName(), getDisplayString(AUTH_KEY_KEY));
      addAttribute(ta);

      // let the super know we are complete with adding the attributes
		addingComplete();
	}

   private static Hashtable getApplicability() {
      if (APPLICABILITY == null) {
         CSIpRip2ConfigData d = new CSIpRip2ConfigData();
         d.createAllAttributes();
         APPLICABILITY = d.makeAttrList();
      }

      return APPLICABILITY;
   }

	/**
	 * peerHandle is ignored and the list is returned as given, so no attribute is filtered out.
	 */
	protected Hashtable applyPlatformFilter(Hashtable attrHtList, EntityHandle peerHandle) {
		// Don't need to apply any filtering to the original list of applicability
		return attrHtList;
   }   
}

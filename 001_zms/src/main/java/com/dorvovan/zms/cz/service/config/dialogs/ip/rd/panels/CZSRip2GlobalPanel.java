/*
 * Edits the global RIP 2 settings of an IP routing domain. Admin state is shown as a
 * disabled/enabled radio group, and update time, route changes and queries as long numeric fields.
 * Like the other peer panels, it captures the routing domain handle the container created. From
 * that handle it lazily builds an IpRip2GlobalHandle using the group id and routing domain id.
 * Applicability comes from a shared, once-built table, and applyPlatformFilter leaves that table
 * unfiltered.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.rd.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.IpRip2GlobalHandle;
import com.dorvovan.zms.common.handles.IpRoutingDomainHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cs.CsData.CSIpRip2GlobalData;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWLongNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.service.config.components.CZFWDisabledEnabledRBGroup;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZPeerConfigPanel;

import java.util.Hashtable;

/**
 *	This panel handles the global RIP 2 configuration of the current IP routing domain.
 */
public class CZSRip2GlobalPanel extends CZPeerConfigPanel {

	// Static Variables - Keys to props and strings
   private static final String PANEL_NAME_KEY = "RIP_2_Global";
   private static final String ADMIN_STATE_KEY = "Admin_State";
   private static final String UPDATE_TIME_KEY = "Update_Time";
   private static final String ROUTE_CHANGES_KEY = "Route_Changes";
   private static final String QUERIES_KEY = "Queries";

	// Class Variables
   private static Hashtable APPLICABILITY = null;

	// Instance Variables
   private IpRip2GlobalHandle handle = null;
   
   
   /**
    * The static applicability table is built on the first construction and reused afterwards.
    */
   public CZSRip2GlobalPanel(int opType, CZConfigPanelContainer dialogContainer) {
      super(PANEL_NAME_KEY, "properties.ipRD", getApplicability(), opType, dialogContainer);
   }
   
	protected void setPeerHandle() {
		// The first call wins; a later call does not replace an already stored peer handle.
		if (peerHandle == null) {
			peerHandle = ((CZConfigPanelContainer) this.getContainer()).getCreatedHandle();
		}
	}   

	// create a handle for this global rip
	protected BaseHandle createHandle() {
		// Built once and cached. The parent passed here is rdHandle itself, unlike the DNS
		// resolver handle, which uses the routing domain's parent device.
		if (handle == null) {
			IpRoutingDomainHandle rdHandle = (IpRoutingDomainHandle) getPeerHandle();

			handle = new IpRip2GlobalHandle(rdHandle.getGroupId().getCurrentValue(),
          rdHandle.getIpRoutingDomainId().getCurrentValue(), rdHandle);
		}
		return handle;
	}


	/**
	 * Sets only admin state and update time; route changes and queries keep whatever a new data
	 * object holds.
	 */
	protected BaseData createTestData() {
		CSIpRip2GlobalData d = new CSIpRip2GlobalData();

		d.setAdminState(2);
		d.setUpdateTime(334455L);

		return d;
	}

	/**
	 * Add attributes to the configuration panel
	 */
	protected void addAttributes() {
   
      // admin state
      CZFWRadioButtonGroup rb = new CZFWDisabledEnabledRBGroup();
      CZFWRadioButtonGroupAttribute rba = new CZFWRadioButtonGroupAttribute(
            new ZInteger("adminState"), rb, getPanelName(), getDisplayString(ADMIN_STATE_KEY));
      addAttribute(rba);

      // update timer
      CZFWTextField tf = new CZFWLongNumericTextField(20, 10);
      // Update time, route changes and queries use ZLong with long numeric fields, so values
      // beyond the int range fit.
      CZFWTextAttribute ta = new CZFWTextAttribute(new ZLong("updateTime"), tf,
            getPanelName(), getDisplayString(UPDATE_TIME_KEY));
      addAttribute(ta);
		
      // route changes
      tf = new CZFWLongNumericTextField(10, 10);
      // Route changes and queries pass an extra argument 2 that admin state and update time do
      // not.
      ta = new CZFWTextAttribute(new ZLong("routeChanges"), tf,
            getPanelName(), getDisplayString(ROUTE_CHANGES_KEY), 2);
      addAttribute(ta);

      // queries
      tf = new CZFWLongNumericTextField(10, 10);
      ta = new CZFWTextAttribute(new ZLong("queries"), tf,
            getPanelName(), getDisplayString(QUERIES_KEY), 2);
      addAttribute(ta);
		
		// let the super know we are complete with adding the attributes
		addingComplete();
	}

   private static Hashtable getApplicability() {
      if (APPLICABILITY == null) {
         CSIpRip2GlobalData d = new CSIpRip2GlobalData();
         d.createAllAttributes();
         APPLICABILITY = d.makeAttrList();
      }

      return APPLICABILITY;
   }


   /**
    * peerHandle is not consulted; every attribute in the incoming list stays applicable.
    */
   protected Hashtable applyPlatformFilter(Hashtable attrHtList, EntityHandle peerHandle) {
      // do nothing
      return attrHtList;
   }
}

/*
 * Edits a device's global IP SLA settings: an enable/disable status and a poll interval, both
 * read-only in view mode. Two constructors give the base class an applicability table built from a
 * new CSIpSlaGlobalData, and the third attaches the panel to another config panel. Handles are
 * built on demand from the first object in the container's context.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ipsla.panels;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.IpSlaGlobalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSIpSlaGlobalData;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;

public class CZSIpSlaGlobalPanel extends CZConfigPanel
{
  private static final String PANEL_NAME_KEY = "ipSlaGlobal";

  public CZSIpSlaGlobalPanel(int op, CZFWPanelContainer container)
  {
    // getApplicability must be static because it is called inside the super(...) argument list,
    // where Java allows no instance method calls.
    super(PANEL_NAME_KEY, "properties.ipSla", getApplicability(), op, container);
  }
  
  public CZSIpSlaGlobalPanel(int op, CZFWPanelContainer container, CZFWContext context)
  {
    super(PANEL_NAME_KEY, "properties.ipSla", getApplicability(), op, container, context);
  }

  public CZSIpSlaGlobalPanel(CZAbstractObjectConfigPanel auxiliaryPanelTo)
  {
    super(PANEL_NAME_KEY, "properties.ipSla", auxiliaryPanelTo);
  }

  protected void addAttributes()
  {
	    Hashtable ht = new Hashtable();
		ht.put(new Integer(1), getString("Enabled"));
		ht.put(new Integer(2), getString("Disabled"));
		
		// Access type 1 applies in view mode and 3 otherwise; both attributes below use it.
		int accessType=1;
		if (!isView()) 
		accessType=3;
		
		CZFWRadioButtonGroup rb = new CZFWRadioButtonGroup(ht);
		CZFWRadioButtonGroupAttribute rba = new CZFWRadioButtonGroupAttribute(new ZInteger("globalEnable"), rb, 
		getPanelName(), getString("Status"), accessType);
		rba.getDisplayMode().setOnlineAdd(false);
		addAttribute(rba);

		CZFWNumericTextField ntf = new CZFWNumericTextField(20,30);
		CZFWTextAttribute ta = new CZFWTextAttribute(new ZInteger("globalPollInterval"), ntf, getPanelName(), 
				getString("PollInterval"), accessType);
		addAttribute(ta);
  }

  private static Hashtable APPLICABILITY = null;


  /**
   * Rebuilds APPLICABILITY on every call, replacing the previous table. It maps the type string of
   * a new CSIpSlaGlobalData's handle to the attribute list that makeAttrList returns after
   * createAllAttributes has run.
   */
  private static Hashtable getApplicability()
  {
	    APPLICABILITY = new Hashtable();
	    CSIpSlaGlobalData d = new CSIpSlaGlobalData();
	    d.createAllAttributes();
	    APPLICABILITY.put(d.getHandle().getTypeAsString(), d.makeAttrList());
    return APPLICABILITY;
  }
  
  protected BaseHandle createHandle()
  {
    // The first object in the container's context must carry a DeviceHandle for the cast to
    // succeed.
    return new IpSlaGlobalHandle((DeviceHandle)getContainer().getContext().getFirst().getHandle());
  }
  
  protected BaseHandle getHandle()
  {
	// Returns a new handle on each call instead of a stored one.
	return createHandle();
  }
}

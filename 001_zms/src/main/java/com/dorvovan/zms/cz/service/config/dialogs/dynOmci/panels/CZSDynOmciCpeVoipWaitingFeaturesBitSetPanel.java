/*
 * Offers two Enabled/Disabled radio groups, Call Waiting and CID Announcement, as bit-set
 * attributes over bits 0 and 1 of callWaitingFeatures. It can be built on its own or from a peer
 * panel.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels;

import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.cz.framework.attributes.CZFWBitSetAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

public class CZSDynOmciCpeVoipWaitingFeaturesBitSetPanel extends CZConfigPanel
{

	private static final String PANEL_NAME_KEY = "WaitingFeatures";
	
	private CZFWRadioButtonGroup rb0;
	private CZFWRadioButtonGroup rb1;
	
	public CZSDynOmciCpeVoipWaitingFeaturesBitSetPanel(Map applicability, int op, CZFWPanelContainer container)
	{
		super(PANEL_NAME_KEY,"properties.dynOmci",applicability,op,container);
	}

	public CZSDynOmciCpeVoipWaitingFeaturesBitSetPanel(CZAbstractObjectConfigPanel peerPanel)
	{
		super(PANEL_NAME_KEY,"properties.dynOmci",peerPanel);
	}
	
	//CZAbstractObjectConfigPanel Overrides
	protected void addAttributes()
	{
		// Both radio groups share this table: key 0 shows Disabled and key 1 shows Enabled.
		Hashtable yesNoHt = new Hashtable();
		yesNoHt.put(new Integer(0),"Disabled");
		yesNoHt.put(new Integer(1),"Enabled");
		
		rb0 = new CZFWRadioButtonGroup(yesNoHt);
		// Each attribute gets its own ZBitSet named callWaitingFeatures; the second argument picks
		// the bit, 0 here and 1 below.
		CZFWBitSetAttribute bsa = new CZFWBitSetAttribute(new ZBitSet("callWaitingFeatures"),0,rb0,getPanelName(),"Call Waiting",3);
		addAttribute(bsa);

		rb1 = new CZFWRadioButtonGroup(yesNoHt);
		bsa = new CZFWBitSetAttribute(new ZBitSet("callWaitingFeatures"),1,rb1,getPanelName(),"CID Announcement",3);
		addAttribute(bsa);
		
	}
		
   }

package com.dorvovan.zms.cz.service.config.dialogs.subscriber.gateway.components;

import com.dorvovan.zms.cs.CsData.CSSubscriberData;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.subscriberPort.CZSSubscriberPortSelection;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.subscriberPort.CZSVoiceGWSelection;

/**
 * Voice panel.
 *
 */
public class CZSVoiceGWPanel extends CZSBaseGWPanel
{

	/**
	 * Default constructor.
	 * @param cc
	 * @param op
	 * @param subData
	 */
	public CZSVoiceGWPanel(CZFWComponentContainer cc, int op, CSSubscriberData subData)
	{
		super(cc, op, subData);
	}

	/**
	 * Gets the gw selection comp.
	 * @return CZSSubscriberPortSelection
	 */
	protected CZSSubscriberPortSelection getGwSelectionComp()
	{
		CZSVoiceGWSelection gw = new CZSVoiceGWSelection(getContainer(),getSubscriberData());
		// In view mode the selection is read-only so the subscriber port cannot be changed.
		if ( getContainer().isView() ) 
		{
			gw.setReadOnly(true);
		}
		return gw;
	}

	/**
	 * Gets conn label key.
	 * @return String
	 */
	protected String getConnLabelKey()
	{
		return "VoiceConnections";
	}

	/**
	 * Connection List for each panel
	 * @return CZListConfigPanel
	 */
	protected CZListConfigPanel getConnListPanel()
	{
		// Returns null, so this panel has no connection list panel.
		return null;
	}

}

/*
 * Adapts the shared AAL2 endpoint panel to ELCP PSTN subscriber connections. The range field's
 * numbers go into the data object as the ELCP id list, "Aal2Elcp" is added to the panel's object
 * types, and a portId from the server response is shown in the range field.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSBulkElcpAal2V52PstnSubVoiceConnData;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;

import java.util.Hashtable;
import java.util.Map;

public class CZElcpAAL2EndpointPanel extends CZAAL2EndpointPanel
{
	/**
	 *
	 * CONSTRUCTOR
	 */
	public CZElcpAAL2EndpointPanel(Map applicability,
								  int op,
								  CZFWPanelContainer container,
								  CZFWBaseDevice device)
	{
		super(applicability, op, container, device);
	} // constructor


	public void setSpecialAttributeValues(BaseData dataObject)
	{
		CSBulkElcpAal2V52PstnSubVoiceConnData data =
				(CSBulkElcpAal2V52PstnSubVoiceConnData)dataObject;
		// The ELCP list is set before the base class fills in the rest of the data object.
		data.setElcpIdList(itf.getNumbersInRange());
		super.setSpecialAttributeValues(dataObject);
	}

	protected void addPanelObjectTypes()
	{
		super.addPanelObjectTypes();
		addToPanelObjectTypes("Aal2Elcp");
	}

	public void processServerResponse(Hashtable requestData, String objType)
	{
		// The base handling runs first; the returned portId then replaces the range field's text.
		super.processServerResponse(requestData, objType);
		Object obj = requestData.get("portId");
		if (obj != null)
		{
			itf.setText(((ZInteger)requestData.get("portId")).getCurrentValueAsString());
		}
	}

	protected String getIntegerRangeTextFieldString()
	{
		return getString("ELCPRange");
	}
  
	public void allowEndpointRange(boolean range)
	{
		itf.setAllowRange(range);
		if(range)
			itfLabel.setText(getString("ELCPRange") + ":");
		else
			itfLabel.setText(getString("ELCPIndex") + ":");
	}
	
} // CZElcpAAL2EndpointPanel

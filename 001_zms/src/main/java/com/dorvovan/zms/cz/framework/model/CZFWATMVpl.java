/*
 * Models an ATM VPL endpoint node. It names itself from the endpoint data and turns off modify and
 * delete while the endpoint belongs to a cross-connect; the delete message is chosen to match. The
 * modify and delete dialogs first locate the card data. Single-card Raptor devices supply it
 * themselves; otherwise it comes from the parent card. CZFWModelUtils is then asked whether ATM
 * endpoint provisioning is allowed for that request type, and a returned error is shown in place
 * of the dialog unless IS_DB_ONLY is set.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSVplAtmEndPointData;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWAlarmDelegate;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;

/**
 * A instance.
 * 
 */
public class CZFWATMVpl extends CZFWInstance
{
	/**
	 * Constructor.
	 */
	public CZFWATMVpl(BaseData data, CZFWBaseObject parent)
	{
		super(data, parent);
	}

	public CZFWATMVpl()
	{
	}

	public boolean autoExpandMe()
	{
		return true;
	}

	public boolean areStatsApplicable()
	{
		return true;
	}

	/**
	 * Checks if the endpoint is part of a cross-connect.
	 * 
	 * @return true if it is part of a cross-connect
	 */
	public boolean endpointOfCrossConnect()
	{
		CSVplAtmEndPointData data = (CSVplAtmEndPointData) getData();
		// Any nonzero cross-connect id counts as membership; 0 means the endpoint is not in a
		// cross-connect.
		return (data.getCrossConnId().getCurrentValue() != 0);
	}

	public boolean isDeleteApplicable()
	{
		return !endpointOfCrossConnect();
	}

	public boolean isModifyApplicable()
	{
		return !endpointOfCrossConnect();
	}

	public String createName()
	{
		CSAtmEndPointData data = (CSAtmEndPointData) getData();
		String name = getString("VPI");
		if (data != null)
		{
			// Example: endpoint name atm-1 with VPI 5 gives atm-1, a dash, then the VPI label and
			// 5 run together with no space between them. With no data, only the bare VPI label is
			// returned.
			name = data.getName().getCurrentValueAsString() + " - " + getString("VPI") + data.getVpi().getCurrentValue();
			if (endpointOfCrossConnect())
			{
				name += " " + getString("PvcInCrossConnectLabel");
			}
		}

		return name;
	}

	public CZFWBaseDialog popupModifyDlg(CZFWContext context)
	{

		/*
		 * Get handles to device, card and data objects for complex device/card hierarchies
		 */
		CZFWDevice deviceObj = (CZFWDevice) getParentInstance("Device");
		// Both parents are looked up before the single-card test; only one of them is used,
		// depending on the device type.
		CZFWCard cardObj = (CZFWCard) getParentInstance("Card");

		CSCardData cardData = null;
		if (TypeUtils.isSingleCardRaptor(deviceObj.getData().getHandle().getType().getCurrentValueAsString()))
		{
			CZFW1UProduct raptor = (CZFW1UProduct) deviceObj;
			cardData = raptor.getCardData();
		}
		else
		{
			cardData = (CSCardData) cardObj.getData();
		}

		// A null result means provisioning is allowed; a non-null string is the message shown to
		// the user.
		String error = CZFWModelUtils.isAtmEPProvisioningAllowedOnCard(cardData, ZMSRequestTypes.MODIFY);
		if (error != null && !CZAAppController.IS_DB_ONLY)
		{
			CZFWOptionDialog.showInfo(context.getViewport(), error);
			return null;			
		}
		
		return super.popupModifyDlg(context);
	}

	public void popupDeleteDlg(CZFWContext context, CZFWNotifyListener listener)
	{
		/*
		 * Get handles to device, card and data objects for complex device/card hierarchies
		 */
		CZFWDevice deviceObj = (CZFWDevice) getParentInstance("Device");
		CZFWCard cardObj = (CZFWCard) getParentInstance("Card");

		CSCardData cardData = null;
		// single card devices provide the card data themselves
		if (TypeUtils.isSingleCardRaptor(deviceObj.getData().getHandle().getType().getCurrentValueAsString()))
		{
			CZFW1UProduct raptor = (CZFW1UProduct) deviceObj;
			cardData = raptor.getCardData();
		}
		else
		{
			cardData = (CSCardData) cardObj.getData();
		}

		String error = CZFWModelUtils.isAtmEPProvisioningAllowedOnCard(cardData, ZMSRequestTypes.DELETE);
		// Unlike the modify path, nothing is returned here. The base delete dialog runs only when
		// there is no error or when IS_DB_ONLY is set.
		if (error != null && !CZAAppController.IS_DB_ONLY)
		{
			CZFWOptionDialog.showInfo(context.getViewport(), error);
		}
		else
		{
			super.popupDeleteDlg(context, listener);
		}
	}

	public CZFWBaseDialog popupStatisticsDlg(CZFWContext context)
	{
		return null;
	}

	public String getDeleteMessage()
	{
		String deleteMsg = null;

		// Membership in a cross-connect picks the AtmPvc_CrossConnects text from the delete
		// bundle; otherwise the DialogMessage1 text is used.
		if (endpointOfCrossConnect())
		{
			deleteMsg = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.delete",
					"AtmPvc_CrossConnects");
		}
		else
		{
			deleteMsg = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.delete", "DialogMessage1");
		}

		return deleteMsg;
	}

	public String getAlarmEventString()
	{
		return "Pvc_AlarmEvent";
	}

	protected void initGraphics()
	{
		CZFWAlarmDelegate alarmDelegate = new CZFWAlarmDelegate();
		// The alarm delegate becomes the base graphics delegate, so this node's graphics go
		// through CZFWAlarmDelegate.
		setBaseGDelegate(alarmDelegate);
	}

	private String getString(String key)
	{
		// Every label in this class comes from the properties.framework bundle through this
		// helper.
		return CZRResBundle.getString("properties.framework", key);
	}
}

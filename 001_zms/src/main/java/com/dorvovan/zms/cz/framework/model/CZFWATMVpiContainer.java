/*
 * Builds the ATM VPI profile folder in the model tree. It creates CZFWATMVpi children and supplies
 * their icons, label, template and factory keys. popupAddDlg first finds card data. It uses the
 * parent card when there is one; for Raptor100 or Raptor50 devices with no card object, it builds
 * new card data whose handles sit under the device. The add is then refused when the card's VPI
 * state is 2, unless IS_DB_ONLY is set.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSMALC100GshdslCardData;
import com.dorvovan.zms.cs.CsData.CSMALC100IpCardData;
import com.dorvovan.zms.cs.CsData.CSMALC100T1ImaCardData;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * A container.
 * 
 */
public class CZFWATMVpiContainer extends CZFWContainer
{
	/**
	 * Constructor.
	 */
	public CZFWATMVpiContainer(CZFWBaseObject parent)
	{
		super("AtmVpi", parent);
	}

	public CZFWBaseObject createInstance(BaseData data)
	{
		CZFWATMVpi pvc = new CZFWATMVpi(data, this);
		// Graphics are set up before the instance is handed back, so the caller receives a child
		// that is ready to draw.
		pvc.graphicsInit();

		return pvc;
	}

	// Small Icons
	protected ImageIcon initSmallIcon()
	{
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "logical.gif");
	}

	// Large Icons
	protected ImageIcon initLargeIcon()
	{
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "logical32.gif");
	}

	public String createName()
	{
		return CZRResBundle.getString("properties.framework", "AtmVpiProfile");
	}

	public String getTemplateType()
	{
		return "AtmVpiTemplate";
	}

	public String getModelFactoryType()
	{
		return "vpi";
	}

	public boolean isAddApplicable()
	{
		return true;
	}

	public CZFWBaseDialog popupAddDlg(CZFWContext context)
	{
		CSCardData cardData = null;

		CZFWCard cardObj = (CZFWCard) getParentInstance("Card");

		if (cardObj == null)
		{
			CZFWDevice deviceObj = (CZFWDevice) getParentInstance("Device");
			// raptor100/raptor50 devices have no card object, so build the card data here
			if (deviceObj != null && (TypeUtils.isRaptor100(deviceObj.getType()) || TypeUtils.isRaptor50(deviceObj.getType())))
			{
				String deviceSubType = ((CSDeviceData) deviceObj.getData()).getDeviceSubType().getCurrentValue();
				DeviceHandle deviceHandle = (DeviceHandle) deviceObj.getHandle();
				int groupId = deviceHandle.getGroup();
				// The shelf handle uses shelf number 1 under the device handle and becomes the
				// parent of the card handle set below.
				ShelfHandle shelfHandle = new ShelfHandle(groupId, 1, deviceHandle);

				// choose the card data type from the device subtype
				if (deviceSubType.endsWith("Gshdsl_Device"))
				{
					// Reached when the subtype ends with Gshdsl_Device. This suffix test is made
					// before the Raptor100Ip prefix test, so a subtype matching both gets GSHDSL
					// card data.
					cardData = new CSMALC100GshdslCardData();
				}
				else if (deviceSubType.startsWith("Raptor100Ip"))
				{
					cardData = new CSMALC100IpCardData();
				}
				else
				{
					// Fallback for every Raptor100 or Raptor50 subtype that matches neither test
					// above.
					cardData = new CSMALC100T1ImaCardData();
				}

				// The new card data gets card id 1, the device's group id and the shelf handle as
				// parent, so it is addressed under this device.
				CardHandle cardHandle = (CardHandle) cardData.getHandle();
				cardHandle.setCardId(1);
				cardHandle.setGroupId(groupId);
				cardHandle.setParentHandle(shelfHandle);

				// set the vpi state of the built card data
				cardData.setVpiState(1);
			}
		}
		else
		{
			cardData = (CSCardData) cardObj.getData();
		}

		// A VPI state of 2 shows the info message and returns null, so no dialog opens. Card data
		// built above was given state 1, so it goes on to the normal add dialog. Setting
		// IS_DB_ONLY skips this check.
		if (cardData.getVpiState().getCurrentValue() == 2 && !CZAAppController.IS_DB_ONLY)
		{
			CZFWOptionDialog.showInfo(context.getViewport(), CZRResBundle.getString("com.dorvovan.zms.cz.resources.",
					"properties.framework-errors", "VpiProfileUpdate_VpiProfile"));
			return null;
		}
		else
		{
			return super.popupAddDlg(context);
		}
	}
}

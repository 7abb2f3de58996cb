package com.dorvovan.zms.cz.service.perf.menus;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.service.base.CZSService;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

public class CZSPStatsAction extends CZFWAction
{
	/**
	 * Creates a new <code>CZSPStatsAction</code> instance.
	 * @param text text for the popup menu item
	 */
	public CZSPStatsAction(String text, CZSService service)
	{
		this(text, null, null, service);
	}

	/**
	 * Creates a new <code>CZSPStatsAction</code> instance.
	 * @param text text for the popup menu item
	 * @param icon icon for the popup menu item
	 * @param desc description for the popup menu item
	 */
	public CZSPStatsAction(String text, Icon icon, String desc, CZSService service)
	{
		super(text, icon, desc, service);
		setActionFactoryType(CZSPActionFactory.STATS);
		setNeedsValidation(true);
		setIncludeInPopup(true);
		setEnabled(false);
	}

	protected void validate()
	{
		boolean isEnabled = false;
		boolean isGponOnu = false;
		boolean isRS232 = false;
		boolean isCellRelayProxy = false;
		CZFWCard cardObj = null;

		CZFWBaseObject baseObject = getContext().getSelection(0);

		// make sure that the boolean value of isEnabled is associated
		// with the menu item for the action
		setGrayOutPopup(false);
		// Type names are compared exactly; these physical types never allow stats through this
		// action.
		isRS232 = baseObject.getType().equals("RS232_Physical");
		isGponOnu = baseObject.getType().equals("GponOnu_Physical");
		isCellRelayProxy = baseObject.getType().equals("CellRelayProxy_Physical");

		// First we will perform state based checks. This allows us to gray out
		// the popup menu
		setEnabled(!isRS232 && !isCellRelayProxy &&
				baseObject.areStatsApplicable()
				&& getContext().isSingleItem()
				&& getContext().containsOnlyInstances()
				&& !baseObject.isUnreachable());

		// The single-item branch recomputes the enabled state and overrides the general result set
		// just above.
		if (getContext().isSingleItem())
		{

			/*****
			 * All checks pass specific to GponOnu
			 *****/
			if(isGponOnu)
			{
				// The parent card's software version decides eligibility for a GPON ONU, not the
				// ONU's own state.
				cardObj = (CZFWCard)getContext().getParentObject().getParentInstance("Card");
				// enable popup menu only when there is no card or its sw is 2.0.118 or above
				isEnabled = ((cardObj == null) || !CZFWVersion.isCardSwVersion_LessThan_2_0_118(cardObj.getSwRunningVersion()));
				// The GPON ONU path skips the reachability and areStatsApplicable checks used for
				// other types.
				isEnabled = isEnabled && getContext().containsOnlyInstances();
				setEnabled(isEnabled);

			}
			else
			{
				setEnabled(!isRS232 && !isCellRelayProxy &&
						baseObject.areStatsApplicable()
						&& getContext().containsOnlyInstances()
						&& !baseObject.isUnreachable());
			}
		}

		/*****
		 * If all the above checks pass, but the object is unreachable, gray out
		 * the popup
		 *****/
		if (baseObject.areStatsApplicable()
				&& baseObject.isUnreachable())
		{
			setGrayOutPopup(true);
		}
	}

	protected void handleAction(ActionEvent e)
	{
		String cmd = e.getActionCommand();
		CZFWBaseObject baseObject = getContext().getSelection(0);
		String baseType = baseObject.getObjectType();
		CZFWLog.level2Trace("CZSPStatsAction - handleAction()");
		CZFWLog.level2Trace("- Object Type = " + baseObject.getType());
		CZFWLog.level2Trace("- Sub Type = " + baseObject.getSubtype());
		CZFWLog.level2Trace("- Handle = " + baseObject.getHandle().getClass().getName());
		CZFWLog.level3Trace("- " + baseObject.getHandle());

		// show the stats dialog
		CZSPStatsActionHandler.popupDialog(getContext());
	}
}

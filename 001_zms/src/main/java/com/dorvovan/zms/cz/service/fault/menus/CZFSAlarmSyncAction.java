package com.dorvovan.zms.cz.service.fault.menus;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.fault.CZSFaultService;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.Icon;

/**
 * An action that can be associated with a tree node or menu item
 * and requests to the Fault service that the associated node
 * have all of their alarm and status synchronized.
 * 
 */
public class CZFSAlarmSyncAction extends CZFWAction
{
	/**
	 * Constructor for an action synchronizing the alarms of the
	 * selected node.
	 * @param name is the name or key of the action based on the
	 * global resource bundle.
	 * @param service is the Service that registered the action.  This
	 * associates the action to the graphical object (if defined)
	 * that the Service requested.
	 */
	public CZFSAlarmSyncAction(String name, CZSService service)
	{
		// The null icon and tooltip leave it with no tool button appearance.
		this(name, null, null, service);
	}
	/**
	 * Constructor for an action synchronizing the alarms of the
	 * selected node.
	 * @param name is the name or key of the action based on the
	 * global resource bundle.
	 * @param icon the icon used if this is associated with
	 * a tool button
	 * @param tti the tip text used if this is associated with a tool
	 * button
	 * @param service is the Service that registered the action.  This
	 * associates the action to the graphical object (if defined)
	 * that the Service requested.
	 */
	public CZFSAlarmSyncAction(String name, Icon icon, String tti,
		CZSService service)
	{
		super(name, icon, tti, service);

		// indicate that validation should be performed.
		
		setActionFactoryType(CZSFActionFactory.ALARM_VIEW);
        setNeedsValidation(true);
        setIncludeInPopup(true);
        // Starts disabled until validate() approves the current selection.
        setEnabled(false);
	}

	/**
	 * Enables the action for a single selected supported device,
	 * card or region.
	 */
	protected void validate()
	{
		// Don't show it at all (neither grayed nor displayed)
		setGrayOutPopup(false);
		// Reset first so that every early return below leaves the action disabled.
		setEnabled(false);

		// getHandle() is checked for null, but cefObj itself is assumed to be non-null.
		CZFWBaseObject cefObj = getContext().getFirst();

		// if Root node: don't enable on root
		if ((cefObj.getHandle() != null) && 
			(cefObj.getHandle().getTypeAsString().equals("Root")))
			return;

		String objType = cefObj.getType();

		boolean isSingleItem = getContext().isSingleItem();
        // A selection qualifies when it is a single item and is a supported device or card, or
        // when its type name contains "Region" anywhere.
        if(isSingleItem 
            && (
				TypeUtils.isSLMSDevice(objType)
            	|| TypeUtils.isGigaMuxDevice(objType)
				|| TypeUtils.isGM6400Device(objType)
				|| TypeUtils.isGM6400Card(objType) 
            	|| TypeUtils.isFMOnlyDevice(objType)
				|| (objType.indexOf("Region") >= 0)))
		{
			setEnabled(true);
		}

		// Tell the menucontroller to gray this menu and not hide it 
		// if disabled due to unreachable or invalid state of selection.
		if (isEnabled() && cefObj.isUnreachable() && 
			!cefObj.registeredToIgnoreState(getActionFactoryType()))
		{
			// For an unreachable object the action remains enabled but is shown grayed out, rather
			// than hidden, in the popup.
			setGrayOutPopup(true);
		}
	}

	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cz.framework.components.CZFWAction#handleAction(java.awt.event.ActionEvent)
	 */
	protected void handleAction(ActionEvent e)
	{
		// make Sync request

		Vector dataList = new Vector(1);
		// Only the first selected entity is synchronized, which matches validate() allowing single
		// items only.
		CZFWBaseObject entity = getContext().getFirst();
		dataList.add(entity.getData());
		CZSServiceRequest request = new CZSServiceRequest(dataList);
		// Request code 97 selects the sync operation in the fault service; no reply callback is
		// passed.
		CZSFaultService.instance().makeRequest(request, null, 
			ZMSRequestTypes.SYNC);
	}
}

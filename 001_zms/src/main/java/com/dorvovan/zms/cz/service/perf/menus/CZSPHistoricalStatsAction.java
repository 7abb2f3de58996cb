package com.dorvovan.zms.cz.service.perf.menus;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.perf.CZSPerfService;
import com.dorvovan.zms.cz.service.perf.historicalStats.CZHistoricalStatsDialog;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

public class CZSPHistoricalStatsAction extends CZFWAction
{

	public CZSPHistoricalStatsAction(String text, CZSService service)
    {
		this(text, null, null, service);
    }

    public CZSPHistoricalStatsAction(String text, Icon icon, String desc, CZSService service)
    {
    	super(text, icon, desc, service);
        setActionFactoryType(CZSPActionFactory.HISTORICAL_STATS);
        setNeedsValidation(true);
        setIncludeInPopup(true);
        setEnabled(false);
    }

    /**
     * Same device filter as the bulk stats action, but no write permission check is made here.
     */
    protected void validate()
    {
    	boolean isValid = false;
    	CZFWBaseObject baseObject = getContext().getSelection(0);

    	// The CZFWBaseDevice cast at the end is reached only after the instanceof test succeeds,
    	// since && stops at the first false.
    	isValid = (baseObject instanceof CZFWBaseDevice)  // must be a device
			&& !CZFWModelUtils.isZEdge(baseObject.getData()) // not a zedge
		    && !CZFWModelUtils.isSechtor(baseObject.getData()) // not a sechtor
			&& (!( TypeUtils.isRaptor100(baseObject.getType()) ) // not a raptor
			|| (TypeUtils.isMalcRaptorXP(baseObject.getType())))
			&& !( TypeUtils.isRaptor50(baseObject.getType()) ) // not a raptor
			&& !( TypeUtils.isZRG(baseObject.getType()) ) // not a ZRG
			&& !( TypeUtils.isEtherXtend(baseObject.getType()) ) // not an EtherXtend
			&& !( TypeUtils.isFMOnlyDevice(baseObject.getType()) ) // not a FX/FM
			&& !( TypeUtils.isGigaMuxDevice(baseObject.getType()) ) // not a GigaMux
			&& !( TypeUtils.isGM6400Device(baseObject.getType()) ) // not a GM6400
			&& !( TypeUtils.isMx1UX6X(baseObject.getData()) ) // not an 6X MX=TU
			&& !( TypeUtils.isMx1UX8X(baseObject.getData()) ) //not an 8X MX=TU				
			&& !CZFWVersion.isCardSwVersion_LessThan_1_7(((CZFWBaseDevice)baseObject).getSwRunningVersion());// must be running at least version 1.7
    	
    	// make sure that the boolean value of isEnabled is associated
    	// with the menu item for the action
    	setGrayOutPopup(false);
    	setEnabled(isValid
    			&& getContext().isSingleItem()
    			&& getContext().containsOnlyInstances()
    			&& !baseObject.isUnreachable());

    	// If all the above checks pass, but the device is unreachable, gray out the popup
    	if (isValid && baseObject.isUnreachable())
    		setGrayOutPopup(true);
    }

    protected void handleAction(ActionEvent e)
    {
		// create the historical stats admin dialog and display it
		CZHistoricalStatsDialog histStatsDialog = new CZHistoricalStatsDialog(getContext(), CZSPerfService.instance().getFrame());
	}

}

/*
 * Chooses and builds the chassis view for a device shown in the map. getViewType matches the
 * context parent's object type, and for GigaMux a numeric device subtype, to one view's TYPE
 * constant, and createView maps that constant back to a new view object. createActions adds the
 * card expansion action. One shared instance serves all callers.
 */
package com.dorvovan.zms.cz.map.chassis;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxDeviceData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.map.view.CZMAbstractViewFactory;
import com.dorvovan.zms.cz.map.view.CZMViewType;
import com.dorvovan.zms.cz.map.view.CZMViewable;
import com.dorvovan.zms.cz.map.view.action.CZMActionMgr;
import com.dorvovan.zms.cz.map.view.action.CZMExpansionAction;

public class CZMChassisViewFactory extends CZMAbstractViewFactory {

	/**
	 * Returns the single factory made at class initialization; the private constructor leaves no
	 * other way to get one.
	 */
	public static CZMChassisViewFactory instance() {
		return instance;
	}

	/**
	 * Both conditions must hold: the context holds only the Card, Fan and Power graphics types,
	 * and it reports a common parent.
	 */
	public boolean displays(CZFWContext context) {
		return context.containsOnlyGraphicsTypes(TYPES) && context.isParentCommon();
	}

	/**
	 * The parent and its grandparent are dereferenced before any check, so both must exist.
	 * gParentType may still be null and is tested for that below.
	 */
	public CZMViewType getViewType(CZFWContext context) {
		String parentType = context.getParentObject().getObjectType();
		String gParentType = context.getParentObject().getParent().getParent().getObjectType();
		int subType= 0;

		// subType stays 0 unless the parent, or failing that the grandparent, carries GigaMux
		// device data. Its current value is parsed as a decimal int, so a non-numeric value throws
		// NumberFormatException.
		BaseData parentData = context.getParentObject().getData();
		BaseData gParentData = context.getParentObject().getParent().getParent().getData();
		if(parentData instanceof CSGigaMuxDeviceData){
			subType = Integer.parseInt(((CSGigaMuxDeviceData)parentData).getDeviceSubType().getCurrentValue());
		}else if(gParentData instanceof CSGigaMuxDeviceData){
			subType = Integer.parseInt(((CSGigaMuxDeviceData)gParentData).getDeviceSubType().getCurrentValue());
		}
		
		// Order matters here. A GigaMux grandparent is consulted only when the parent matches none
		// of the named device types, and the Shelf-under-Location case is reached only after the
		// GigaMux and isSechtor tests fail.
		if (parentType.equals("BAN_Device"))
			return CZMBanChassisView.TYPE;
		else if (parentType.equals("MALC19_Device"))
			return CZMMalc19ChassisView.TYPE;
		else if (parentType.equals("MALC23_Device"))
			return CZMMalc23ChassisView.TYPE;
		else if (parentType.equals("MALC319_Device"))
			return CZMMalc319ChassisView.TYPE;
		else if (parentType.equals("Mx19_Device"))
			return CZMMalcMx19ChassisView.TYPE;
		else if (parentType.equals("Mx23_Device"))
			return CZMMalcMx23ChassisView.TYPE;
		else if (parentType.equals("Mx3U_Device"))
			return CZMMalcMx3UChassisView.TYPE;
		else if (parentType.equals("Raptor723_Device"))
			return CZMRaptor723ChassisView.TYPE;  
		else if (parentType.equals("Raptor719_Device"))
			return CZMRaptor719ChassisView.TYPE; 
		else if (parentType.equals("Raptor319_Device"))
			return CZMRaptor319ChassisView.TYPE; 	
		else if (parentType.equals("GigaMux_Device")||(gParentType != null && gParentType.equals("GigaMux_Device"))){
			// Example: a subtype value of "3" parses to 3 and selects the 3217 view. A value of 0,
			// or any unlisted number, falls back to the generic GigaMux view.
			if (subType== 5) {
				return CZMGigaMux1608ChassisView.TYPE;
			} else if (subType== 3) {
				return CZMGigaMux3217ChassisView.TYPE;
			} else if (subType== 2) {	
				return CZMGigaMux3234ChassisView.TYPE;
			} else{
				return CZMGigaMuxChassisView.TYPE;
			}
		}
		else if (CZFWModelUtils.isSechtor(parentType))
			return CZMS100AChassisView.TYPE;
		else if (parentType.equals("Shelf")&& gParentType != null && gParentType.equals("Location"))
			return CZMGM6400ChassisView.TYPE;			
		else
			return CZMViewType.NULL;
	}

	/**
	 * Matches by reference: every view's TYPE is a separate object even though all are built with
	 * "chassis", so only the exact constant returned by getViewType succeeds. Anything else,
	 * CZMViewType.NULL included, yields null.
	 */
	public CZMViewable createView(CZMViewType type) {
		if (type == CZMBanChassisView.TYPE)
			return new CZMBanChassisView();
		else if (type == CZMMalc19ChassisView.TYPE)
			return new CZMMalc19ChassisView();
		else if (type == CZMMalc23ChassisView.TYPE)
			return new CZMMalc23ChassisView();
		else if (type == CZMMalc319ChassisView.TYPE)
			return new CZMMalc319ChassisView();
		else if (type == CZMMalcMx19ChassisView.TYPE)
			return new CZMMalcMx19ChassisView();
		else if (type == CZMMalcMx23ChassisView.TYPE)
			return new CZMMalcMx23ChassisView();
		else if (type == CZMMalcMx3UChassisView.TYPE)
			return new CZMMalcMx3UChassisView();
		else if (type == CZMRaptor723ChassisView.TYPE)
			return new CZMRaptor723ChassisView();
		else if (type == CZMRaptor719ChassisView.TYPE)
			return new CZMRaptor719ChassisView();
		else if (type == CZMRaptor319ChassisView.TYPE)
			return new CZMRaptor319ChassisView();
		else if (type == CZMS100AChassisView.TYPE)
			return new CZMS100AChassisView();
		else if (type == CZMGigaMuxChassisView.TYPE)
			return new CZMGigaMuxChassisView();
		else if (type == CZMGigaMux1608ChassisView.TYPE)
			return new CZMGigaMux1608ChassisView();
		else if (type == CZMGigaMux3217ChassisView.TYPE)
			return new CZMGigaMux3217ChassisView();
		else if (type == CZMGigaMux3234ChassisView.TYPE)
			return new CZMGigaMux3234ChassisView();
		else if (type == CZMGM6400ChassisView.TYPE)
			return new CZMGM6400ChassisView();
		else
			return null;
	}

	/**
	 * Registers one expansion action, built with "card" and the card container name, that targets
	 * the twelve device object types added below.
	 */
	public void createActions(CZMActionMgr actionMgr) {
		CZMExpansionAction action = new CZMExpansionAction("card", CZFWCardContainer.getContainerName());
		action.addTargetObjectType("BAN_Device");
		action.addTargetObjectType("MALC19_Device");
		action.addTargetObjectType("MALC23_Device");
		action.addTargetObjectType("MALC319_Device");
		action.addTargetObjectType("Mx19_Device");
		action.addTargetObjectType("Mx23_Device");
		action.addTargetObjectType("Mx3U_Device");
		action.addTargetObjectType("Raptor723_Device");
		action.addTargetObjectType("Raptor719_Device");
		action.addTargetObjectType("Raptor319_Device");
		action.addTargetObjectType("GigaMux_Device");
		action.addTargetObjectType("GM6400_Device");
		actionMgr.addAction(action);
	}

	public boolean isViewZoomable() {
		return false;
	}

	public boolean isViewRepositionable() {
		return false;
	}

	private CZMChassisViewFactory() {}

	private static final String[] TYPES = new String[] { "Card", "Fan", "Power" };
	
	private static CZMChassisViewFactory instance = new CZMChassisViewFactory();
}

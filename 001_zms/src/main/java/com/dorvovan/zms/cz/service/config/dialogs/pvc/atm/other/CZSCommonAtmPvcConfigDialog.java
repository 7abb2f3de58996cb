/*
 * Supplies the OtherVcl ATM endpoint pieces that the inherited ATM PVC configuration dialog works
 * with: the resource key for its display strings, a sample data object wrapped around a new
 * handle, an empty data object, a new default handle and the template type name. Each method is a
 * small factory or constant the superclass can call.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.other;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.OtherVclAtmEndPointHandle;
import com.dorvovan.zms.cs.CsData.CSOtherVclAtmEndPointData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.CZSAtmPvcConfigDialog;

import javax.swing.JFrame;

public class CZSCommonAtmPvcConfigDialog extends CZSAtmPvcConfigDialog 
{
	/**
	 * Constructor
	 * 
	 * @param context
	 * @param parent
	 * @param dialogType
	 */
	public CZSCommonAtmPvcConfigDialog(CZFWContext context, JFrame parent, int dialogType)
	{
		super(context, parent, dialogType, "properties.atmOtherVclEndPoint");
	}
	
	/**
	 * The sample object gets a freshly constructed default handle, while createDataObject returns
	 * a data object built with no handle argument at all.
	 */
	public BaseData createFakeData()
	{
		return new CSOtherVclAtmEndPointData(new OtherVclAtmEndPointHandle());
	}
	

	protected BaseData createDataObject()
	{
		return new CSOtherVclAtmEndPointData();
	}
	

	/**
	 * Creates a handle object for this dialog
	 * 
	 * @return BaseHandle
	 */
	protected BaseHandle createHandle()
	{
		return new OtherVclAtmEndPointHandle();
	}
	
	
	protected String getTemplateType()
	{
		return "OtherVcl_AtmEndPointTemplate";
	}
}

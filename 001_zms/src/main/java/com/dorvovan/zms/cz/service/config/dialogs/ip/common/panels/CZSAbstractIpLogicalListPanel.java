package com.dorvovan.zms.cz.service.config.dialogs.ip.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigStatsPanel;
import com.dorvovan.zms.cz.service.perf.dialogs.ip.filter.CZSPerfIpFilterDialog;

public abstract class CZSAbstractIpLogicalListPanel
	extends CZListConfigStatsPanel 
{
    protected CZFWBaseDevice device;
    
    public CZSAbstractIpLogicalListPanel(String panelNameKey, int op, CZFWContext context, CZFWPanelContainer container)
    {
   		super(panelNameKey, "com.dorvovan.zms.cz.service.config.", "properties.ipLogical", op, "Ip_Logical", context, container, true, true, true);
   		// we can get to a ListConfig with the context being either a 
   		// group or a device.  Ip Logical is a child of the device.
   		// Therefore we need to get to that device.  There can be 
   		// multiple ways to get to the devices but once we get to the
   		// device we have them all.  We depend on the name of the 
   		// object to help us determine if we need to do this.
   		CZFWBaseObject obj = context.getFirst();
   		String objName = obj.getData().getHandle().getObjectName();
   		// The test is a substring match on the object name, so any name containing "Device" is
   		// treated as the device itself.
   		if (objName.indexOf("Device") < 0)
   		{
   		   obj = obj.getParentInstance("Device");
   		}
   		
	    // The cast assumes the object found is a CZFWBaseDevice; anything else throws
	    // ClassCastException here.
	    device = (CZFWBaseDevice)obj;
    }


    /**
     * Subclasses decide which logical interface records are listed; returning false leaves a
     * record out.
     */
    protected abstract boolean dataIsOkToAdd(BaseData logIp);


    // this must be overridden to produce the model
    // factory type for creating the model when the
    // OK button is selected.
    protected String getModelFactoryType()
    {
        return "IPLogical";
    }


    public boolean areStatsApplicable()
    {
        CZFWBaseObject obj = getContext().getSelection(0);
        
        // Statistics are offered only when the card software of the first selected object is
        // version 1.5 or later.
        return (! CZFWVersion.isCardSwVersion_LessThan_1_5(CZFWVersion.getCardVersion(obj)));
    }
    
    
    public boolean areStatsApplicableForSelection()
    {
        int rowSel = table.getSelectedRow();
        
        // A selected row also stores its record in data, which other panel code may read.
        if (rowSel >= 0)
        {
            data = (BaseData) getDataList().elementAt(rowSel);
            if (data instanceof CSIpLogicalData)
            	return true;
        }
        
        return true;
    }
    

    protected String getEncapsString(int eType)
    {
        String encapsType = "";
        // Only types 9 and 7 have display strings; any other value is shown as its decimal number,
        // so 3 becomes "3".
        if (eType == 9)
        {
            encapsType = getString("EncapsTypeOther");
        }
        else if (eType == 7)
        {
            encapsType = getString("EncapsTypeLLC");
        }
        else
        {
            encapsType = eType+"";
        }

        return encapsType;
    }
    
    
	protected CZFWBaseDialog instantiateStatsDialog(int dialogType, CZFWContext context)
	{
	    // Every statistics dialog opened from these lists is an IP filter performance dialog on
	    // the shared parent frame.
	    CZSPerfIpFilterDialog dlg = new CZSPerfIpFilterDialog(context, 
		  CZFWParentFrame.getFrame(), dialogType);
		return dlg;
	}
    
   
}

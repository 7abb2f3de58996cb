/*
 * Shows a configuration dialog for ULC settings of the selected physical ports, using one bulk
 * panel and a ULC handle attached to the owning device. Outside template mode the constructor at
 * once sends one filtered list request per selected item, and a notify listener merges each reply
 * into the shared ulcConfigData list. Bulk modify later hands that list back as its data, so it
 * holds only the replies that have arrived by then. The device handle and the ULC handle are each
 * built on first use and then reused.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.zedge;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.UlcConfigHandle;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSUlcConfigData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.zedge.panels.CZSBulkUlcConfigPanel;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JFrame;

public class CZSUlcConfigDialog
extends CZConfigDialog
{
 
    public CZSUlcConfigDialog(CZFWContext context,JFrame parent,int dialogType)
    {
        super(context,parent,dialogType,"properties.zedgeIsdnBriPort");
        
        // if not running a template, we need to know the existing config string
        
        if (!isTemplate()) {
            
            // Templates skip this, so no list requests are sent for them; otherwise the requests
            // go out while the dialog is still being constructed.
            retrieveUlcConfigData();
        }
    }
    
    public BaseData createFakeData()
    {
        return new CSUlcConfigData();
    }

    
    protected BaseData createDataObject()
    {
        return new CSUlcConfigData((UlcConfigHandle) createHandle());
    }
    
    protected BaseHandle createHandle()
    {
        if (handle == null) {
            // Built on the first call and cached, using the device's group and index 0.
            handle = new UlcConfigHandle(getDeviceHandle().getGroup(),0,getDeviceHandle());
        }
        
        return handle;
    }
    
    private DeviceHandle getDeviceHandle()
    {
        if (deviceHandle == null) {
            CZFWBaseObject obj = context.getSelection(0);
            // Walks up from selection 0 to its Device ancestor; because the result is cached,
            // every later caller gets that same device, whatever else is selected.
            deviceHandle = (DeviceHandle)obj.getParentInstance("Device").getHandle();
        }
        
        return deviceHandle;
    }


    
    protected CZFWHierarchy getHierarchy(Map attrList) {
        
        CZFWHierarchy hierarchy;
        hierarchy = new CZFWHierarchy();
        
        hierarchy.addChild(CZFWHierarchy.root,new CZSBulkUlcConfigPanel(getDialogType()
                , this
                , attrList)
		);
        
        return hierarchy;
    }
    

    protected String getTemplateType()
    {
        return "UlcConfigTemplate";
    }
    
    /**
     * Get the list of CsPhyBrisUlcConfig that has been modified and needs items from it applied to
     * the selected items.
     * @return the list.
     */
    
    protected Vector getDataListForBulkModify()
    {
        // Copies the accumulated list into a new Vector, so replies that arrive later don't change
        // the vector already returned.
        return new Vector(ulcConfigData);
    }

    public static void main(String[] args)
    {
        new CZSUlcConfigDialog(null,new JFrame(),CZFWBaseDialog.MOD);
    }
    
    /**
     * Look through context for all selected physical ports and retrieve the config string
     * attribute value set for each of them.
     */
    
    private void retrieveUlcConfigData()
    {
        Hashtable instanceVsAttributeList = new Hashtable();
        CZSListDelegate delegate;
        
        for (int i=0;i < getContext().getItemCount();i++) {
            
            CZFWBaseObject obj = getContext().getSelection(i);
            CSPhysicalData physicalData = (CSPhysicalData)obj.getData();          
            
            // perform a filtered list to get config strings
            BaseFilter filter = new BaseFilter("UlcConfig");   
            
            // Shelf is always queried as 1, slot comes from the ancestor Card, and portIndex from
            // the port's type id; for example, slot 3 and port 2 filter UlcConfig rows at shelf 1,
            // slot 3, portIndex 2.
            filter.setQueryElement("shelf","1");
            
            CZFWCard card = (CZFWCard) obj.getParentInstance("Card");
            String slot = card.getSlotId() + "";
            filter.setQueryElement("slot",slot);
            String physId = physicalData.getIfTypePortId().getCurrentValueAsString();
            
            
            filter.setQueryElement("portIndex", physId);
                        
            delegate = new CZSListDelegate(getDeviceHandle(), filter);	
    		
            delegate.setNotifyOnError(true);
            delegate.setRequestContainer(this);			  
            delegate.addNotificationListener(new CZFWNotifyListener()
                    {
    					public void notify(Object list) {
    					    
    					    // The first reply list becomes the shared list itself and later
    					    // replies are appended to it, so with two selected ports both result
    					    // sets end up in one list.
    					    if (ulcConfigData == null) {
    					        
    					        ulcConfigData = (List)list;
    					    }
    					    else {
    					        
    					        ulcConfigData.addAll((List)list);
    					    }
					    }});				  
		    // Issued inside the loop, so one list request goes out for each selected item.
		    delegate.list();   
        }    
    }

    

    private List ulcConfigData;
    private UlcConfigHandle handle;
    private DeviceHandle deviceHandle;

}

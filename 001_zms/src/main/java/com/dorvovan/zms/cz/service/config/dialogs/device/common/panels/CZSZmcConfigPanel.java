/*
 * Builds a configuration panel with four integer attributes: a device instance key, a logical
 * interface index picked from a tree, a VPI and a VCI. The tree selection field is given this
 * panel, which implements notify, and a selection passed to notify fills the device id field with
 * the key of the selected node's parent Device. The applicable attributes come from a
 * CSDevMgmtConnData attribute list built once and shared by all instances. In add mode the
 * constructor also creates the composite object, after the attributes are in place.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSDevMgmtConnData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTreeSelectionTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWPositionalList;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZCompositeConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.components.CZSATMLogicalSelectionField;

import java.util.Hashtable;

public class CZSZmcConfigPanel extends CZCompositeConfigPanel
    implements CZFWNotifyListener
{

    private static final String PANEL_NAME_KEY = "ZmcPanel";
    
    private static final String DEVICEID = "DeviceId";
    
    private static final String LOGIFINDEX ="LogicalIfIndex";
    
    private static final String VPI ="Vpi";
    
    private static final String VCI ="Vci";
    
    /**
     * Region and device handed to the logical interface selection field; both must be set before
     * addPanelAttributes runs.
     */
    private CZFWBaseObject baseRegion ;
    
    private CZFWBaseObject device;
    
    /**
     * Kept as a field so notify can write the selected device's instance key into it.
     */
    private CZFWNumericTextField deviceIdField;
    
    public CZSZmcConfigPanel(int op, CZFWPanelContainer container, CZFWBaseObject baseRegion, CZFWBaseObject device)
    {
        super(PANEL_NAME_KEY, "properties.zmc", getApplicability(), op, container);
        
        // Assigned before addPanelAttributes because the selection field is built from these
        // references; the super call runs earlier, so it cannot rely on them.
        this.baseRegion = baseRegion;
        this.device = device;
        addPanelAttributes();
        
        // A new composite object is created only in add mode, and only after every attribute has
        // been added.
        if(isAdd())
        {
            createCompositeObject();
        }
    }
    
    
    /**
     * Delegates only when the panel has a data object; with none, this panel adds nothing to
     * compositeData.
     */
    public void prepareCompositeData(CZFWPositionalList compositeData, byte requestType)
    {
        BaseData panelData = this.getDataObject();
        if(null!= panelData)
        {
            super.prepareCompositeData(compositeData, requestType);
        }
    }
    
    
    /**
     * A null argument is ignored; otherwise obj is cast to CZFWBaseObject, the code climbs to its
     * parent Device instance, and that device's instance key, as a string, replaces the device id
     * field's text.
     */
    public void notify(Object obj)
    {
        if ( null != obj )
        {
            CZFWBaseObject selectedObj = (CZFWBaseObject)obj;
            CZFWBaseObject deviceObj = selectedObj.getParentInstance("Device");
            CSDeviceData data = (CSDeviceData) deviceObj.getData();
            deviceIdField.setText(data.getInstanceKey().getCurrentValueAsString());
        } 
    }


    protected CSTemplateData createTemplateData()
    {
        return null;
    }

    protected BaseData createTestData()
    {
        CSDevMgmtConnData d = new CSDevMgmtConnData();
        d.createAllAttributes();
        return d;
    }

    /**
     * Left empty; the attributes are added by addPanelAttributes from the constructor, once
     * baseRegion and device are set.
     */
    protected void addAttributes()
    {
    }
    
    protected void addPanelAttributes()
    {
        deviceIdField = new CZFWNumericTextField(12,10);
        CZFWTextAttribute ta = 
                new CZFWTextAttribute(new ZInteger("instanceKey"), deviceIdField, this.getPanelName(), getString(DEVICEID), 1);
        ta.getDisplayMode().setAdd(true);
        addAttribute(ta);
        // The tree field gets the parent dialog, the region, the device and this panel, which
        // takes selections through notify.
        CZFWTreeSelectionTextField ttf = 
            new CZSATMLogicalSelectionField(getContainer().getParentDialog(), this.baseRegion, this.device,this);
        CZFWTreeSelectionTextAttribute tta =  
            new CZFWTreeSelectionTextAttribute(new ZInteger("logicalIfIndex") ,
                    ttf, this.getPanelName(), getString(LOGIFINDEX));
        addAttribute(tta);
        
        // VPI and VCI each get a fresh numeric field; ntf and ta are only reused as local names.
        CZFWNumericTextField ntf = new CZFWNumericTextField(5,5);
        ta = new CZFWTextAttribute(new ZInteger("vpi")  ,
                ntf, this.getPanelName(), getString(VPI));
        addAttribute(ta);
        
        ntf = new CZFWNumericTextField(5,5);
        ta = new CZFWTextAttribute(new ZInteger("vci")  ,
                ntf, this.getPanelName(), getString(VCI));
        addAttribute(ta);
        
    }
    
    /**
     * Cached attribute list shared by every instance; null until getApplicability first runs.
     */
    private static Hashtable APPLICABILITY = null;
    
    /**
     * Static so it can be called in the super constructor argument, before any instance field
     * exists; the first call builds the list from a fully populated CSDevMgmtConnData, and later
     * calls return that same table.
     */
    private static Hashtable getApplicability()
    {
        if( null == APPLICABILITY )
        {
            CSDevMgmtConnData d = new CSDevMgmtConnData();
            d.createAllAttributes();
            APPLICABILITY = d.makeAttrList();
        }
        return APPLICABILITY;
    }




}

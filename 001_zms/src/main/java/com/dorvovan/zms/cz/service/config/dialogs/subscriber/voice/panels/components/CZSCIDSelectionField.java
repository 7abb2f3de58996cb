/*
 * Supplies a field whose tree popup lets the user choose a free ATM CID on a device and then
 * reports it to a listener. The tree runs from the device to ATM logical ports, then to AAL2 VCL
 * end points, then to CIDs, with a custom container at each level. Logical ports are limited by
 * line group or, on MALC devices, by the parent voice dialog's data. VCLs can be narrowed by one
 * attribute and by AAL2 application id. CIDs are kept by in-use state and by index ranges tied to
 * a user type and channel. addAal2PvcFilter rebuilds the hierarchy with new criteria, and notify
 * records the VCL above the chosen CID.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.components;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cs.CsData.CSATMCidData;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSAal2ProxyPhysicalData;
import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;
import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.model.CZFWATMCidContainer;
import com.dorvovan.zms.cz.framework.model.CZFWATMLogicalContainer;
import com.dorvovan.zms.cz.framework.model.CZFWATMVcl;
import com.dorvovan.zms.cz.framework.model.CZFWATMVclContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWModelFactory;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.CZSSubscriberVoiceConfigDialog;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JDialog;

/**
 * This class is used to display a text field and a button which is 
 * attached to a tree. This field will let user to choose a CID from a list.
 * Control is come back to its listener once a value is selected.
 *
 */ 
public class CZSCIDSelectionField extends CZFWTreeSelectionTextField
{
    public CZSCIDSelectionField(JDialog parent, CZFWBaseDevice device, String lineGroupId, CZFWNotifyListener listener)
    {
        super(parent, 7, 10, 10, 32, device, null, null, TITLE);
        this.listener = listener;
        this.lineGroupId = lineGroupId;
        this.device = device;
        // The first hierarchy has no VCL attribute query, user type 0 and channel id -1, so
        // CIDSelectionContainer keeps every CID that is not in use.
        CZFWModelHierarchy hierarchy = createHierarchy(null, null,0);
        
        CZTTreeSelectionFilter filter = new CZTTreeSelectionFilter();
        filter.addValidSubType("ATMCid");
        
        this.setHierarchy(hierarchy);
        this.setFilter(filter);
        
		this.showActionsOnTree(true);
    }

    public CZSCIDSelectionField(CZSCIDSelectionField that)
    {
        super(that);
        // The copy shares the source's listener, line group and device; the selected VCL is not
        // copied and starts as null.
        this.listener = that.listener;
        this.lineGroupId = that.lineGroupId;
        this.device = that.device;
		this.showActionsOnTree(true);
    }

    /**
     * Override CZFWTreeSelectionTextField.notify() method. Invoke the superclass notify() first,
     * remember the selected AAL2 PVC and pass the CID data to this's listener. 
     */
    public void notify(Object obj)
    {
        super.notify(obj);
        CZFWBaseObject baseObj = (CZFWBaseObject)obj;
        
        // The VCL is looked up from the chosen CID node before the listener runs, so a listener
        // can call getAal2PVC during notify and get this selection.
        selectedAal2Pvc = baseObj.getParentInstance("Aal2Vcl_AtmEndPoint");
        
        CSATMCidData data = (CSATMCidData)baseObj.getData();
        // The listener receives the CID's data object, not the tree node.
        listener.notify(data);
    }

    public CZFWBaseObject getAal2PVC()
    {
        // Null until a CID has been chosen through notify.
        return this.selectedAal2Pvc;
    }

    public void addAal2PvcFilter(String attrName, String value,int userType)
    {
    	// An id of -1 selects the channel-free index ranges in CIDSelectionContainer.
    	addAal2PvcFilter(attrName,value,userType,-1);
    }

    /**
     * Add a AAL2 Vlc filter. To use this filter, you MUST call this method
     * to add the filter. Otherwise, all CID's below each VCL will be shown.
     * After the Field is initialized, you can add the AAL2 filter to implement
     * dynamic filtering of the field.
     * 
     * @param attrName AAL2 attrbute name; vid, atm pvclink id, etc. null is valid value.
     * @param value attribute value for attrName
     */
    public void addAal2PvcFilter(String attrName, String value,int type,int id)
    {
        // Each call builds a new hierarchy and factory and keeps no earlier criteria, so passing
        // null for attrName or value drops the attribute query.
        this.setHierarchy(createHierarchy(attrName, value,type,id));
        
        this.dialog = null; //reset the popup dialog            
    }
    
    protected String getAttrString(Object element)
    {
        // The CID index, not its name, becomes the field's value text; getDisplayString supplies
        // the name.
        CSATMCidData data = (CSATMCidData)((CZFWBaseObject)element).getData();
        return data.getIndex().getCurrentValueAsString();
    }

    protected String getDisplayString(Object element)
    {
        CZFWBaseObject baseObj = (CZFWBaseObject)element;
        CSATMCidData data = (CSATMCidData)baseObj.getData();
        return data.getName().getCurrentValueAsString();
    }

    private JDialog getTreeDialog()
    {
        return getTreeSelectionDialog();
    }

    private CZFWModelHierarchy createHierarchy(String attrName, String value, int userType)
    {
    	return createHierarchy(attrName,value,userType,-1);
    }
    
    private CZFWModelHierarchy createHierarchy(String attrName, String value, int userType,int id)
    {
        // The factory captures the filter arguments, so its containers apply the values in force
        // when this hierarchy was built.
        CIDModelFactory modelFactory = new CIDModelFactory(attrName, value,userType,id);
        CZFWModelHierarchy hierarchy = new CZFWModelHierarchy(modelFactory);
        hierarchy.addChildContainer("Device", "logical");
        hierarchy.addChildContainer("ATM_Logical", "vcl");
        hierarchy.addChildContainer("Aal2Vcl_AtmEndPoint", "cid");

        return hierarchy;
    }

    private class CIDModelFactory extends CZFWModelFactory
    {
        public CIDModelFactory(String attrName, String value,int userType,int id)
        {
            this.attrName = attrName;
            this.attrValue = value;
            this.userType = userType;
            this.id=id;
        }

        public CZFWContainer getATMVclContainer(CZFWBaseObject parent)
        {
            // attrValue is also handed over as the application id each VCL must match, whatever
            // attribute attrName names. For example, attrName "vid" with value "5" also keeps only
            // VCLs whose atmVccAal2AppId reads "5".
            CIDVclContainer container = new CIDVclContainer(CZSCIDSelectionField.this, parent, attrValue);
            BaseFilter filter = new BaseFilter("Aal2Vcl_AtmEndPoint");
            // The attribute query is added only when both the name and the value are given.
            if (attrName != null && attrValue != null)
            {
                filter.setQueryElement(attrName, attrValue);
            }
            
            container.setFilter(filter);
            
            return container;
        }

        public CZFWContainer getATMCIDContainer(CZFWBaseObject parent)
        {            
            return new CIDSelectionContainer(CZSCIDSelectionField.this, parent,userType,id);
        }

        public CZFWContainer getATMLogicalContainer(CZFWBaseObject parent)
        {
            return new ATMLogicalContainer(CZSCIDSelectionField.this, parent);
        }

        private String attrName = null;
        private String attrValue = null;
        private int userType;
        private int id;
    }

    private static class ATMLogicalContainer extends CZFWATMLogicalContainer
    {
        ATMLogicalContainer(CZSCIDSelectionField outer, CZFWBaseObject parent)
        {
            super(parent);
            this.outer = outer;
        }
        
        public BaseFilter getFilter()
        {
            BaseFilter filter = new BaseFilter();
            filter.setType("ATM_Logical");
            // Non-MALC devices query logical ports by this field's line group; MALC devices get no
            // line group query and are narrowed in validate instead.
            if (!CZFWModelUtils.isMALC(outer.device.getHandle()))
            	filter.setQueryElement("lineGroupId", outer.lineGroupId);
            
            return filter;
        }

        public boolean validate(BaseData data)
        {
            boolean flag = super.validate(data);
            
            // The device comes from each port's own handle, so the MALC check follows the port's
            // device rather than the field's device.
            DeviceHandle parentDevice = (DeviceHandle)((EntityHandle)data.getHandle()).getHandle("Device");
            if(CZFWModelUtils.isMALC(parentDevice)){
            	ATMLogicalHandle atmLogical = (ATMLogicalHandle)data.getHandle();  
            	// For MALC ports the base result is discarded. A port passes if it is the
            	// subscriber port's logical port or, failing that, if its line group id matches
            	// one of the parent voice dialog's AAL2 proxy physical entries.
            	flag = outer.validateAtmLogical(atmLogical);
            	if (!flag){
		            if (outer.getMyParent() instanceof CZSSubscriberVoiceConfigDialog){
		            	CZSSubscriberVoiceConfigDialog parentDlg = (CZSSubscriberVoiceConfigDialog)outer.getMyParent();
		            	ArrayList aal2physicals = parentDlg.getAal2LogicalData();
		            	// Without AAL2 logical data from the dialog, the port stays rejected.
		            	if(aal2physicals == null) return flag;
		            	Iterator iter = aal2physicals.iterator();
		            	while(iter.hasNext()){
		            		CSATMLogicalData atm = (CSATMLogicalData)data;
		            		CSAal2ProxyPhysicalData nextData = (CSAal2ProxyPhysicalData)iter.next();
		            		if(atm.getLineGroupId().getCurrentValue() == nextData.getLineGroupId().getCurrentValue()){
		            			flag = true;
		            			break;
		            		}			            		
		            	}
		            }
            	}
            }
            return flag;
        }
        
        private final CZSCIDSelectionField outer;
    }

    private boolean validateAtmLogical(ATMLogicalHandle atmLogical){
    	// True only when the parent is the voice config dialog, that dialog has subscriber-port
    	// logical data, and that data's handle equals atmLogical.
    	if (getMyParent() instanceof CZSSubscriberVoiceConfigDialog){
        	CZSSubscriberVoiceConfigDialog parentDlg = (CZSSubscriberVoiceConfigDialog)getMyParent();
        	CSATMLogicalData subPortLogData = parentDlg.getSubPortLogicalData();
        	if(subPortLogData != null && atmLogical.equals(subPortLogData.getHandle())){
        		return true;
        	}
        }
        return false;
    }
    
	private static class CIDSelectionContainer extends CZFWATMCidContainer
    {
		
		private int userType;
		private int channelId;
		
        public CIDSelectionContainer(CZSCIDSelectionField outer, CZFWBaseObject parent, int userType, int id)
        {
            super(parent);
            this.outer = outer;
            this.userType =userType;
            this.channelId=id;
        }

        public boolean validate(BaseData data){
        	boolean flag=true;
        	CSATMCidData cidData = (CSATMCidData)data;        	
            // A CID whose inUse value is 1 is always rejected; the index ranges below apply only
            // to the others.
            if (!(cidData.getInUse().getCurrentValue() == 1)) {
	        	 int id =  cidData.getIndex().getCurrentValue();	        	        	
	        	 // With a channel id, user type 1 keeps indexes 128–159 and user type 2 keeps
	        	 // 160–223; channel 2 drops odd indexes and channel 3 drops even ones. Every other
	        	 // user type is rejected. For example, user type 2 with channel 2 keeps 160 and
	        	 // rejects 161.
	        	 if(this.channelId != -1 ){	        		
	        			if(userType==1 && id>= 128 && id <= 159){
	        				flag = true;        
	        			}else if(userType ==2 && id>= 160 && id<=223){
	        					if(channelId==2 && !isEven(id) ||
				    	        		channelId==3 && isEven(id) ){
				    	        		flag=false;
				    	        	}
	        			}else{
	        				flag=false;
	        			}
	        			
	        	}else{  		
		        	// Without a channel id the ranges are 160–223 for user type 3, 128–159 for
		        	// user type 2 and 16–127 for user type 1. Any other user type, such as the
		        	// constructor's 0, accepts every free CID. For example, user type 1 rejects
		        	// index 15.
		        	if(userType==3 && (id< 160 || id> 223)){
		        		flag=false;
		        	}else if(userType==2 && (id< 128 || id> 159)){
		        		flag=false;
		        	
		        	}else if(userType==1 && (id< 16 || id> 127)){
		        		flag=false;	        	
		        	}
	        	}
            }else {
            	flag = false;
            }
	               
	    
            return flag;
        }

        /**
         * @param id cid  integer
         * @return true if the integer is even        
         */
        private boolean isEven(int id){
        	// Integer division truncates, so id minus twice the quotient is the remainder: 161
        	// gives 80, and 161 − 160 = 1, so 161 is odd.
        	int value=id/2;
        	if(id-value*2==0 )
        		return true;
        	else
        		return false;
        	
        } 
		
        private final CZSCIDSelectionField outer;
       
    }

	/**
	 * VCL node used under the CID tree, with its modify and view actions switched off.
	 */
	private static class cidPVC extends CZFWATMVcl
    {   
		public cidPVC(CZSCIDSelectionField outer,BaseData data, CZFWBaseObject parent)
		{
			super(data, parent);
			this.outer = outer;
		}
		
        public boolean isModifyApplicable(){
          return false;
        }
		
        public boolean isViewApplicable(){
          return false;
        }
		
		private final CZSCIDSelectionField outer;
    }

    private static class CIDVclContainer extends CZFWATMVclContainer
    {
        public CIDVclContainer(CZSCIDSelectionField outer, CZFWBaseObject parent, String appId)
        {
            super(parent);
            this.outer = outer;
            this.appId = appId;
        }
        
        public CZFWBaseObject createInstance(BaseData data){
           // Each VCL is wrapped in cidPVC, and graphicsInit is called before the node is handed
           // back to the tree.
           CZFWATMVcl pvc = new cidPVC(outer,data, this);
           pvc.graphicsInit();
           return pvc; 
        }

        public String getNotificationTypeString()
        {
            return "Aal2Vcl_AtmEndPoint";
        }

        public boolean validate(BaseData data)
        {
            boolean flag = super.validate(data);
            
            CSAal2VclAtmEndPointData pvcData = (CSAal2VclAtmEndPointData)data;
            // With no application id, every VCL that passes base validation is kept; otherwise its
            // atmVccAal2AppId text must equal appId exactly.
            if (appId != null)
            {
                String id = pvcData.getAtmVccAal2AppId().getCurrentValueAsString();
                if (!id.equals(appId))
                    flag = false;
            }

            return flag;
        }
        
        // override to disable the "add" option 
        public boolean isAddApplicable(){
          return false;
        }
        
        public String getTemplateType()
        {
            return "Aal2Vcl_AtmEndPointTemplate";
        }

        private final CZSCIDSelectionField outer;
        private String appId = null;
    }
    
    private CZFWNotifyListener listener;
    private CZFWBaseObject selectedAal2Pvc = null;
    private String lineGroupId = null;
    private CZFWBaseDevice device;
    private static final String TITLE = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", 
    		"properties.subscriber", "Select_CID");
}

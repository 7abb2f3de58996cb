/*
 * CES configuration panel whose fields depend on whether it edits a template and on the CES
 * service code given to its constructor. Attributes are built in addAttrs, called from the
 * constructor, because addAttributes takes no parameter and cannot see cesService. Non-templates
 * get a name field and a single DS0 bundle. Templates get a read-only service choice, and only
 * structured ones (service 2) get trunk and line DS0 bundles. After data is loaded, setDataObject
 * locks the DS0 bundle of an unstructured connection in modify mode.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.ces;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSCesConfigData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWIfNameTextField;
import com.dorvovan.zms.cz.framework.components.CZFWIntegerRangeTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

/**
 * CES Configuration panel.
 */
public class CZSCESConfigPanel extends CZConfigPanel {
    /**
     * Resource key for the panel name, passed to the parent constructor.
     */
    protected static final String PANEL_NAME_KEY = "CES_CONFIG";
    
    public CZSCESConfigPanel(Map applicability, int op, 
        CZFWPanelContainer container, int cesService) {
        super(PANEL_NAME_KEY, "properties.ces",applicability, op, container);
        // cesService is used only during this call and is not stored in a field.
        addAttrs(cesService);
    }

    protected void addAttributes() {        
        // attributes are added in addAttrs, depending on the CES service
     }
    
    protected void addAttrs(int cesService) {        
    	// handler this field only if this is not a template
        if (!this.isTemplate()){
	        // Only non-template panels get the name field, so templates carry no per-instance
	        // name.
	        CZFWTextField itf = new CZFWIfNameTextField(15,35);
	        CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("name"),
	                itf,this.getPanelName(),
	                getDisplayString("Name"),3);
	        this.addAttribute(ta);
        }

        // Combo keys are the stored integer values and the map values are the localized labels:
        // ifAdminStatus 1 shows "Up" and 2 shows "Down".
        Hashtable ht = new Hashtable();
        ht.put(new Integer(1),getString("Up"));
        ht.put(new Integer(2),getString("Down"));
        
        CZFWComboBox adminStatusCb = new CZFWComboBox(ht);    
       	
        // Admin status is possible to value up or down
        this.addAttribute(new CZFWComboBoxAttribute(new ZInteger("ifAdminStatus"), 
        		adminStatusCb, this.getPanelName(), getString("AdminStatus"), 4));
        
        // Service can be only UNSTRUCTURED or STRUCTURED
        ht = new Hashtable();
        // Service 1 is unstructured and 2 is structured; these are the codes addAttrs compares
        // cesService against and setDataObject reads from the data.
        ht.put(new Integer(1),getString("Unstructured"));
        ht.put(new Integer(2),getString("Structured"));
        
        CZFWComboBox cesServiceCb = new CZFWComboBox(ht);    
        CZFWComboBoxAttribute enumValueTA = 
        	new CZFWComboBoxAttribute(new ZInteger("service"), cesServiceCb, 
        			this.getPanelName(), getString("Service"), 4);
        
        this.addAttribute(enumValueTA);
        
        /**
         * If this is a template, then based on the CES Service passed to the constructor 
         * of this panel, the attribute of service is set to be readonly and set up its 
         * value to be properly set on the dialog display 
         */
        if (this.isTemplate()) {
        	// The template's service is forced to the constructor's cesService. For example, 2
        	// becomes the type value, the value and the selected combo entry, so the model and the
        	// display agree.
        	enumValueTA.setTypeValue(Integer.toString(cesService));
        	enumValueTA.setValue(Integer.toString(cesService));
        	cesServiceCb.setValueAsSelected(Integer.toString(cesService));
        	
        	// Locked because the template's bundle fields were already chosen from this service;
        	// changing it would leave the wrong DS0 bundle fields on the panel.
        	enumValueTA.setReadOnly(true);
        }
                
        CZFWTextField tf = new CZFWNumericTextField(5,5);
        CZFWTextAttribute ta = new CZFWTextAttribute(new ZInteger("vpi"),
                tf,this.getPanelName(),
                getDisplayString("VPI"),1);
         this.addAttribute(ta);
         
        tf = new CZFWNumericTextField(5,5);
        ta = new CZFWTextAttribute(new ZInteger("vci"),
                 tf,this.getPanelName(),
                 getDisplayString("VCI"),1);
        this.addAttribute(ta);
                     
        // Cas Type
        ht = new Hashtable();
        // CAS type codes 1 to 5 map to the labels Basic, E1, DS1, DS1_ESF and J2_CAS.
        ht.put(new Integer(1),this.getString("Basic"));
        ht.put(new Integer(2),this.getString("E1"));
        ht.put(new Integer(3),this.getString("DS1"));
        ht.put(new Integer(4),this.getString("DS1_ESF"));
        ht.put(new Integer(5),this.getString("J2_CAS"));
        
        CZFWComboBox casCb = new CZFWComboBox(ht);    

        this.addAttribute(new CZFWComboBoxAttribute(new ZInteger("cas"), 
        		casCb, this.getPanelName(),getString("CAS"),3));
        

         tf = new CZFWNumericTextField(5,5);
         ta = new CZFWTextAttribute(new ZInteger("partialFill"),
                 tf,this.getPanelName(),
                 getDisplayString("PartialFill"),3);
         this.addAttribute(ta);

	        tf = new CZFWNumericTextField(5,5);
         ta = new CZFWTextAttribute(new ZInteger("bufMaxSize"),
                 tf,this.getPanelName(),
                 getDisplayString("BufferMaxSize"),3);
         this.addAttribute(ta);

         tf = new CZFWNumericTextField(5,5);
         ta = new CZFWTextAttribute(new ZInteger("cellLossIntegrationPeriod"),
                 tf,this.getPanelName(),
                 getDisplayString("CellLossIntegPeriod"),3);
         this.addAttribute(ta);
         
         // DS0 Bundle for non-templates; trunk and line DS0 bundles for structured templates
         if (!this.isTemplate()) {
        	// The non-template bundle is a bit set attribute, while the template bundles below are
        	// plain strings.
        	CZFWIntegerRangeTextField itf = new CZFWIntegerRangeTextField(13,32);
        	ta = new CZFWTextAttribute(new ZBitSet("ds0Bundle"),
        			itf,this.getPanelName(),
        			getDisplayString("DS0Bundle"),3);
        	this.addAttribute(ta);
	     } else if (cesService == 2) { // get the template in structured state
	        	CZFWIntegerRangeTextField itf = new CZFWIntegerRangeTextField(13,32);
	        	ta = new CZFWTextAttribute(new ZString("trunkDs0Bundle"),
	        			itf,this.getPanelName(),
	        			getDisplayString("TrunkDS0Bundle"),3);
	        	this.addAttribute(ta);
	        	
	        	itf = new CZFWIntegerRangeTextField(13,32);
	        	ta = new CZFWTextAttribute(new ZString("lineDs0Bundle"),
	        			itf,this.getPanelName(),
	        			getDisplayString("LineDS0Bundle"),3);
	        	this.addAttribute(ta);
	         }
	         
         // Source and destination addresses use IP attributes; the ports are typed in numeric
         // fields but stored as string attributes.
         CZFWIPTextField iptf = new CZFWIPTextField();
         CZFWIPAddressAttribute ipta = new CZFWIPAddressAttribute(new ZIPAddress("srcIpAddr"),
                 iptf,this.getPanelName(),
                 getString("SrcIpAddr"),1);
         this.addAttribute(ipta);
         
         tf = new CZFWNumericTextField(5,5);
         ta = new CZFWTextAttribute(new ZString("srcPort"),
                 tf,this.getPanelName(),
                 getString("SrcPort"),1);
         this.addAttribute(ta);
         
         iptf = new CZFWIPTextField();
         ipta = new CZFWIPAddressAttribute(new ZIPAddress("dstIpAddr"),
                 iptf,this.getPanelName(),
                 getString("DstIpAddr"),1);
         this.addAttribute(ipta);
         
         tf = new CZFWNumericTextField(5,5);
         ta = new CZFWTextAttribute(new ZString("dstPort"),
                 tf,this.getPanelName(),
                 getString("DstPort"),1);
         this.addAttribute(ta);        
    }
    
	/**
	  * Overrode setDataObject(BaseData object) because the DS0 bundle
	  * attr will be set to read only if the service is unstructured
	  */ 
	public void setDataObject(BaseData data)
	{
		// The parent loads the values first; the check below only adds a read-only lock on top.
		super.setDataObject(data);
		// The ds0Bundle attribute exists only on non-template panels, so the template check also
		// guards the getAttribute lookup.
		if (this.isMod() && !this.isTemplate() && data instanceof CSCesConfigData) {
			CSCesConfigData aData = (CSCesConfigData)data;
			// don't change to structured if set to unstructured.
			if (aData.getService().getCurrentValue() == 1) {
				getAttribute("ds0Bundle").setReadOnly(true);
			}
		}
		
		return;
	}  
}

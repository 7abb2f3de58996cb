/*
 * Provides a bind-to selector for IP configuration. It extends the ATM end point selector so the
 * tree also offers Ethernet physical ports beside ATM VCLs. The hierarchy, filter and model
 * factory overrides widen what the tree shows and what it lets through. getAttrString and
 * getDisplayString turn whichever node is picked into a key and a name. VCL nodes come from a
 * custom factory whose containers request Aal5Vcl end points.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.components;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSEtherPhysicalData;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.model.CZFWATMVcl;
import com.dorvovan.zms.cz.framework.model.CZFWATMVclContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWModelFactory;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWPhysical;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.components.pvc.CZSAtmEndPointSelectionField;

import javax.swing.JDialog;

/**
Creates a text field that launches an IpBindTo selection dialog.
*/

public class CZSIpBindToSelectionField extends CZSAtmEndPointSelectionField {
	
    public CZSIpBindToSelectionField(JDialog parent, int attrLength,
            int attrMaxLength, int descripLength, int descripMaxLength,
            CZFWBaseObject obj, String title) {
        // Same as the next constructor, but with no listener.
        this(parent, attrLength, attrMaxLength, descripLength, descripMaxLength,
             obj, title, null);
    }

    public CZSIpBindToSelectionField(JDialog parent, int attrLength,
            int attrMaxLength, int descripLength, int descripMaxLength,
            CZFWBaseObject obj, String title,  CZFWNotifyListener listener) {
        super(parent, attrLength, attrMaxLength, descripLength, descripMaxLength,
        		obj, title, listener);
        
    }

    public CZSIpBindToSelectionField(JDialog parent, CZFWBaseDevice obj, CZFWNotifyListener listener) {
        // Device form: fixed field sizes and the "Bind to..." title, with the widened hierarchy
        // installed after the superclass setup.
        super(parent, 5, 10, 15, 100, obj, "Bind to...", listener);
        setHierarchy(createHierarchy());
    }

    protected CZFWModelHierarchy createHierarchy() {
        CZFWModelHierarchy hier = super.createHierarchy();
        // Ethernet cards expose their physical ports as children, and those ports are leaves, so
        // the tree stops there.
        hier.addChildContainer("Ether_Card", "physical");
        hier.setNoChildren("Ether_Physical");
        return hier;
    }

    protected CZFWModelHierarchy getModelHierarchy() {
    	// Supplies the factory below so VCL containers are created with the Aal5Vcl end point
    	// filter.
    	return new CZFWModelHierarchy(new IpBindToAtmEndPointModelFactory());
    }

    protected String getAtmEndPointContainerType() {
    	return "vcl";
    }

    protected CZTTreeSelectionFilter createFilter() {
        CZTTreeSelectionFilter filter = super.createFilter();
        // The filter accepts Ether nodes in addition to whatever the parent filter already allows.
        filter.addValidSubType("Ether");
        return filter;
    }

    /**
     * For a VCL, the key is the lower ifIndex of its enclosing Logical node; for an Ethernet port,
     * it is the line group id. A VCL with no Logical ancestor, or any other node type, yields an
     * empty string.
     */
    protected String getAttrString(Object obj) {
        CZFWBaseObject o = (CZFWBaseObject)obj;
        String retStr = "";
        if (o instanceof CZFWATMVcl) {
        	CZFWBaseObject logical = o.getParentInstance("Logical");
        	if (logical != null) {
        		CSATMLogicalData data = (CSATMLogicalData) logical.getData();
        		retStr = String.valueOf(data.getLogicalsLowerIfIndex());
        	}
        	
		} else if (o instanceof CZFWPhysical) {
			CSEtherPhysicalData data = (CSEtherPhysicalData) o.getData();
			retStr = data.getLineGroupId().getCurrentValueAsString();
		}
		return retStr;
    }

    /**
     * Names come from each node's data; a node that is neither a VCL nor a physical port shows as
     * an empty string.
     */
    protected String getDisplayString(Object obj) {
    	CZFWBaseObject o = (CZFWBaseObject)obj;
		String retStr = "";
		if (o instanceof CZFWATMVcl) {
			CSAtmEndPointData data = (CSAtmEndPointData) o.getData();
			retStr = data.getName().getCurrentValueAsString();
		} else if (o instanceof CZFWPhysical) {
			CSEtherPhysicalData data = (CSEtherPhysicalData) o.getData();
			retStr = data.getName().getCurrentValueAsString();
		}
		return retStr;
    }
    
    /**
     * An inner class, so it can pass the enclosing field to each container it creates.
     */
    private class IpBindToAtmEndPointModelFactory extends CZFWModelFactory {
    	public IpBindToAtmEndPointModelFactory() {
			super();
		}
    	public CZFWContainer getATMVclContainer(CZFWBaseObject parent) {
    		CZFWATMVclContainer container = new IpBindToVclContainer(CZSIpBindToSelectionField.this, parent);
    		BaseFilter filter = new BaseFilter("Aal5Vcl_AtmEndPoint");
    		container.setFilter(filter);
    		return container;
    	}
    }
    
    private static class IpBindToVclContainer extends CZFWATMVclContainer {
    	private final CZSIpBindToSelectionField selectionField;
		public IpBindToVclContainer(CZSIpBindToSelectionField selectionField, CZFWBaseObject parent) {
			super(parent);
			this.selectionField = selectionField;
		}
		/**
		 * The notification and template types both name the Aal5Vcl end point kind, matching the
		 * filter set by the factory.
		 */
		public String getNotificationType() {
			return "Aal5Vcl_AtmEndPoint";
		}
		public String getTemplateType() {
			return "Aal5Vcl_AtmEndPointTemplate";
		}
    }
    
}

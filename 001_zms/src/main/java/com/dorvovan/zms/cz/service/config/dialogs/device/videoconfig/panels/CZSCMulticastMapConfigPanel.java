/*
 * Builds the edit form for one multicast map entry (name, index, video domain, multicast address,
 * VPI and VCI) and fills its video-domain drop-down from the list held by the owning dialog.
 * addAttributes creates each field, places it with a CZFWAttributeLayout and registers it in the
 * attribute list. When getOp() returns 2, the name and multicast address fields are read-only.
 * updateAttributes must run after addAttributes, because it uses the domain attribute that
 * addAttributes creates. It rebuilds the domain choices, with key "0" for the selection prompt,
 * and then selects the record's current domain; if there are no domains, it shows an error
 * instead.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSMulticastMapData;
import com.dorvovan.zms.cs.CsData.CSVideoSystemConfigData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig.CZSCMulticastMapConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig.components.StartMCAddressTextField;
import com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig.components.VideoDomainComboBox;

import java.util.Map;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class CZSCMulticastMapConfigPanel extends CZConfigPanel {
    
    /**
     * Each key is used both as the attribute identifier and as the resource key for the field's
     * label, except NAME, which is only a label key. The name attribute's identifier is the
     * literal "name".
     */
    protected static final transient String NAME = "Name";
    
    protected static final transient String MULTICAST_MAP_INDEX = "multicastMapIndex";
    
    protected static final transient String VIDEO_DOMAIN = "videoDomain";
    
    protected static final transient String MULTICAST_ADDRESS= "multicastAddress";
    
    protected static final transient String LGID= "ifIndex";
    
    protected static final transient String VPI = "vpi";
    
    protected static final transient String VCI = "vci";
    
    private CZFWRadioButtonGroup group;
    
    /**
     * Kept as a field because updateAttributes replaces this attribute's choices later. It is null
     * until addAttributes has run.
     */
    private CZFWComboBoxAttribute domainAttr;
    
    protected CZConfigPanel tdPanel;
    
    protected CZConfigPanel upstream;
    
    private TitledBorder titleBorder;
    
    private JPanel panel;

    /**
     * Panel key used by the four-argument constructor, which also fixes the resource bundle to
     * "properties.videoConfiguration".
     */
    private static final String PANEL_NAME_KEY = "MulticastMapConfiguration";
    
    /**
     * Create a CZSCMulticastMapConfigPanel
     * @param applicability the applicability of the attributes
     * @param op            the operation to perform
     * @param context       the context
     * @param container     the container
     */
    public CZSCMulticastMapConfigPanel(Map applicability, int op, CZFWContext context, CZFWPanelContainer container) {
        super(PANEL_NAME_KEY, "properties.videoConfiguration", applicability, op, container, context);
    }
    
    /**
     * Create a CZSCMulticastMapConfigPanel
     * @param applicability the applicability of the attributes
     * @param op            the operation to perform
     * @param context       the context
     * @param container     the container
     * @param resBundleName the resource bundle name
     * @param panelNameKey  the panel name key
     */
    public CZSCMulticastMapConfigPanel(Map applicability, int op, CZFWContext context, CZFWPanelContainer container, String resBundleName, String panelNameKey) {
        // Lets the caller supply its own bundle and panel key. Note that super takes the panel key
        // first and the bundle name second, the reverse of this constructor's parameter order.
        super(panelNameKey, resBundleName, applicability, op, container, context);
    }

    /**
     * Add attributes to the panel
     */
    protected void addAttributes() {
        
        // Each field is added to the layout (for display) and to the attribute list (so its value
        // is tracked), in the order the rows appear.
        CZFWAttributeLayout layout = new CZFWAttributeLayout(this);
        	
     // create name attribute with text field
        CZFWTextField nametf = new CZFWTextField(20, 50);
        CZFWTextAttribute nameAttr = new CZFWTextAttribute(new ZString("name"),
                nametf, getPanelName(), getString(NAME));
        layout.addAttribute(nameAttr.getAttributeLabel(), nametf);
        addToAttributeList(nameAttr);
        
        // The read-only flag is set after registration, so the name still takes part in the
        // attribute list but cannot be edited for this operation.
        if (getOp() == 2) {
            nametf.setReadOnly(true);
        }
    	
     // create multicastMapIndex attribute with text field
        CZFWNumericTextField indextf = new CZFWNumericTextField(10, 20);
        CZFWTextAttribute indexAttr = new CZFWTextAttribute(
                new ZString(MULTICAST_MAP_INDEX), indextf, getPanelName(),
                getString(MULTICAST_MAP_INDEX), 1);
        layout.addAttribute(indexAttr.getAttributeLabel(), indextf);
        addToAttributeList(indexAttr);
        
     // create videoDomain attribute with drop down.
        VideoDomainComboBox domainCB = new VideoDomainComboBox(getString("SelectVideoDomain"));
        domainAttr = new CZFWComboBoxAttribute(new ZInteger(VIDEO_DOMAIN),
                domainCB, getPanelName(), getString(VIDEO_DOMAIN), 1);
        layout.addAttribute(domainAttr.getAttributeLabel(), domainCB);
        addToAttributeList(domainAttr);
    	
     // create multicastAddress attribute with text field
        StartMCAddressTextField multicastMaptf = new StartMCAddressTextField();
        CZFWIPAddressAttribute multicastMapAttr = new CZFWIPAddressAttribute(new ZIPAddress(
                MULTICAST_ADDRESS), multicastMaptf, getPanelName(), getString(MULTICAST_ADDRESS));
        layout.addAttribute(multicastMapAttr.getAttributeLabel(), multicastMaptf);
        addToAttributeList(multicastMapAttr);
        
        if (getOp() == 2) {
        	multicastMaptf.setReadOnly(true);
        }
     // create vpi attribute with text field
        CZFWNumericTextField vpiNtf = new CZFWNumericTextField(5, 10);
        CZFWTextAttribute vpiAttr = new CZFWTextAttribute(new ZString(VPI),
                vpiNtf, getPanelName(), getString(VPI), 1);
        layout.addAttribute(vpiAttr.getAttributeLabel(), vpiNtf);
        addToAttributeList(vpiAttr);
        
     // create vci attribute with text field
        CZFWNumericTextField vciNtf = new CZFWNumericTextField(5, 10);
        CZFWTextAttribute vciAttr = new CZFWTextAttribute(new ZString(VCI),
                vciNtf, getPanelName(), getString(VCI), 
                1);
        layout.addAttribute(vciAttr.getAttributeLabel(), vciNtf);
        addToAttributeList(vciAttr);
    }

    /**
     * Update the attributes before given the user the opportunity to edit them.
     * In this case, we want to put up the current video domain values.
     * @param data the current values of the attributes
     */
    public void updateAttributes(BaseData data) {
        // Null data, or data that is not a multicast map record, leaves the form as it is without
        // any message.
        if(data == null || !(data instanceof CSMulticastMapData)) {
            return;
        }
        
        // The cast requires the container to be a CZSCMulticastMapConfigDialog; any other
        // container would fail here with a ClassCastException.
        Vector videoDomainList = ((CZSCMulticastMapConfigDialog)getContainer()).getVideoDomainList();
        if(videoDomainList != null && videoDomainList.size() != 0) {        
        	// The old entries are cleared first so that repeated calls do not pile up duplicate
        	// choices.
        	domainAttr.removeAllItemsFromDisplay();
	        CZFWHashtable ht = new CZFWHashtable();
	        // Key "0" holds the prompt. For example, domains with indexes 3 and 5 named A and B
	        // give the map {"0": prompt, "3": A, "5": B}.
	        ht.put(Integer.toString(0), getString("SelectVideoDomain"));
	        for(int i = 0; i < videoDomainList.size(); i++) {
	            CSVideoSystemConfigData systemConfigData = (CSVideoSystemConfigData)videoDomainList.elementAt(i);
	
	            String index = systemConfigData.getVideoSystemConfigIndex().getCurrentValueAsString();
	            String name = systemConfigData.getName().getCurrentValueAsString();
	            
	            // Keys are the string form of each domain's index, so they use the same key type
	            // as the "0" prompt entry.
	            ht.put(index, name);        
	        }
	        domainAttr.setMap(ht);
	        
	        // The record's domain is selected only after setMap, so the selection is matched
	        // against the new choices rather than the old ones.
	        ZInteger videoDomain = ((CSMulticastMapData)data).getVideoDomain();
	        domainAttr.setType(videoDomain);
    	} else {
        	// A null or empty domain list shows an error over the parent dialog and leaves the
        	// drop-down unchanged.
        	CZFWOptionDialog.showSimpleError(getContainer().getParentDialog(), getString("NoVideoDomainForMulticastMap"));
			return;
        }
    }
}

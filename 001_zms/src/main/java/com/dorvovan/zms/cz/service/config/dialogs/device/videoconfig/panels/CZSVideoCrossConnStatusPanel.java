/*
 * Builds the read-only-looking status view of a video cross-connect: the entity name, an admin
 * status chooser, and for each traffic direction (high to low, then low to high) an operational
 * status and a last-change time. All attributes are registered in display order through
 * addAttribute on the superclass, after the constructor hands the panel key and property bundle
 * name to CZConfigPanel. One Hashtable maps the status codes to text and is shared by the admin
 * combo box and both operational status fields.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTimeTicksAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

public class CZSVideoCrossConnStatusPanel extends CZConfigPanel
{
    /**
     * Constructor
     */
    public CZSVideoCrossConnStatusPanel(Map applicability, int op, CZFWPanelContainer container)
    {
        // PANEL_NAME_KEY is a static constant, so it is already set when it is passed to the
        // superclass constructor here.
        super(PANEL_NAME_KEY, "properties.videoCrossConn", applicability, op, container);
    }
    
	/**
	 * Adds attributes to this panel.
	 */
    protected void addAttributes() 
    {
        // The cast requires the superclass to have installed a CZFWAttributeLayout; any other
        // layout throws ClassCastException. The layout is only needed for the spacer row below.
        CZFWAttributeLayout layout = (CZFWAttributeLayout)getLayout();

        // Cross-Connect Name
        CZFWTextField tf = new CZFWTextField(14, 64);
        CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("name"), tf, getPanelName(), getString("EntityName"));
        // Only the name attribute is switched out of bulk modification; the status and time
        // attributes keep their default display mode.
        ta.getDisplayMode().setBulkModify(false);
        addAttribute(ta);
        
        // Admin status
        Hashtable status = new Hashtable();
        // Code 1 shows as Up and code 2 as Down. Because the same table feeds the combo box and
        // both operational status fields, a code added here appears in all three.
        status.put(new Integer(1),getString("Up"));
        status.put(new Integer(2),getString("Down"));
        CZFWComboBox cbField = new CZFWComboBox(status);
        CZFWComboBoxAttribute cbAttr = new CZFWComboBoxAttribute(
                new ZInteger("videoCrossConnAdminStatus"), cbField, getPanelName(),getDisplayString("AdminStatus"));
        addAttribute(cbAttr);
        
        // Blank spacer
        layout.addEmptyRow();
        
        // Traffic going from high port to low port
        
        // High to Low Operational Status
        CZFWEnumValueTextField entf = new CZFWEnumValueTextField(status);
        // The integer operational status for high-to-low traffic is turned into text through the
        // shared status table, so a value of 2 is shown as the Down string.
        CZFWEnumValueTextAttribute enta = new CZFWEnumValueTextAttribute(
                new ZInteger("videoCrossConnH2LOperStatus"),entf,getPanelName(),getDisplayString("HighOperStatus"),2);	
        addAttribute(enta);
        
        // High to Low Last Change
        tf = new CZFWTextField(14,30);
        // The last-change value is read as a ZLong and shown through a time-ticks attribute rather
        // than as a plain number.
        CZFWTimeTicksAttribute time = new CZFWTimeTicksAttribute(
               new ZLong("videoCrossConnH2LLastChange"), tf, getPanelName(), getDisplayString("HighLastChange"),2);
        addAttribute(time);
        
        // Low to High Operational Status
        entf = new CZFWEnumValueTextField(status);
        // Mirrors the high-to-low status with the low-to-high attribute name and its own new
        // field.
        enta = new CZFWEnumValueTextAttribute(
                new ZInteger("videoCrossConnL2HOperStatus"),entf,getPanelName(),getDisplayString("LowOperStatus"),2);	
        addAttribute(enta);
        
        // Low to High Last Change
        tf = new CZFWTextField(14,30);
        time = new CZFWTimeTicksAttribute(
               new ZLong("videoCrossConnL2HLastChange"), tf, getPanelName(), getDisplayString("LowLastChange"),2);
        addAttribute(time);
    }
    
    /** The panel name key */
    private static final String PANEL_NAME_KEY = "VideoCrossConnStatus";
}

package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.RS232AsyncConfigHandle;
import com.dorvovan.zms.common.handles.RS232PhysicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSRS232AsyncConfigData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZPeerConfigPanel;

import java.util.Hashtable;

/**
 * This class provides a RS232 asynchronous panel for an RS232 physical component.
 */
public class CZSRS232PortAsyncConfigPanel extends CZPeerConfigPanel
{
   
    /** Base applicability table for RS232 asynchronous cards. */
    private static Hashtable APPLICABILITY = null;


    /** The panel's key name for retrieving info from the properties for the panel */
    private static final String PANEL_NAME_KEY = "RS232AsyncPanel";

    /** The RS232 panel constant. */
    private static final String PORTBITS = "PortBits";

    /** The RS232 panel constant. */
    private static final String STOPBITS = "PortStopBits";

    /** The RS232 panel constant. */
    private static final String PARITY = "Parity";

    /** The RS232 panel constant. */
    private static final String AUTOBAUD = "AutoBaud";

    /** The RS232 panel constant. */
    private static final String ONE = "One";

    /** The RS232 panel constant. */
    private static final String TWO = "Two";

    /** The RS232 panel constant. */
    private static final String ONEANDHALF = "OneAndHalf";

    /** The RS232 panel constant. */
    private static final String DYNAMIC = "Dynamic";

    /** The RS232 panel constant. */
    private static final String NONE = "None";

    /** The RS232 panel constant. */
    private static final String ODD = "Odd";

    /** The RS232 panel constant. */
    private static final String EVEN = "Even";

    /** The RS232 panel constant. */
    private static final String MARK = "Mark";

    /** The RS232 panel constant. */
    private static final String SPACE = "Space";

    /** The RS232 panel constant. */
    private static final String ENABLED = "Enabled";

    /** The RS232 panel constant. */
    private static final String DISABLED = "Disabled";


    /**
     * Constructor.
     * @param op The flag for the type of dialog being constructed.
     * @param panelContainer The CZFWPanelContainer that contains this panel.
     */
    public CZSRS232PortAsyncConfigPanel(int op, CZFWPanelContainer panelContainer)
    {
        // The applicability table is built once and shared by all instances of this panel.
        super(PANEL_NAME_KEY, "properties.rs232", getApplicability(), op, panelContainer);
    }


    /**
     * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZPeerConfigPanel#createHandle()
     */
    protected BaseHandle createHandle()
    {
        // The handle is created lazily and then reused. The peer handle must be an
        // RS232PhysicalHandle, whose group and physical IDs key the async config handle.
        if(handle == null)
        {
            RS232PhysicalHandle phyHandle = (RS232PhysicalHandle)(getPeerHandle());            
            handle = new RS232AsyncConfigHandle(phyHandle.getGroupId().getCurrentValue(), phyHandle.getPhysicalId().getCurrentValue(), phyHandle);
        }
        return handle;
    }
    
    
    /**
     * Adds the attributes to the panel.
     */
    protected void addAttributes()
    {
        // The data-bits field accepts up to 3 numeric characters.
        CZFWNumericTextField ntf = new CZFWNumericTextField(3, 3);
        CZFWTextAttribute ta = new CZFWTextAttribute(new ZInteger("bits"), ntf, getPanelName(), getString(PORTBITS));
        addAttribute(ta);


        // Combo keys are the stored stopBits values: 1 one, 2 two, 3 one-and-half, 4 dynamic.
        CZFWHashtable type = new CZFWHashtable();
        type.put(new Integer(1), getString(ONE));
        type.put(new Integer(2), getString(TWO));
        type.put(new Integer(3), getString(ONEANDHALF));
        type.put(new Integer(4), getString(DYNAMIC));

        CZFWComboBox cb = new CZFWComboBox(type);
        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("stopBits"), cb, getPanelName(), getString(STOPBITS));
        addAttribute(cba);


        // A new table is needed for each combo, because the box is built from the table passed in.
        type = new CZFWHashtable();
        // Stored parity values are 1 none, 2 odd, 3 even, 4 mark, 5 space.
        type.put(new Integer(1), getString(NONE));
        type.put(new Integer(2), getString(ODD));
        type.put(new Integer(3), getString(EVEN));
        type.put(new Integer(4), getString(MARK));
        type.put(new Integer(5), getString(SPACE));

        cb = new CZFWComboBox(type);
        cba = new CZFWComboBoxAttribute(new ZInteger("parity"), cb, getPanelName(), getString(PARITY));
        addAttribute(cba);

         type = new CZFWHashtable();
        // For autoBaud, 1 means enabled and 2 means disabled.
        type.put(new Integer(1), getString(ENABLED));
        type.put(new Integer(2), getString(DISABLED));

        cb = new CZFWComboBox(type);
        cba = new CZFWComboBoxAttribute(new ZInteger("autoBaud"), cb, getPanelName(),getString(AUTOBAUD));
        addAttribute(cba);                
        
        // don't forget to call this!
        addingComplete();
      
    }

 
    /**
     * Create the test data from a
     * CSRS232AsyncConfigData object.
     * @return Test data with all attributes created.
     */
    protected BaseData createTestData()
    {
        CSRS232AsyncConfigData d = new CSRS232AsyncConfigData();
        d.createAllAttributes();
        return d;
    }
    

    /**
     * Allocate the class-wide applicability table if it has not been allocated already.
     * @return a Hashtable containing the attributes of the RS232 asynchronous data
     */
    private static Hashtable getApplicability()
    {
        // Lazy static init with no synchronization. The table is the attribute list of a fully
        // populated CSRS232AsyncConfigData.
        if(APPLICABILITY == null)
        {
            CSRS232AsyncConfigData d = new CSRS232AsyncConfigData();
            d.createAllAttributes();
            APPLICABILITY = d.makeAttrList();
        }
        
        return APPLICABILITY;
    }
}

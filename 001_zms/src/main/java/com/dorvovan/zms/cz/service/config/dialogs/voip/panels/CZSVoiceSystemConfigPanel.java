package com.dorvovan.zms.cz.service.config.dialogs.voip.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.VoiceSystemHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSVoiceSystemData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZPeerConfigPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Hashtable;

import javax.swing.border.TitledBorder;

/** 
 * Panel class for the Voice System configuration.
 */
public class CZSVoiceSystemConfigPanel extends CZPeerConfigPanel
{
    /** Name of the Panel */
    private static final String PANELNAME = "VoiceSystemConfig_Config"; //$NON-NLS-1$
    
    /** Computed applicability */    
    private static Hashtable APPLICABILITY = null;
    
    /**
     * Standard Constructor for this class
     * 
     * @param op - add/modify
     * @param context the context for the add/modify operaton
     * @param container the container displaying the panel
     */
    public CZSVoiceSystemConfigPanel(int op, CZFWContext context, CZFWPanelContainer container)
    {
        // The applicability table is built once and shared by every instance.
        super(PANELNAME, "properties.voIP", getApplicability(), //$NON-NLS-1$
              op, container, context);
 
        setBorder(new TitledBorder(getString(CZSVoiceSystemConfigPanel.PANELNAME))); 
        // The current voice system values are requested once the panel and its border are in
        // place.
        makeGetRequest( );
    }

    /**
    * Implementation method for abstract in parent.
    *  Responsible for instantiating BaseAttributes and they to thier appropriate containers.
    */
    protected void addAttributes()
    {        
        GridBagLayout layout = new GridBagLayout();
        setLayout(layout);
        
        // Set-up the grid bag constraints to use for layout               
        GridBagConstraints c = new GridBagConstraints();
        // Six numeric fields sit in three rows of two label/field pairs: hook flash, pulse
        // inter-digit and make width, then break widths.
        c.insets = new Insets(4,0,0,4);  
        c.anchor = GridBagConstraints.WEST;
        c.gridy = 0;
        c.gridx = 0;
        
        // Hook Flash times
        add(new CZFWLabel(getString("minHookFlash"), false), c); //$NON-NLS-1$
        c.gridx++;
        // Each numeric field uses the same arguments (5, 10), so every timing entry is constrained
        // alike.
        CZFWNumericTextField ntf = new CZFWNumericTextField(5, 10);
        CZFWTextAttribute ta = new CZFWTextAttribute(new ZInteger("minHookFlash"), ntf,  //$NON-NLS-1$
            getPanelName(), 
            getString("minHookFlash")); //$NON-NLS-1$
        add(ntf, c);
        addToAttributeList(ta);
        
        c.gridx++;
        add(new CZFWLabel(getString("maxHookFlash"), false), c); //$NON-NLS-1$
        c.gridx++;
        ntf = new CZFWNumericTextField(5, 10);
        ta = new CZFWTextAttribute(new ZInteger("maxHookFlash"), ntf,  //$NON-NLS-1$
            getPanelName(), 
            getString("maxHookFlash")); //$NON-NLS-1$
        add(ntf, c);
        addToAttributeList(ta);

        // Pulse dialing parameters
        c.gridx = 0;
        c.gridy++;
        add(new CZFWLabel(getString("pulseInterDigit"), false), c); //$NON-NLS-1$
        c.gridx++;
        ntf = new CZFWNumericTextField(5, 10);
        ta = new CZFWTextAttribute(new ZInteger("pulseInterDigit"), ntf,  //$NON-NLS-1$
            getPanelName(), 
            getString("pulseInterDigit")); //$NON-NLS-1$
        add(ntf, c);
        addToAttributeList(ta);
        
        c.gridx++;
        add(new CZFWLabel(getString("minMakePulseWidth"), false), c); //$NON-NLS-1$
        c.gridx++;
        ntf = new CZFWNumericTextField(5, 10);
        ta = new CZFWTextAttribute(new ZInteger("minMakePulseWidth"), ntf,  //$NON-NLS-1$
            getPanelName(), 
            getString("minMakePulseWidth")); //$NON-NLS-1$
        add(ntf, c);
        addToAttributeList(ta);

        c.gridx = 0;
        c.gridy++;
        add(new CZFWLabel(getString("minBreakPulseWidth"), false), c); //$NON-NLS-1$
        c.gridx++;
        ntf = new CZFWNumericTextField(5, 10);
        ta = new CZFWTextAttribute(new ZInteger("minBreakPulseWidth"), ntf,  //$NON-NLS-1$
            getPanelName(), 
            getString("minBreakPulseWidth")); //$NON-NLS-1$
        add(ntf, c);
        addToAttributeList(ta);
        
        c.gridx++;
        add(new CZFWLabel(getString("maxBreakPulseWidth"), false), c); //$NON-NLS-1$
        c.gridx++;
        ntf = new CZFWNumericTextField(5, 10);
        ta = new CZFWTextAttribute(new ZInteger("maxBreakPulseWidth"), ntf,  //$NON-NLS-1$
            getPanelName(), 
            getString("maxBreakPulseWidth")); //$NON-NLS-1$
        add(ntf, c);
        addToAttributeList(ta);
                
        // Finish up the addition of attributes and components
        addingComplete();
    }

    /**
     * Returns the panel's applicablity table
     */
    private static Hashtable getApplicability()
    {
        // Lazily filled and never reset; the check is unsynchronized, so two threads could each
        // build a table, and the last assignment wins.
        if(APPLICABILITY == null)
        {
            CSVoiceSystemData d = new CSVoiceSystemData();
            d.createAllAttributes();
            APPLICABILITY = d.makeAttrList();
        }
        return APPLICABILITY;
    }

    /**
     * Creates a handle for a voice system peer object
     */
    protected BaseHandle createHandle()
    {
        // The handle is made once from the peer device handle and reused afterward.
        if(handle == null)
        {
            handle = new VoiceSystemHandle((DeviceHandle)getPeerHandle());
        }
        return handle;
    }
    
    /**
     * Creates the test data object
     */
    protected BaseData createTestData()
    {
        CSVoiceSystemData dataObj = new CSVoiceSystemData();
        dataObj.createAllAttributes();
        return dataObj;
    }
    
    /**Return preferred size */
    public Dimension getPreferredSize()
    {
        // This fixed size is sized for the three rows of paired fields; adding fields means
        // growing it.
        return new Dimension(450, 110);
    }
}

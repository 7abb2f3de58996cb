package com.dorvovan.zms.cz.service.config.dialogs.leaRelayPort;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.LeaRelayPortHandle;
import com.dorvovan.zms.cs.CsData.CSLeaRelayPortData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWApplyDeselectCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.leaRelayPort.panels.CZSLeaRelayBindingPanel;

import java.awt.event.ActionEvent;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JFrame;

/**
 * The CZSLeaRelayPortBindingDialog allows bind a lea object to the relay-port.
 *    
 */
public class CZSLeaRelayPortBindingDialog extends CZSimpleConfigDialog {
	/** The binding panel */
    private CZSLeaRelayBindingPanel panel;
    /**	The underlying set button. */
    private JButton set;
    /**	The underlying unbind button. */
    private JButton unbind;
    
    /**
     * Constructor for the CZSLeaRelayPortBindingDialog class.
     * 
     * @param context    The context
     * @param physical The physical object
     * @param parent       The parent dialog.
     */
    public CZSLeaRelayPortBindingDialog(CZFWContext context, CZFWBaseObject physical, JFrame parent) {
    	
        // The buttons are assigned in createModifyButtonSet, which runs during super construction.
        // Otherwise the set and unbind fields would be null here.
        super(context, parent, CZFWBaseDialog.MOD, "properties.leaRelayPort", DLG_PREFERENCES, physical); //$NON-NLS-1$

        // without a context, disable the buttons
        if (context == null)  {
            set.setEnabled(false);
            unbind.setEnabled(false);
        }
    }

    /** {@inheritDoc} */
    public void actionPerformed(ActionEvent e) {
        String command = e.getActionCommand();

        // The deselect-all button is relabelled "Unbind", so its command means unbind. Every other
        // command goes to the base dialog.
        if (command.compareTo("CZFWStdBtn-DeselectAll") == 0) {
            unbindWasChosen();
        }  else {
            super.actionPerformed(e);
        }
    }

    /**
     * Method called when the Unbind button is chosen. 
     */
    private void unbindWasChosen() {
    	
    	CSLeaRelayPortData data = (CSLeaRelayPortData)getDataObject(); 
    	// A physical key of zero clears the binding. The name is reset to the default, and then a
    	// normal modify sends the change.
    	data.setAdslPhyKeyKey(0);
    	
    	// reset the name as the lea default
    	data.setNameAsDefault();
    	
    	super.modifyWasChosen();
    }

    /** 
	 * Process the incoming Get for Lea Relay Port.
	 * 
	 * @param data The BaseData received in the request.
	 */
	public void processRelayPortObject(BaseData data) {
		
		// set the data
		setDataObject(data);
		
		// The data object is stored before the panels are refreshed from it.
		updatePanels(data);
	}
    
    /** {@inheritDoc} */
    protected boolean isTemplateContext() {
        return false;
    }

    /** {@inheritDoc} */
	public boolean needsPlatformFiltering() {
		return false;
	}

	/** {@inheritDoc} */
	public boolean isPlatformObject() {
		return false;
	}    
    
    /** {@inheritDoc} */
    public BaseData createFakeData() {
        return new CSLeaRelayPortData();
    }    

    /** {@inheritDoc} */
    protected CZFWBasePanel createPanel(Map attrList) {
    	CZFWBaseObject physical = (CZFWBaseObject)getData();   	
        // The panel is kept in a field so the dialog can reach the binding panel later.
        panel = new CZSLeaRelayBindingPanel(context, physical, attrList, this);
        return panel;
    }

    /** {@inheritDoc} */
    protected CZFWStandardButtonSet createModifyButtonSet() {
    	CZFWApplyDeselectCloseButtonSet buttonSet = new CZFWApplyDeselectCloseButtonSet(this, getHelpID());  	
    	set = buttonSet.getButton("CZFWStdBtn-Apply");
    	set.setText(getResourceString("Set")); //$NON-NLS-1$
    	unbind = buttonSet.getButton("CZFWStdBtn-DeselectAll");
    	unbind.setText(getResourceString("Unbind")); //$NON-NLS-1$
    	return buttonSet;
    }
    
    /** {@inheritDoc} */
    public void makeGetRequest()
    {
        // only send the get request when there is a context
        if(getContext() != null)
        { 
            // With no context there is nothing to fetch, and the buttons were disabled in the
            // constructor.
            super.makeGetRequest();
        }
    }
    
    /** {@inheritDoc} */
    protected BaseData createDataObject() {
    	return new CSLeaRelayPortData((LeaRelayPortHandle)createHandle());
    }
    
    /** {@inheritDoc} */
    protected BaseHandle createHandle() {
    	LeaRelayPortHandle handle;
    	// A null context gets an empty handle. Otherwise the first context item's handle is used
    	// and must be a LeaRelayPortHandle.
    	if(context == null)
    		handle = new LeaRelayPortHandle();
    	else
    		handle = (LeaRelayPortHandle)context.getFirst().getHandle();
        return handle;
    }		

    /**
     * Returns the underlying set button.
     * 
     * @return the underlying set button.
     */
    public JButton getSetButton() {
        return set;
    } 
    
    /**
     * Gets the underlying unbind button.
     * 
     * @return The underlying unbind button.
     */
    public JButton getUnbindButton() {
        return unbind;
    }    
    
    /** The dialog preferences for this dialog */
    protected static final CZBaseConfigDialog.Preferences DLG_PREFERENCES = new CZBaseConfigDialog.Preferences(
            true, false, false, false, true, true);
}

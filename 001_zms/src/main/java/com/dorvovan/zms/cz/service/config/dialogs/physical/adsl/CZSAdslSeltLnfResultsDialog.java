/*
 * Shows SELT noise (LNF) results for the selected port in a single panel and attaches a table data
 * collector with a default file name. The selected handle is used directly: an ADSL physical
 * handle gets ADSL physical data, and any other handle is treated as a bonded DSL handle.
 * createPanel stores the results panel in a field that createConfigComponent reads, so the panel
 * must exist before the config component is built. dispose clears that field before the superclass
 * disposes the dialog.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.adsl;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.AdslPhysicalHandle;
import com.dorvovan.zms.common.handles.BondedDslPhysicalHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSAdslPhysicalData;
import com.dorvovan.zms.cs.CsData.CSBondedDslPhysicalData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.components.table.CZFWTableDataCollector;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.adsl.panels.CZSAdslSeltlnfPanel;

import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class CZSAdslSeltLnfResultsDialog extends CZSimpleConfigDialog {
	
	public CZSAdslSeltLnfResultsDialog(CZFWContext context, JFrame parent, int dialogType) {
		super(context, parent, dialogType, "properties.adslPort", DialogPreferences);
	}
	
	public CZSAdslSeltLnfResultsDialog(CZFWContext context, JDialog parent, int dialogType) {
		super(context, parent, dialogType, "properties.adslPort", DialogPreferences);
	}
	
	 public BaseData createFakeData(){
	    	return new CSAdslPhysicalData(new AdslPhysicalHandle());
	    }
	 
	
	    
	/**
	 * Keeps the panel in lnfPanel because createConfigComponent needs its results table.
	 */
	protected CZFWBasePanel createPanel(Map attrList) {
		// the panel will be for the SELT LNF results
		lnfPanel = new CZSAdslSeltlnfPanel(attrList, dialogType, this);
		return lnfPanel;
	}
	    
	    protected BaseData createDataObject() {
	    	
	    	BaseHandle handle = createHandle();
	    	
	    	// Chooses the data class by handle type, calling createHandle again in each branch; a
	    	// handle that is neither ADSL nor bonded DSL makes the second cast throw
	    	// ClassCastException.
	    	if(handle instanceof AdslPhysicalHandle)
	    		return new CSAdslPhysicalData((AdslPhysicalHandle) createHandle());
	    	else
	    		return new CSBondedDslPhysicalData((BondedDslPhysicalHandle) createHandle());
	    }

	    protected BaseHandle createHandle() {
	    	// Returns the first selection's handle as is; the cast to PhysicalHandle fails for any
	    	// other kind of object.
	    	return (PhysicalHandle)context.getSelection(0).getHandle();
	    }
	    

	    
	    protected String getHelpID() {
	        return "SeltLnfResults";
	    }
	    protected String getDialogTitleKey(){
	    	return "SeltLnfResults";
	    }
	    
	    public void dispose() {
	        // Cleared before the superclass dispose so the dialog no longer holds the panel.
	        lnfPanel = null;
	        super.dispose();
	    }
	    
	    

	    /**
	     * Builds the results panel and attaches a data collector to the noise results table.
	     */
	    protected JComponent createConfigComponent() {
	        
	    	// Horizontal box layout with a 10-pixel empty border on every side; the method returns
	    	// this panel rather than a superclass component.
	    	configPanel = new JPanel();
	        configPanel.setLayout(new BoxLayout(configPanel,BoxLayout.X_AXIS));
	        configPanel.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
	        
	    	CSPhysicalData phyData = (CSPhysicalData) getContext().getSelection(0).getData();
			CSDeviceData devData = (CSDeviceData) getContext().getContainer().getParentInstance("Device").getData();
	    	
	    	// For device IP D and port name P, the default file name becomes
	    	// ADSL_Selt_NoiseResults_D_P.
	    	String phyName = "_" + devData.getDeviceIP().getCurrentValue() + "_" + phyData.getName().getCurrentValue();
	    	// Depends on lnfPanel from createPanel; if createPanel has not run, lnfPanel is null
	    	// and this line throws NullPointerException.
	    	collector = new CZFWTableDataCollector(lnfPanel.getResultsTable(), this);
			collector.setDefaultFileName("ADSL_Selt_NoiseResults" + phyName);
			
	        return configPanel;
	    }
	    
	    private static final CZBaseConfigDialog.Preferences DialogPreferences =
	        new CZBaseConfigDialog.Preferences(false, false, false, false, true, true);
	    
	    private CZSAdslSeltlnfPanel lnfPanel;

	    private CZFWTableDataCollector collector;
	    
}

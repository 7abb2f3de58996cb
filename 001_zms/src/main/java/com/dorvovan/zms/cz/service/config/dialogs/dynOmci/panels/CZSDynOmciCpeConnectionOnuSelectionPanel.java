package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.GponOltPhysicalHandle;
import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;
import com.dorvovan.zms.common.handles.GponPortPhysicalHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSGponOltPhysicalData;
import com.dorvovan.zms.cs.CsData.CSGponPortPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeConnectionData;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNodeListener;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWBasePhysical;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.components.CZSTrafficContainerTemplateTreeSelector;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.CZSDynOmciCpeConnectionAddWizardDialog;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components.CZSDynOmciCpeConnectionPhyCheckBoxTree;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Enumeration;
import java.util.Map;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public class CZSDynOmciCpeConnectionOnuSelectionPanel extends CZConfigPanel 
{
	//properties specific to this class
	//--------------------------------------------------------
	// The border of this panel.
	private final TitledBorder titleBorder;
	
	//The baseDevice this panel uses
    private CZFWBaseDevice device;
    
    /** "Gem-port and Tcont config panel" variable */ 
    private CZSDynOmciCpeConnectionGTPPanel gtpInfoPanel;
    
    private CZSDynOmciCpeConnectionPhyCheckBoxTree cbtree;
    
	/**
	 * TrafficContainer selection tree and panel.
	 */
	private CZSTrafficContainerTemplateTreeSelector tcSelection;
	
	/** the GEM-Port ID */
	private CZFWLabel gponPortIdLabel;
	private CZFWNumericTextField gponPortIdTextField;

	public CZSDynOmciCpeConnectionOnuSelectionPanel(Map applicability, int op, CZFWPanelContainer container, CZFWBaseDevice aDevice, CZSDynOmciCpeConnectionGTPPanel gtpPanel) 
	{
		super("DynOmciCpeConnection", "properties.dynOmci", applicability, op, container);
		device=aDevice;
		
		gtpInfoPanel = gtpPanel;
		// Registers this panel with the GEM-port/T-CONT panel, which dispose later also disposes.
		gtpInfoPanel.setDynOmciCpeConnectionInterfacePanel(this);
		
		titleBorder = new TitledBorder(LineBorder.createGrayLineBorder(),
		    		getString("SelectPhysical"));
        setBorder(titleBorder);
        
        // Runs last in the constructor because createSelectPhysicalPanel needs device and the
        // container.
        addAttrs();

	}
	
    protected String getPanelTitle() 
    {
        return getString("DynOmciCpeConnection");
    }

    /**
     * Add all Generic Attributes for this panel.
     */
    protected void addAttributes() 
    {
    }

    /**
     * This panel should always be shown, even if there are no common attributes.
     */
    public boolean displayIfNoAttributes()
    {
        return true;
    }
    
	protected boolean initializeSize() 
	{
		// Returning false keeps the base class from sizing the panel, leaving the sizes set in
		// addAttrs.
		return false;
	}
	
	/**
	 * Creates the physical selection panel
	 * 
	 * @return the panel showing the possible port choices
	 */
	private JPanel createSelectPhysicalPanel() 
	{
	    JPanel panel = new JPanel(new BorderLayout());

	    /*
	     * PortsTree and the List of specs for the selected port
	     */
	    cbtree = new CZSDynOmciCpeConnectionPhyCheckBoxTree( this.getContainer(), device);
	    // it is important to initialize the tree so it can handle selections in
	    // the creation wizard.
	    cbtree.initialize();

	    JPanel attrPanel = new JPanel();
	    
	    JPanel topPanel = new JPanel();
	    topPanel.setLayout( new BoxLayout( topPanel, BoxLayout.X_AXIS ) );
	    topPanel.add( Box.createHorizontalStrut( 4 ) );
	    // attrPanel is empty, so its maximum size is capped at the empty preferred size.
	    attrPanel.setMaximumSize( attrPanel.getPreferredSize() );
	    topPanel.add( attrPanel );
	    topPanel.setBorder( new EmptyBorder( 4, 0, 8, 4 ) );

	    /*
	     * Physical check box tree and its label
	     */
	    JPanel treePanel = new JPanel();
	    treePanel.setLayout( new BoxLayout( treePanel, BoxLayout.Y_AXIS ) );
	    JLabel treeLabel = new JLabel( getString("SelectPhysicalPorts") );
	    treeLabel.setAlignmentX( CZSDynOmciCpeConnectionOnuSelectionPanel.LEFT_ALIGNMENT );
	    treePanel.add( treeLabel );
	    treePanel.add( Box.createVerticalStrut( 4 ) );
	    cbtree.setAlignmentX( CZSDynOmciCpeConnectionOnuSelectionPanel.LEFT_ALIGNMENT );
	    treePanel.add( cbtree );

	    panel.add( treePanel, BorderLayout.CENTER );
	    panel.add( topPanel, BorderLayout.NORTH );

	    // The device instance is looked up from the context, but obj is not used later in this
	    // method.
	    CZFWBaseObject obj = this.context.getFirst();
	    if( obj.getSuperType().equals( "Device" ) == false ) {
		obj = context.getFirst().getParentInstance( "Device" );
	    }

	    JPanel gponPanel = new JPanel();
	    gponPanel.setLayout( new BoxLayout( gponPanel, BoxLayout.Y_AXIS ) );

	    JPanel gponPortProfilePanel = new JPanel();
		gponPortProfilePanel.setLayout(new BoxLayout(gponPortProfilePanel, BoxLayout.X_AXIS));
	    gponPortIdLabel = new CZFWLabel( getString("gponPortId"), true );
	    gponPortIdLabel.setAlignmentX( LEFT_ALIGNMENT );
		gponPortProfilePanel.add(gponPortIdLabel);
		gponPortIdTextField = new CZFWNumericTextField();
		// 257 is the lowest id accepted by validateAttrs, so the default passes the range check.
		gponPortIdTextField.setText("257");
		gponPortProfilePanel.add(gponPortIdTextField);
		gponPanel.add(gponPortProfilePanel);

	    panel.add( gponPanel, BorderLayout.SOUTH );

	    return panel;
	}
	
	/**
	 * Add the UI fields for this panel
	 */
	protected void addAttrs()
	{
	    setLayout( new BorderLayout( 5, 5 ) );

	    JPanel selectPhy = createSelectPhysicalPanel();
	    add(selectPhy, BorderLayout.CENTER);

	    // Minimum and preferred sizes match, so the layout keeps 375 by 300 unless it is given
	    // more room.
	    setMinimumSize( new Dimension( 375, 300 ) );
	    setPreferredSize( new Dimension( 375, 300 ) );
	}
	
	/**
	 * Sets the physical end point data onto the dynOmciCpeConnectionData. 
	 * This requires evaluation on the phy type, as e.g. ONU selection requires special handling.
	 * 
	 * @param phy The selected end point physical.
	 */
	private void setPhysicalEndPtInfo(CSDynOmciCpeConnectionData data, CZFWBasePhysical phy)
	{
		data.setPhyPort((CSPhysicalData)phy.getData());
		// Every other physical type keeps its own data as the end point.
		if(phy.getType().equals("GponOnu_Physical")) 
		{
			// create GponPort based on Onu selection
			GponOnuPhysicalHandle onuH = (GponOnuPhysicalHandle)phy.getData().getHandle();
			GponOltPhysicalHandle oltH = (GponOltPhysicalHandle)onuH.getParentHandle();
			// Reads the GEM port id field at build time, so validateAttrs should run first; empty
			// or non-numeric text makes parseInt throw.
			int gponPortId = Integer.parseInt(gponPortIdTextField.getText());
			// An ONU selection is turned into a GPON port under the ONU's parent OLT, keyed by the
			// entered GEM port id, and the ONU is kept only as an id on that port.
			GponPortPhysicalHandle gponH =  new GponPortPhysicalHandle(oltH, oltH.getGroup(), gponPortId);
			CSGponPortPhysicalData gponData = new CSGponPortPhysicalData(gponH);
			gponData.setOnuId(onuH.getHandleId());
			// Replaces the physical set at the top of this method, so for an ONU only the derived
			// GPON port data is kept.
			data.setPhyPort(gponData);
		}
	}

    
	/**
	 * Goes through the CheckBox Tree to find selected elements.This is then used to generate
	 * and return a list of CSDynOmciCpeConnectionData elements.
	 */
    public Vector getDynOmciCpeConnectionData()
    {
        Vector cpeConnDataVector = new Vector();
        CSDynOmciCpeConnectionData data;
        
        CZSDynOmciCpeConnectionAddWizardDialog dialog = (CZSDynOmciCpeConnectionAddWizardDialog)getContainer().getParentDialog();

        Vector list = cbtree.getSelectedObjects();
        // A null or empty selection falls through to the empty vector below, so callers never get
        // null.
        if((list != null) && (list.isEmpty() == false)) 
        {
               Enumeration enumer = list.elements();
               while(enumer.hasMoreElements()) 
               {
                   CZFWBaseObject obj = (CZFWBaseObject) enumer.nextElement();
                   /* skip all but top level Physical Ports */
                   if(obj instanceof CZFWBasePhysical == false) 
                   {
                       continue;
                   }
                   // do not add GponOlt selection.
                   if( obj.getData() instanceof CSGponOltPhysicalData) {
                	   continue;
                   }
                   
                   CZFWBasePhysical phy = (CZFWBasePhysical) obj;
                   // One new data object per selected physical, so three selected ONUs give three
                   // connection entries sharing one GEM port id.
                   data = (CSDynOmciCpeConnectionData) dialog.createFakeData();

                   setPhysicalEndPtInfo(data, phy);
                   cpeConnDataVector.add(data); //add CSDynOmciCpeConnectionData to data vector
               }
               return cpeConnDataVector;
        }
 
        /* if the Physical tree wasn't initialized just return an empty vector */
        return cpeConnDataVector;
    }
    
	public boolean validateAttrs()
	{
		boolean valid = true;
		boolean valid2 = true;
		clearErrorList();
		
		// Errors from the base class are kept; the list was cleared just before, so each call
		// reports only this run's errors.
		valid = super.validateAttrs();

		String gemPortId = gponPortIdTextField.getText();
		if (gemPortId.length() == 0) 
		{
			valid = false;
			addErrorToList("GEM port must be provided for creating CPE connection.");
		}
		else
		{
			// Reached only for non-empty text; a value too big for an int makes parseInt throw
			// here instead of adding an error.
			int gemPortIdValue = Integer.parseInt(gemPortId);
			// 0x101 to 0xef4 is 257 to 3828 decimal, the same bounds as the error text; both ends
			// are accepted.
			if (gemPortIdValue < 0x101 || gemPortIdValue > 0xef4) 
			{
				valid = false;
				addErrorToList("GEM port id must in range 257-3828.");
			}
		}
	    
		// check to make sure one or more phy is selected
		Vector list = cbtree.getSelectedObjects();
		boolean hasPhysical = false;
        // A null selection skips the check, so no "select port" error is added and validity rests
        // on the other checks.
        if(list != null) 
        {
        	Enumeration enumer = list.elements();
            while(enumer.hasMoreElements())
            {
                CZFWBaseObject obj = (CZFWBaseObject) enumer.nextElement();
                
                if( obj instanceof CZFWBasePhysical == false ) {
                	continue;
                }
                
               	BaseData objData = obj.getData();
                String objType = objData.getTypeAsString();
                // For non-ATM physicals the loop keeps scanning; any other type except GponOlt
                // ends it at once, since one port is enough.
                if(TypeUtils.isNonATMPhysical(objType) ) {
                	hasPhysical = true;
                }
                // a top-level GponOlt selection alone does not count as a selected port.
                else if( objType.equals("GponOlt_Physical") == false ) {
                	hasPhysical = true;
                	break;
                }
            }
            if( !hasPhysical ) {
            	valid=false;
            	addErrorToList(getString("SelectPortError"));
            }

        }

        // valid2 is never changed, so the result equals valid.
        return  (valid && valid2) ? true : false;
    }
    
	/**
	 * @return false if an ONU port is selected but no traffic container is chosen.
	 */
	protected boolean checkTraffContainerExist()
	{
	    boolean valid = true;
		// Looks up "OltOnu_Physical", a different string from the "GponOnu_Physical" used
		// elsewhere in this panel.
		if( cbtree.getSelectedPhysicalOfType( "OltOnu_Physical" ) != null ) {
		    // tcSelection is never assigned in this class, so a missing selector counts as no
		    // traffic container chosen.
		    if(tcSelection == null || tcSelection.isClear()) {
		    	valid = false;
		    }
		}
		return valid;
	}
	
	/**
	 * @return true if more than one port, not counting GponOlt selections, is selected.
	 */
	protected boolean isMultiplePortsSelected()
	{
	    boolean valid = false;
	    Vector list = cbtree.getSelectedObjects();
	    
	    int portsSelectionCount=0;
            if(list != null) 
            {
                    Enumeration enumer = list.elements();
                    while(enumer.hasMoreElements()) 
                    {
                        CZFWBaseObject obj = (CZFWBaseObject) enumer.nextElement();
                        /* skip all but top level Physical Ports */
                        if(obj instanceof CZFWBasePhysical == false ) 
                        {
                        	continue;
                        }
                        // Matches the GponOlt skip in getDynOmciCpeConnectionData, so the count
                        // equals the number of entries that method would build.
                        if(obj.getType().equals("GponOlt_Physical")) {
                        	continue;
                        }
                        portsSelectionCount++;
                        
                        // Stops at the second counted port, since only "more than one" matters.
                        if(portsSelectionCount>1){
                            valid=true;
                            break;
                        }
                    }
            }
            return valid;
	}

	/**
	 * @return true while the GEM port id fields exist and are managed by the selection.
	 */
	private boolean isAutoHandleGponPortId()
	{
		// Turns false after dispose clears the field, so late tree events leave the GEM port
		// fields alone.
		return gponPortIdTextField != null;
	}

	/**
	 * @return true if an ONU is among the selected physicals.
	 */
	private boolean isGponOnuSelected()
	{
		return cbtree.getSelectedPhysicalOfType( "GponOnu_Physical" ) != null;
	}
	
    /**
     * Dispose of pointers.
     */
    public void dispose() 
    {
        // Both tree and GTP panel are disposed here and set to null, so a second dispose does
        // nothing for them.
        if(cbtree != null ) {
        	cbtree.dispose();
            cbtree=null;
        }
        
        if(gtpInfoPanel != null ) {
        	gtpInfoPanel.dispose();
        	gtpInfoPanel = null;
        }
        
        device = null;
        
        gponPortIdLabel = null;
        // Clearing the field turns off GEM port handling in the checkbox listeners.
        gponPortIdTextField = null;
        super.dispose();
    }

    
	// ----------------------------------------------------------------
	/**
	 * Inner class to handle adding listeners to all CheckBoxNodes once they are
	 * loaded.
	 */
	private class portTreeCompleteListener implements CZFWNotifyListener
	{

		public void notify(Object obj)
		{
			// Runs once the tree has loaded, so every node in the hierarchy exists and gets its
			// own listener.
			Enumeration e = cbtree.getHierarchy().getElements();
			while (e.hasMoreElements())
			{
				CZFWCheckBoxNode node = (CZFWCheckBoxNode) e.nextElement();
				node.setCheckboxNodeListener(new CheckBoxListener());
			}

		}

	}

	public CZSDynOmciCpeConnectionGTPPanel getGtpInfoPanel() 
	{
        return gtpInfoPanel;
    }
	
	// ----------------------------------------------------------------
	/**
	 * Inner class to handle selection and unselection of CheckBoxNodes.
	 * Shows and enables the GEM port id fields only while an ONU is selected.
	 */
	private class CheckBoxListener implements CZFWCheckBoxNodeListener
	{
        public void nodeSelected(String name, Object data) 
        {
            // Enable and visibility are worked out again from the whole selection, not from this
            // node, so unchecking one of two ONUs keeps the fields shown.
            if(CZSDynOmciCpeConnectionOnuSelectionPanel.this.isAutoHandleGponPortId())
            {
                boolean isGponOnuSelected = CZSDynOmciCpeConnectionOnuSelectionPanel.this.isGponOnuSelected();
 	           	CZSDynOmciCpeConnectionOnuSelectionPanel.this.gponPortIdLabel.setEnabled(isGponOnuSelected);
	           	CZSDynOmciCpeConnectionOnuSelectionPanel.this.gponPortIdTextField.setEnabled(isGponOnuSelected);
               	// also make sure that we hide these fields when Onu selection is not present.
	           	CZSDynOmciCpeConnectionOnuSelectionPanel.this.gponPortIdLabel.setVisible(isGponOnuSelected);
	           	CZSDynOmciCpeConnectionOnuSelectionPanel.this.gponPortIdTextField.setVisible(isGponOnuSelected);
            }		
        }
	    
        public void nodeUnselected(String name, Object data) 
        {
            // Same rule as nodeSelected, so the fields hide once the last ONU is unchecked.
            if(CZSDynOmciCpeConnectionOnuSelectionPanel.this.isAutoHandleGponPortId())
            {
                boolean isGponOnuSelected = CZSDynOmciCpeConnectionOnuSelectionPanel.this.isGponOnuSelected();
 	           	CZSDynOmciCpeConnectionOnuSelectionPanel.this.gponPortIdLabel.setEnabled(isGponOnuSelected);
	           	CZSDynOmciCpeConnectionOnuSelectionPanel.this.gponPortIdTextField.setEnabled(isGponOnuSelected);
	           // also make sure that we hide these fields when Onu selection is not present.
               	CZSDynOmciCpeConnectionOnuSelectionPanel.this.gponPortIdLabel.setVisible(isGponOnuSelected);
               	CZSDynOmciCpeConnectionOnuSelectionPanel.this.gponPortIdTextField.setVisible(isGponOnuSelected);
            }
        }
    }
}

/*
 * Builds the panel of a dialog that creates a specific ONU profile under a selected physical. It
 * offers a parent generic profile, an ONU id and create mode when the selection is a GPON OLT
 * physical, and an optional profile file to import. The parent-profile choices come from a chain
 * of list requests. Generic profiles of the device are listed first. For a physical with a nonzero
 * CPE key, its CPE and the cpe-config-mgr records of that CPE's group are then listed, and the
 * choices narrow to the indexes those records name. Each step closes the dialog with a message
 * when its data is missing, and setSpecialAttributeValues later copies the panel's choices into
 * the new profile data.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.omci.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.GponOnuSpecProfileHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSCpeMgrCfgMgrData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSGponOnuGenProfileData;
import com.dorvovan.zms.cs.CsData.CSGponOnuOmciProfileData;
import com.dorvovan.zms.cs.CsData.CSGponOnuSpecProfileData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPseudoDeviceData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;
import javax.swing.border.TitledBorder;

public class CZSAddSpecificProfilePanel  extends  CZConfigPanel  {

	private static final String PANEL_NAME_KEY = "AddSpecific";
   	
 	/**
 	 * Checkbox whose value "1" means import a file and "2" means no import;
 	 * setSpecialAttributeValues and ImportFileChangeListener both compare against "1".
 	 */
 	private CZFWCheckBox importCB;
 	private CZFWTextAttribute profileFileName;
 	/**
 	 * Created only when the selection is a GPON OLT physical and null otherwise, which is how
 	 * validateAttrs knows to skip the ONU id rule.
 	 */
 	private CZFWComboBox createModeCB;
 	/**
 	 * Its id-to-name map is set by the list listeners, not in addAttributes, so it holds no
 	 * entries until a list result arrives.
 	 */
 	private CZFWComboBox genNameCB;
 	/**
 	 * Its enabled state doubles as the create-mode flag for getOnuId: a disabled field yields ONU
 	 * id 0.
 	 */
 	private CZFWTextField onuTF;
 	private CZFWLabel onuLbl;
 	
 	/**
 	 * Set by GenericProfileListListener and searched by getMeNameFromGenericName and
 	 * getGenericProfileName; it stays null until that listener receives a non-null list.
 	 */
 	private List allGenProfiles;
 	
    public CZSAddSpecificProfilePanel( Map applicability, 
            int op, 
            CZFWPanelContainer container,
            CZFWContext context ) 
    {
        // The context argument is not forwarded here; addAttributes and getOnuId read an inherited
        // context field instead.
        super( PANEL_NAME_KEY, "properties.omci",  applicability, op, container );

        setBorder(new TitledBorder(""));
                
    }
    
    /**
     * Lays out rows top to bottom in a two-column grid, advancing gridy per row and resetting
     * gridx to 0 for the label column. Row order is parent generic profile, then (OLT only) create
     * mode and ONU id, then the import checkbox, then the file name.
     */
    protected void addAttributes() {
    	
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.anchor = GridBagConstraints.WEST;
        constraints.fill = GridBagConstraints.BOTH;
        constraints.insets = new Insets( 5, 5, 0, 5 );
        constraints.gridx = 0;
        constraints.gridy = 0;
              
        //add combo box for parent generic profile
        if( context != null ) {
    		CSPhysicalData selectedPhy = (CSPhysicalData) context.getSelection(0).getData();
    		genNameCB = new CZFWComboBox();
    		// The request is issued before the combo is placed; its entries are filled in later by
    		// GenericProfileListListener.
    		addGenericProfilesToComboBox( selectedPhy );
            add( new CZFWLabel( getDisplayString("ParentGenProfileName"), false ), constraints );
            constraints.gridx++;
            add( genNameCB, constraints );
            
        }
        
        // Both this method and getOnuId decide the OLT case by the type string of the first
        // selected entity.
        CSEntityData entityData = (CSEntityData) context.getSelection(0).getData();
        
        if (entityData.getTypeAsString().equals("GponOlt_Physical")){
        	// create modes: 1 = only one ONU, 3 = all unused ONUs
        	Hashtable ht = new Hashtable();
        	ht.put( new Integer(1), getString("OnlyOneOnu"));    
            ht.put( new Integer( 3 ), getString("AllUnusedOnus") );  
        	    	
        	// Keys are 1 and 3; validateAttrs and TypeComboBoxActionListener parse the selected
        	// key back to an int.
        	createModeCB = new CZFWComboBox(ht);
        	// Mode 1 is preselected, so the ONU id row starts visible and enabled, matching the
        	// initial state of onuTF.
        	createModeCB.setValueAsSelected( Integer.toString(1) );
        	createModeCB.addActionListener( new TypeComboBoxActionListener() );
        	    	
        	constraints.gridy++;
        	constraints.gridx = 0;
        	add(new CZFWLabel( getString("CreateMode"), false ), constraints );
        	constraints.gridx++;
        	add( createModeCB, constraints );

        	constraints.gridx = 0;
        	constraints.gridy++;

	        onuLbl = new CZFWLabel( getString("UnusedOnuId"), false );
	        onuTF = new CZFWNumericTextField(5, 2);
	        add (onuLbl, constraints);
	        constraints.gridx++;
	        add (onuTF, constraints);
        }

        importCB = new CZFWCheckBox(  1,2, getString("ImportProfileCB"), getString("ImportProfile"));
        // The checkbox spans both columns; gridwidth is set back to 1 before the next row so the
        // file name lays out as a label and field pair.
        constraints.gridwidth = 2;
        constraints.gridx = 0;
        constraints.gridy++;
        add( importCB, constraints );
        // Starting at "2" leaves import off, matching the file name field being disabled below.
        importCB.setValueAsSelected( String.valueOf( 2 ) );
        importCB.addAttributeChangeListener( new ImportFileChangeListener() );

        
        constraints.gridwidth = 1;
        constraints.gridx = 0;
        constraints.gridy++;

        //Add the profile file name on the next row. 
        CZFWTextField tf = new CZFWTextField( 19, CSGponOnuOmciProfileData.MAX_FILENAME_LENGTH);
        profileFileName = new CZFWTextAttribute( new ZString("fileName"), tf, getPanelName(), getString("ProfileFileName") );
        // Enabled only while importCB reads "1"; ImportFileChangeListener keeps the two in step.
        profileFileName.setEnabled( false );
        // Registered as a panel attribute rather than added directly; setSpecialAttributeValues
        // reads its value back through getType().
        addAttribute( profileFileName );
        
                
    }


    /**
     * Adds one rule on top of the base checks, applied only when those passed and the create-mode
     * combo exists: any mode other than 3 needs a nonzero ONU id. For example, mode 1 with an
     * empty ONU field gives getOnuId 0 and fails, while mode 3 disables the field, so its 0 is
     * accepted.
     */
    public boolean validateAttrs() {
    	
    		
    	boolean valid = super.validateAttrs();
    	if (valid && createModeCB != null){
    		int createModeValue = Integer.parseInt(createModeCB.getSelectedValue());
    		if (createModeValue!= 3){
    			if (getOnuId() == 0){
    				addErrorToList("ONU ID can not be 0, unless create mode is 'All Unused ONUS'");
    				valid = false;
		    	}
    		}
    	
    	}
   		return valid;

    }
  
    protected void addPanelObjectTypes() {
    }

    /**
     * Copies the choices into the new specific profile: parent generic name from the combo text,
     * parent ME looked up by that name, file name, and the ONU id as the handle id of the parent
     * physical handle.
     */
    public void setSpecialAttributeValues( BaseData dataObject) {
        CSGponOnuSpecProfileData specData = (CSGponOnuSpecProfileData)dataObject;
        
        GponOnuSpecProfileHandle specH = (GponOnuSpecProfileHandle)specData.getHandle();
        PhysicalHandle phyH= (PhysicalHandle)specH.getParentHandle();

        
        // The display text is stored even when nothing is selected; the ME lookup below runs only
        // when a value is selected.
        specData.setParentGeneric( genNameCB.getSelectedText() );
        if( genNameCB.getSelectedValue() != null ) {
            
            // If the name is not in allGenProfiles, the lookup shows a message, closes the dialog
            // and the parent ME is set to null.
            specData.setParentMe( getMeNameFromGenericName( genNameCB.getSelectedText() ) );
        }
        if( importCB.getSelectedValue().equals( String.valueOf( 1 ) )) {
            specData.setFileName( profileFileName.getType().getCurrentValueAsString() );
        } else {
            // An empty name is written when import is off, so a file name typed before unchecking
            // the box is not carried over.
            specData.setFileName("");
        }
        
        // The ONU id goes into the parent physical handle taken from the profile's handle, not
        // into the profile data itself.
        phyH.setHandleId(getOnuId());

        
    }
    
    /**
     * Linear search of allGenProfiles by display name; the first profile whose name matches
     * supplies its parent ME name. With no match it shows an error, closes the dialog and returns
     * null.
     */
    private String getMeNameFromGenericName( String genericProfileName ) {

        for( int i = 0; i < allGenProfiles.size(); i++ ) {
        	CSGponOnuGenProfileData genData = (CSGponOnuGenProfileData)allGenProfiles.get(i);
            if( genData.getName().getCurrentValue().equals( genericProfileName )) {
                return genData.getParentMe().getCurrentValue();
            }
        }
        JOptionPane.showMessageDialog(this, 
                "An error occurred retrieving the ME profile name for the generic profile " + genericProfileName);
        ((CZFWBaseDialog)getContainer()).closeTheDialog();
        return null;
    	
    }
    
    /**
     * For a selection that is not an OLT physical, the ONU id is the selected entity's own handle
     * id. For an OLT physical it comes from the ONU field: empty text gives 0, and a disabled
     * field (create mode 3) also gives 0. Integer.parseInt throws on text that is not an integer.
     */
    private int getOnuId(){
    	CSEntityData entityData = (CSEntityData) context.getSelection(0).getData();
    	if (!(entityData.getTypeAsString().equals("GponOlt_Physical"))) return entityData.getHandle().getHandleId();
        else{
        	//user select create mode, and we have to get id from text field
        	if (onuTF != null && onuTF.isEnabled()) {
        		 String onuIdString = onuTF.getText();
	             if(onuIdString != null && onuIdString.length() !=0) return Integer.parseInt(onuIdString);
	             else return 0;
        	}
        	else return 0;//create mode is 'all unused ONUs'
        }
    }
    
    /**
     * Shows and enables the ONU id row for modes 1 and 2 and hides and disables it for mode 3;
     * enabling matters because getOnuId reads the field only while it is enabled. Any other value
     * leaves the row as it was.
     */
    private class TypeComboBoxActionListener implements ActionListener{
    	public void actionPerformed( ActionEvent e ) {
    		
    		int createModeValue = Integer.parseInt(createModeCB.getSelectedValue());
    		switch (createModeValue){
    		case 1:
    		case 2:
    			onuLbl.setEnabled( true );
    			onuLbl.setVisible(true);
		        onuTF.setEnabled( true );
		        onuTF.setVisible(true);
		    	break;
    		case 3:
    			onuLbl.setEnabled( false );
    			onuLbl.setVisible(false);
		        onuTF.setEnabled( false );
		        onuTF.setVisible(false);
		        break;

    		
    		}
			
    	}
    }
   
        
    /**
     * Enables the file name field when the checkbox value is "1" and disables it for any other
     * value.
     */
    private class ImportFileChangeListener implements PropertyChangeListener {

        public void propertyChange( PropertyChangeEvent propertyChangeEvent ) {
            if( importCB.getSelectedValue().equals( String.valueOf( 1 ))) {
                profileFileName.setEnabled( true );
            } else {
                profileFileName.setEnabled( false );
            }
            
        }
        
    }

   
    /**
     * Executes when the list of all generic profiles for the
     * olt/device has been returned. We then add them to the map
     * of all generic profile index and names.
     * 
     *
     */
    private class GenericProfileListListener implements CZFWNotifyListener {
        
        /**
         * The physical whose CPE key decides which branch notify takes.
         */
        CSPhysicalData selectedPhy = null;
        private GenericProfileListListener(CSPhysicalData selectedPhysical) {
        	selectedPhy = selectedPhysical;
        }

        /**
         * Stores the returned list for later lookups, then maps each generic profile's id string
         * to its name, so a repeated id keeps the later name. A physical with CPE key 0 is offered
         * every generic profile, with the first in the list preselected. Otherwise the choices are
         * narrowed by the CPE and cpe-config-mgr requests that follow.
         */
        public void notify(Object obj) {
            
            if(obj != null) {
            allGenProfiles = (List)obj;
            
            if( allGenProfiles.size() > 0 ) {
                // Sizing the map to the list length with load factor 1 lets it hold every entry
                // without resizing.
                HashMap genProfileNameMap = new HashMap( allGenProfiles.size(), 1);
                for( int i = 0; i< allGenProfiles.size(); i++) {
                    CSGponOnuGenProfileData genProfile = (CSGponOnuGenProfileData) allGenProfiles.get(i);
                    genProfileNameMap.put( genProfile.getHandle().getId().getCurrentValueAsString(),
                            genProfile.getName().getCurrentValue());
                }
                if( genProfileNameMap.size() > 0 ) {
                	if (selectedPhy.getCpeKey() == 0){
                		CSGponOnuGenProfileData genProfile = (CSGponOnuGenProfileData) allGenProfiles.get(0);

                		genNameCB.setMap(genProfileNameMap);
                		genNameCB.setValueAsSelected( genProfile.getHandle().getId().getCurrentValueAsString());
                		// With a single profile there is nothing to choose, so the combo is made
                		// read-only.
                		if( genProfileNameMap.size() == 1 ) genNameCB.setReadOnly( true );
                		return;
                	}
                	else{
                		CZSListDelegate listDelegate = new CZSListDelegate();
                		listDelegate.setRequestContainer( CZSAddSpecificProfilePanel.super.getContainer() );
                		// Lists objects of the physical's CPE object type under the physical's own
                		// handle; the map built above travels with the listener.
                		listDelegate.setFilter( new BaseFilter( selectedPhy.getCpeObjType() ) );
                		listDelegate.setParent( selectedPhy.getHandle() );
                		listDelegate.addNotificationListener( new GetCpeListener( genProfileNameMap, selectedPhy ));
                		listDelegate.list();
                		return;           	                	                		
                	}
                }
            }
            
            }
            
            // Reached for a null or empty list; with no parent to choose, the dialog is closed.
            JOptionPane.showMessageDialog(CZSAddSpecificProfilePanel.this, 
                    "There are no valid generic profiles configured.\nA valid generic profile is required in order to edit specific profiles." );
            ((CZFWBaseDialog)CZSAddSpecificProfilePanel.super.getContainer()).closeTheDialog();
            return;
        }
    }
    
    /**
     *  Executes when the CPE list for the selected physical has been returned.
     *  Checks that the CPE has a cpe-config-mgr record and a specific configuration
     *  file, then requests the cpe-config-mgr records of its group.
     *  
     *
     */
    private class GetCpeListener implements CZFWNotifyListener {
        
        CSPhysicalData selectedPhy = null;
        Map allGenProfileNameMap = null;
        
        private GetCpeListener( Map allGenProfileNames, CSPhysicalData selectedPhysical) {
            allGenProfileNameMap = allGenProfileNames;
        	selectedPhy = selectedPhysical;
        }

        /**
         * Only the first CPE in the returned list is examined, and a cpe-config-mgr instance id of
         * 0 is taken to mean it has no such record.
         */
        public void notify(Object obj) {
            
            if( obj != null ) {
                List cpeList = (List)obj;
                if(cpeList.size() > 0 ) {
                    CSPseudoDeviceData cpeData = (CSPseudoDeviceData)cpeList.get(0);
                    if( cpeData.getCpeMgrInstanceId() == 0 ) {
                        JOptionPane.showMessageDialog(CZSAddSpecificProfilePanel.this, 
                                "There is not a cpe-config-mgr record associated with physical "+
                                selectedPhy.getName().getCurrentValue() + ".\n" + 
                                "A cpe-config-mgr record is required in order to edit specific profiles.");
                        ((CZFWBaseDialog)CZSAddSpecificProfilePanel.super.getContainer()).closeTheDialog();
                        return;
                    }
                    String cfgFile = cpeData.getAttrValue( "cpeSpecificCfgFile" );
                    if( cfgFile == null || cfgFile.length() == 0 ) {
                        JOptionPane.showMessageDialog(CZSAddSpecificProfilePanel.this, 
                                "This CPE does not have a specific configuration file configured.\n" +
                        "Use the 'CPE Manager...' command to enter a specific configuration file."  );
                        ((CZFWBaseDialog)CZSAddSpecificProfilePanel.super.getContainer()).closeTheDialog();
                        return;
                    }
                    
                    // The records are listed under the device that owns the physical and filtered
                    // to the CPE's cpe-config-mgr group.
                    DeviceHandle devH = (DeviceHandle)selectedPhy.getEntityHandle().getHandle( "Device" );
                    CZSListDelegate listDelegate = new CZSListDelegate();
                    listDelegate.setRequestContainer( CZSAddSpecificProfilePanel.super.getContainer() );
                    BaseFilter filter = new BaseFilter( "CpeMgrCfgMgr" );
                    filter.setQueryElement( "CpeMgrGroup" , cpeData.getCpeMgrGroup() );
                    listDelegate.setFilter( filter );
                    listDelegate.setParent( devH );
                    listDelegate.addNotificationListener( new CpeCfgMgrListListener(allGenProfileNameMap, selectedPhy ));
                    listDelegate.list();
                    return;

                    
                }
            }
            
            // Reached when the CPE list is null or empty.
            JOptionPane.showMessageDialog(CZSAddSpecificProfilePanel.this, 
                    "Unable to locate CPE information associated with physical " +
                    selectedPhy.getName().getCurrentValue());
            ((CZFWBaseDialog)CZSAddSpecificProfilePanel.super.getContainer()).closeTheDialog();
            
        }
    }
    
    /**
     * Executes when the list of cpe-config-mgr records has been returned.
     * Collects the generic profile index of every record that has one and
     * selects the last one found. 
     *
     */
    private class CpeCfgMgrListListener implements CZFWNotifyListener {
        
        CSPhysicalData selectedPhy = null;
        private CpeCfgMgrListListener(Map allGenProfileNames, CSPhysicalData selectedPhysical) {
        	selectedPhy = selectedPhysical;
        }

        /**
         * Example: records with indexes 0, 4 and 7 give map entries for "4" and "7" and preselect
         * 7, the last one found. Records with 4 and 4 give one entry and a read-only combo. Names
         * come from getGenericProfileName, so an index matching no fetched generic profile maps to
         * null.
         */
        public void notify(Object obj) {
            
            if( obj != null ) {
                CSCpeMgrCfgMgrData validCpeMgr = null;
                List cpeCfgMgrs = (List)obj;
                if( cpeCfgMgrs.size() > 0 ) {
                    HashMap filteredGenProfileMap = new HashMap( cpeCfgMgrs.size(), 1 );
                    for(int i = 0; i < cpeCfgMgrs.size(); i++ ){
                        CSCpeMgrCfgMgrData cpeMgr = (CSCpeMgrCfgMgrData)cpeCfgMgrs.get(i);
                        if( cpeMgr.getGenericProfileIdx() != null ) {
                            int genIndex = cpeMgr.getGenericProfileIdx().getCurrentValue();
                            if( genIndex > 0 ) {
                                String genName = getGenericProfileName( genIndex );
                                filteredGenProfileMap.put( String.valueOf( genIndex ), genName );
                                validCpeMgr = cpeMgr;
                            }
                        }
                    }
                    if( filteredGenProfileMap.size() > 0 ) {
                        genNameCB.setMap( filteredGenProfileMap );
                        genNameCB.setValueAsSelected( validCpeMgr.getGenericProfileIdx().getCurrentValueAsString());
                        if( filteredGenProfileMap.size() == 1 ) genNameCB.setReadOnly( true );
                        return;
                    } 
                    // A non-empty list whose records have no index above 0 falls through to the
                    // message below, like an empty list.

                }
            } 
            
            JOptionPane.showMessageDialog(CZSAddSpecificProfilePanel.this, 
                    "There are no generic profiles configured in the cpe-config-mgr record associated with physical "+
                    selectedPhy.getName().getCurrentValue()+
                    ".\nA generic profile must " +
            "be specified in the cpe-config-mgr record before specific profiles can be edited.");
            ((CZFWBaseDialog)CZSAddSpecificProfilePanel.super.getContainer()).closeTheDialog();
            

            
        }
    }

    /**
     * Given the generic profile index, return the
     * generic profile name.
     */
    private String getGenericProfileName( int genProfileIndex) {
        
        // Matches on handle id rather than name; returns null when allGenProfiles is not loaded
        // yet or no profile has that id.
        if( allGenProfiles != null ) {
        	Iterator it = allGenProfiles.iterator();
            while (it.hasNext()) {
            	CSGponOnuGenProfileData genData = (CSGponOnuGenProfileData)it.next();
                if( genData.getHandle().getHandleId() == genProfileIndex ) return genData.getName().getCurrentValue();
            }
        }
        return null;

    
    }
    
    /**
     * Looks up the device that owns the physical and lists its GponOnuGenProfile objects. This
     * starts the request chain, and the combo is filled only when GenericProfileListListener
     * receives the list.
     */
    private void addGenericProfilesToComboBox( CSPhysicalData selectedPhy) {
        
        DeviceHandle devH = (DeviceHandle)selectedPhy.getEntityHandle().getHandle( "Device" );
        CZSListDelegate listDelegate = new CZSListDelegate();
        listDelegate.setRequestContainer( getContainer() );
        listDelegate.setFilter( new BaseFilter( "GponOnuGenProfile" ));        
        listDelegate.setParent( devH );
        listDelegate.addNotificationListener( new GenericProfileListListener(selectedPhy) );
        listDelegate.list();

    }
}

/*
 * Fills a combo box with the generic profiles that a specific profile may use, and writes the
 * chosen generic profile and its ME profile back into the specific profile data. The combo box is
 * filled by a chain of asynchronous list requests. addAttributes lists the device's generic
 * profiles. If the physical has no CPE, every one of those profiles is offered. Otherwise the
 * chain looks up the CPE, then the cpe-config-mgr records of the CPE's manager group, and offers
 * only the generic profiles those records reference. The listeners share genNameCB and
 * allGenProfiles with the outer panel. A failure at any step shows a message and closes the
 * dialog.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.omci.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSCpeMgrCfgMgrData;
import com.dorvovan.zms.cs.CsData.CSGponOnuGenProfileData;
import com.dorvovan.zms.cs.CsData.CSGponOnuSpecProfileData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPseudoDeviceData;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;
import javax.swing.border.TitledBorder;

public class CZSSelectGenericProfilePanel extends CZConfigPanel
{
	/**
	 * The combo box maps generic profile id strings to profile names. It stays empty until one of
	 * the list listeners fills it.
	 */
	private CZFWComboBox genNameCB;
	/**
	 * Set by GenericProfileListListener when the generic profile list arrives. Until then it is
	 * null, and getGenericProfileName returns null.
	 */
	private List allGenProfiles;

	public CZSSelectGenericProfilePanel(Map applicability, int op, 
			CZFWPanelContainer container, CZFWContext context)
	{
		super("SelectGenericProfile", "properties.omci", applicability, op, container);

		// Always display a border
		setBorder(new TitledBorder(""));
	}
	
    /**
     * Tells the container to display the panel even if there are no attributes
     * for the panel. This will ensure there aren't any problems with displaying
     * other attribute panels or dialog buttons.
     *
     * @return true to tell the container to display the panel, false otherwise
     */
    public boolean displayIfNoAttributes()
    {
        return true;
    }
    
	protected void addAttributes() 
	{
        // Create the constraints used for adding all the attributes to the panel
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.fill   = GridBagConstraints.BOTH;
        c.insets = new Insets(5, 5, 0, 5);
        c.gridx  = 0;
        c.gridy  = 0;

		// Selection 0 is taken to be the specific profile, and its parent object's data is cast to
		// the physical.
		CZFWBaseObject specificObj = context.getSelection(0);
		CZFWBaseObject physicalObj = specificObj.getParent();
		CSPhysicalData selectedPhy = (CSPhysicalData) physicalObj.getData();

		genNameCB = new CZFWComboBox();
		// Populate the generic profiles
		addGenericProfilesToComboBox(selectedPhy);
		
		add(new CZFWLabel(getDisplayString("ParentGenProfileName"), false), c);
		c.gridx++;
		add(genNameCB, c);

	}
	
	public void setSpecialAttributeValues(BaseData dataObject)
	{
		// Update GenericProfile
		CSGponOnuSpecProfileData specData = (CSGponOnuSpecProfileData)dataObject;
		// The generic profile name is written whether or not a value is selected, but the ME
		// profile is looked up and set only when a value is selected.
		specData.setParentGeneric(genNameCB.getSelectedText());
		if(genNameCB.getSelectedValue() != null)
		{
			// Get ME profile name using the generic name
			specData.setParentMe(getMeNameFromGenericName(genNameCB.getSelectedText()));	

		}
	}
	
	/**
	 * Retrieves the ME profile name for the specified generic profile name.
	 * If an error occurs, null is returned.
	 * 
	 * @param genericProfileName the generic profile name
	 * @return the corresponding ME profile name for the specified generic
	 * 		   profile name
	 */
	private String getMeNameFromGenericName(String genericProfileName)
	{
	    CSGponOnuGenProfileData genData;
	    
	    // Matches by profile name, so if two profiles share a name, the first one in the list
	    // wins.
	    for(int i = 0; i < allGenProfiles.size(); i++)
	    {
	        genData = (CSGponOnuGenProfileData)allGenProfiles.get(i);
	        
	        if(genData.getName().getCurrentValue().equals(genericProfileName))
	        {
	            return genData.getParentMe().getCurrentValue();
	        }
	    }
	    
        // When no name matches, the user is told, the dialog closes, and null is returned, which
        // the caller then stores as the parent ME profile.
        JOptionPane.showMessageDialog(
            this, 
            "An error occurred retrieving the ME profile name for the generic profile " +
            genericProfileName);
        ((CZFWBaseDialog)getContainer()).closeTheDialog();
        return null;
	    
	}
	
	private void addGenericProfilesToComboBox(CSPhysicalData selectedPhy)
	{
		// Generic profiles are listed under the device that owns the selected physical.
		DeviceHandle devH = (DeviceHandle)selectedPhy.getEntityHandle().getHandle("Device");
		CZSListDelegate listDelegate = new CZSListDelegate();
		listDelegate.setRequestContainer(getContainer());
		listDelegate.setFilter(new BaseFilter("GponOnuGenProfile"));
		listDelegate.setParent(devH);
		// GenericProfileListListener receives the reply, and it is registered before list() is
		// called.
		listDelegate.addNotificationListener(new GenericProfileListListener(selectedPhy));
		listDelegate.list();
	}
	
	/**
	 * Matches on the numeric handle id; for example, index 3 returns the name of the profile whose
	 * handle id is 3. Returns null if no profile matches or the list has not arrived.
	 */
	private String getGenericProfileName(int genProfileIndex)
	{
		CSGponOnuGenProfileData genData;
		if(allGenProfiles != null)
		{
			Iterator it = allGenProfiles.iterator();
			while(it.hasNext())
			{
				genData = (CSGponOnuGenProfileData)it.next();
				if(genData.getHandle().getHandleId() == genProfileIndex)
				{
					return genData.getName().getCurrentValue();
				}
			}
		}
		return null;
		
	}
	/**
	 * Second step of the chain: receives the CPE list for the physical and uses only its first
	 * entry.
	 */
	private class GetCpeListener implements CZFWNotifyListener
	{
		CSPhysicalData selectedPhy = null;
		/**
		 * This map is only passed on to CpeCfgMgrListListener.
		 */
		Map allGenProfileNameMap = null;
		private GetCpeListener(Map allGenProfileNames, CSPhysicalData selectedPhysical)
		{
			allGenProfileNameMap = allGenProfileNames;
			selectedPhy = selectedPhysical;
		}
		public void notify(Object obj)
		{
			if(obj != null)
			{
				List cpeList = (List)obj;

				if(cpeList.size() > 0)
				{
					CSPseudoDeviceData cpeData = (CSPseudoDeviceData)cpeList.get(0);
					// A manager instance id of 0 ends the chain with an error, because the CPE
					// then has no cpe-config-mgr record to read generic profiles from.
					if (cpeData.getCpeMgrInstanceId() == 0 )
					{
				        JOptionPane.showMessageDialog(
				            CZSSelectGenericProfilePanel.this, 
				            "There is not a cpe-config-mgr record associated with physical " +
				            selectedPhy.getName().getCurrentValue() + ".\n" +
				            "A cpe-config-mgr record is required in order to edit specific profiles.");
				        ((CZFWBaseDialog)getContainer()).closeTheDialog();
				        return;
					}

					// Get the cpe-config-mgr records of the CPE's manager group
					DeviceHandle devH = (DeviceHandle)selectedPhy.getEntityHandle().getHandle("Device");
					CZSListDelegate listDelegate = new CZSListDelegate();
					listDelegate.setRequestContainer(getContainer());
                    BaseFilter filter = new BaseFilter("CpeMgrCfgMgr");
					// Limits the reply to the cpe-config-mgr records in the CPE's manager group.
					filter.setQueryElement("CpeMgrGroup", cpeData.getCpeMgrGroup());
					listDelegate.setFilter(filter);
					listDelegate.setParent(devH);
					listDelegate.addNotificationListener(new CpeCfgMgrListListener(allGenProfileNameMap, selectedPhy));
					listDelegate.list();
					
				    // The return skips the error below; the error is shown only for a null reply
				    // or an empty CPE list.
				    return;
				}
			}
			
            // Bad entry or not found.  Return error and close the dialog.
            JOptionPane.showMessageDialog(
                CZSSelectGenericProfilePanel.this, 
                "Unable to locate CPE information associated with physical " +
                selectedPhy.getName().getCurrentValue());
            ((CZFWBaseDialog)getContainer()).closeTheDialog();
		}
	}
	
	/**
	 * Third and last step of the chain: builds the combo box from the generic profile indices
	 * found in the cpe-config-mgr records.
	 */
	private class CpeCfgMgrListListener implements CZFWNotifyListener
	{
		CSPhysicalData selectedPhy = null;
		private CpeCfgMgrListListener(Map allGenProfileNames, CSPhysicalData selectedPhysical)
		{
			selectedPhy = selectedPhysical;
		}
		
		public void notify(Object obj)
		{
			if(obj != null)
			{
				CSCpeMgrCfgMgrData validCpeMgr = null;
						
				List cpeCfgMgrs = (List)obj;

				// Get filtered list of generic profiles
				if(cpeCfgMgrs.size() > 0)
				{
					// Sized to the record count with load factor 1.0, so the map does not resize
					// even if every record adds an entry.
					HashMap filteredGenProfileMap = new HashMap(cpeCfgMgrs.size(),1.0f);
					CSCpeMgrCfgMgrData cpeMgr;
					int genIndex;
					String genName;
					for(int i = 0; i < cpeCfgMgrs.size(); i++)
					{
						cpeMgr = (CSCpeMgrCfgMgrData)cpeCfgMgrs.get(i);
						// Records with no generic profile index, or an index of 0 or below, are
						// skipped.
						if(cpeMgr.getGenericProfileIdx() != null)
						{
							genIndex = cpeMgr.getGenericProfileIdx().getCurrentValue();
							if(genIndex > 0)
							{
								genName = getGenericProfileName(genIndex);
								// Keys are id strings in the same form that
								// GenericProfileListListener uses. Records that share an index
								// collapse into one entry, and the name is null if that id is not
								// in allGenProfiles.
								filteredGenProfileMap.put(String.valueOf(genIndex),genName);
								// Ends up as the last record with a positive index, and its
								// profile becomes the initial selection.
								validCpeMgr = cpeMgr;
							}
						}
					}
					if(filteredGenProfileMap.size() > 0)
					{
						genNameCB.setMap(filteredGenProfileMap);
						genNameCB.setValueAsSelected(validCpeMgr.getGenericProfileIdx().getCurrentValueAsString());	
						// When only one generic profile is allowed, the user has nothing to
						// choose, so the combo box is made read-only.
						if(filteredGenProfileMap.size() == 1)
						{
							genNameCB.setReadOnly(true);
						}
						return;
					}
				}
			}
			
            // Bad entry or not found.  Return error and close the dialog.
            JOptionPane.showMessageDialog(
                CZSSelectGenericProfilePanel.this, 
                "There are no generic profiles configured in the cpe-config-mgr record associated with physical " +
                selectedPhy.getName().getCurrentValue() + ".\n" +
                "A generic profile must " +
                "be specified in the cpe-config-mgr record before specific " +
                "profiles can be edited.");
            ((CZFWBaseDialog)getContainer()).closeTheDialog();
		}
	}
	/**
	 * First step of the chain: stores every generic profile of the device and either fills the
	 * combo box directly or starts the CPE lookup.
	 */
	private class GenericProfileListListener implements CZFWNotifyListener
	{
		CSPhysicalData selectedPhy = null;
		private GenericProfileListListener(CSPhysicalData selectedPhysical)
		{
			selectedPhy = selectedPhysical;
		}
		
		public void notify(Object obj)
		{
			if(obj != null)
			{
				// Stored on the outer panel before the checks below, so getGenericProfileName and
				// getMeNameFromGenericName can use it later.
				allGenProfiles = (List)obj;

				// Map the generic profile ids to their names
				if(allGenProfiles.size() > 0)
				{
					CSGponOnuGenProfileData genProfile;
					HashMap genProfileNameMap = new HashMap(allGenProfiles.size(), 1.0f);
		
					for(int i = 0; i < allGenProfiles.size(); i++)
					{
						genProfile = (CSGponOnuGenProfileData)allGenProfiles.get(i);
						// Keyed by handle id string with the profile name as the value. Entries
						// with the same id overwrite each other.
						genProfileNameMap.put(genProfile.
								getHandle().getId().getCurrentValueAsString(),
								genProfile.getName().getCurrentValue());
					}
					if(genProfileNameMap.size() > 0)
					{
						// A CPE key of 0 means the physical has no CPE, so every generic profile
						// is offered and the first one in the list is preselected.
						if(selectedPhy.getCpeKey() == 0)
						{
							// Select the first generic profile in the list
							genProfile = (CSGponOnuGenProfileData)allGenProfiles.get(0);
							genNameCB.setMap(genProfileNameMap);	
							genNameCB.setValueAsSelected(genProfile.getHandle().getId().getCurrentValueAsString());
							// If there is only one generic profile, don't allow the user to change it.
							if(genProfileNameMap.size() == 1)
							{
								genNameCB.setReadOnly(true);
							}
						}
						else
						{
							// The physical has a CPE; look up its cpe-config-mgr record(s) to
							// find the generic profiles configured there.
							CZSListDelegate listDelegate = new CZSListDelegate();
							listDelegate.setRequestContainer(getContainer());
							// The CPE is listed under the physical, using the object type that the
							// physical reports for its CPE.
							listDelegate.setFilter(new BaseFilter(selectedPhy.getCpeObjType()));
							listDelegate.setParent(selectedPhy.getHandle());
							listDelegate.addNotificationListener(new GetCpeListener(genProfileNameMap, selectedPhy));
							listDelegate.list();
						}
						return;
					}
				}
			}
			

			// Reached when the reply is null or the generic profile list is empty.
			JOptionPane.showMessageDialog(CZSSelectGenericProfilePanel.this, 
					"There are no valid generic profiles configured.\n" +
					"A valid generic profile is required in order to edit specific profiles.");
			((CZFWBaseDialog)getContainer()).closeTheDialog();
		}
	}

}

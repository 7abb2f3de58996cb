/*
 * Builds a wizard panel in which the user picks, from a check-box tree of physicals under a
 * device, the ONU for a new VOIP subscriber. The constructor stores the device and then calls
 * addAttrs, which creates the tree. validateAttrs, setSpecialAttributeValues,
 * getVectorOfSelectedOnus and the port checks all read the tree's current selection through
 * getSelectedObjects. validateAttrs insists on exactly one object of type GponOnu_Physical.
 * setSpecialAttributeValues then links the subscriber data to that ONU's handle and ifIndex.
 * dispose releases the tree and drops the references the panel holds.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeVoipSubscriberHandle;
import com.dorvovan.zms.cs.CsData.CSGponOnuPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeVoipSubscriberData;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWBasePhysical;
import com.dorvovan.zms.cz.framework.model.CZFWPhysical;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.components.CZSTrafficContainerTemplateTreeSelector;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.CZSDynOmciCpeVoipSubscriberAddWizardDialog;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components.CZSOnuPhysicalSelectionCheckBoxTree;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 *Panel to select the ONU (physical) for a new VOIP subscriber.
 */
public class CZSDynOmciCpeVoipSubscriberOnuSelectionPanel extends CZConfigPanel{
	
	/**
	 * Holds the gray line border with the fixed title that the constructor sets on this panel.
	 */
	private final TitledBorder titleBorder;
	
	private CZFWBaseDevice device;
	
	/**
	 * Check-box tree of physicals built in createSelectPhysicalPanel; every selection query in
	 * this class reads it, so it must exist before any of them run, and it is null after dispose.
	 */
	private CZSOnuPhysicalSelectionCheckBoxTree cbtree;
	
	/**
	 * Traffic container selector read by checkTraffContainerExist; dispose releases it only when
	 * it is non-null.
	 */
	private CZSTrafficContainerTemplateTreeSelector tcSelection;
	
	public CZSDynOmciCpeVoipSubscriberOnuSelectionPanel(Map applicability, int op,  CZFWPanelContainer container, CZFWBaseDevice aDevice){
		super("OnuSelectionPanel", "properties.dynOmci", applicability, op, container);
		// The device must be stored before addAttrs runs, because createSelectPhysicalPanel passes
		// it to the tree's constructor.
		device = aDevice;
		
		titleBorder = new TitledBorder(LineBorder.createGrayLineBorder(), "ONU Selection Panel");
		
		setBorder(titleBorder);
		
		// Builds the layout and the tree here, so the tree exists as soon as construction returns.
		addAttrs();
	}
	
	
	
	protected String getPanelTitle() {
		return "ONU Selection Panel";
	}

	/**
	 * Registers no attributes; the panel's content is built by addAttrs instead.
	 */
	protected void addAttributes() {
		

	}
	
	public boolean displayIfNoAttributes(){
		return true;
	}
	
	protected boolean initializeSize(){
		return false;
	}
	
	/**
	 * Returns a BorderLayout panel with an empty attribute strip at the top and the labelled ONU
	 * tree in the center; the tree is created and initialize() is called on it before it is
	 * placed.
	 */
	private JPanel createSelectPhysicalPanel(){
		JPanel panel = new JPanel(new BorderLayout());
		
		cbtree = new CZSOnuPhysicalSelectionCheckBoxTree(getContainer(),device);
		cbtree.initialize();
		JPanel attrPanel = new JPanel();
		
		JPanel topPanel = new JPanel();
		topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.X_AXIS));
		topPanel.add(Box.createHorizontalStrut(4));
		
		// Caps the empty attribute panel at its preferred size so the horizontal BoxLayout does
		// not stretch it.
		attrPanel.setMaximumSize(attrPanel.getPreferredSize());
		topPanel.add(attrPanel);
		topPanel.setBorder(new EmptyBorder(4, 0, 8, 4));
		
		
		JPanel treePanel = new JPanel();
		treePanel.setLayout(new BoxLayout(treePanel, BoxLayout.Y_AXIS));
		JLabel treeLabel = new JLabel("Select Physicals");
		// The label and the tree both use left alignment so the vertical BoxLayout lines them up
		// at the same x position.
		treeLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
		treePanel.add(treeLabel);
		
		treePanel.add(Box.createVerticalStrut(4));
		cbtree.setAlignmentX(Component.LEFT_ALIGNMENT);
		treePanel.add(cbtree);
		
		panel.add(treePanel,BorderLayout.CENTER);
		panel.add(topPanel, BorderLayout.NORTH);
		
		return panel;
	}
	
	protected void addAttrs(){
		
		// BorderLayout with 5-pixel gaps; the physical selection panel fills the center.
		setLayout(new BorderLayout(5, 5));
		
		JPanel selectPhy = createSelectPhysicalPanel();
		add(selectPhy,BorderLayout.CENTER);
   		
   		this.setMinimumSize(new Dimension(375, 300));
   		this.setPreferredSize(new Dimension(375, 300));
	}
	
	/**
	 * Clears old errors and runs the superclass check, then counts the selected CZFWPhysical
	 * objects whose getType() is GponOnu_Physical. For example, one OLT plus one ONU counts 1 and
	 * passes, two ONUs fail with the multiple-ONU error, and no ONU fails with the must-select
	 * error. All other selected objects are ignored.
	 */
	public boolean validateAttrs(){
		clearErrorList();
		if(!super.validateAttrs()){
			return false;
		}
		Vector selectedObjects = cbtree.getSelectedObjects();
		int onuCount = 0;
		Iterator it = selectedObjects.iterator();
		while(it.hasNext()){
			Object obj = it.next();
			if(obj instanceof CZFWPhysical){
				String objType = ((CZFWPhysical)obj).getType();
				if(objType.equals("GponOnu_Physical")){
					// Checked before incrementing, so the second ONU is rejected at once without
					// scanning the rest.
					if(onuCount==1){
						addErrorToList("Multiple ONUs cannot be selected as only one VOIP subscriber can be created at a time.");
						return false;
					}
					onuCount++;
				}
			}
		}
		
		if(onuCount==0)
		{
			addErrorToList("ONU must be selected for addition of VOIP subscriber profile.");
			return false;
		} else
			return true;
	}
	
	/**
	 * Returns false when an ONU port is selected but no traffic container is chosen.
	 */
	protected boolean checkTraffContainerExist(){
		// Because && short-circuits, tcSelection.isClear() is only reached when the lookup for an
		// OltOnu_Physical returns non-null.
		if((cbtree.getSelectedPhysicalOfType("OltOnu_Physical") != null)
				&& (tcSelection.isClear()))
			return false;
		else
			return true;		
	}
	
	/**
	 * Returns true on the first selected object whose getObjectType() is OltOnu_Physical; a null
	 * or empty selection gives false. Every selected element is cast to CZFWBaseObject.
	 */
	protected boolean anyOltPortsSelected(){
		Vector list = cbtree.getSelectedObjects();
		
		if(list != null){
			for(Enumeration enumer = list.elements();enumer.hasMoreElements();){					
				CZFWBaseObject obj = (CZFWBaseObject)enumer.nextElement();
				
				if (obj.getObjectType().equals("OltOnu_Physical")) {
					return true;
				}
			
			}
			return false;
		}else{
			return false;
		}
	}
	
	/**
	 * Counts selected CZFWBasePhysical objects other than GponOlt_Physical and returns true as
	 * soon as the count passes 1. An OLT plus one ONU counts 1 and gives false, while two ONUs
	 * give true. Non-physicals are skipped, and a null selection gives false.
	 */
	protected boolean isMultiplePortsSelected(){
		Vector list = cbtree.getSelectedObjects();
		int portsSelectionCount = 0;
		if(list != null){
			for(Enumeration enumer = list.elements();enumer.hasMoreElements();){					
				CZFWBaseObject obj = (CZFWBaseObject)enumer.nextElement();
				
				if(!(obj instanceof CZFWBasePhysical)) //ignore non physicals 
					continue;
				if(obj.getType().equals("GponOlt_Physical"))
					continue;
					
				portsSelectionCount++;				
				if(portsSelectionCount > 1)
					return true;
			}
			return false;
		}else{
			return false;
		}
	}
	
	/**
	 * Copies the chosen ONU into the subscriber data: the subscriber handle gets the ONU's handle
	 * as its parent, and the ONU's current ifIndex value is copied. Non-physicals, and physicals
	 * whose data is not CSGponOnuPhysicalData, are skipped.
	 */
	public void setSpecialAttributeValues(BaseData dataObject) {
		CSDynOmciCpeVoipSubscriberData voipSubData = (CSDynOmciCpeVoipSubscriberData)dataObject;
		
		Vector list = cbtree.getSelectedObjects();
		boolean onuFound = false;
		
		CSPhysicalData phyData = null;
		if(list != null){
		//use the first selected ONU; validateAttrs() allows only one
			for(Enumeration enumer = list.elements();enumer.hasMoreElements();){					
				CZFWBaseObject phy = (CZFWBaseObject)enumer.nextElement();
				//ignore objects which are not physicals
				if(!(phy instanceof CZFWBasePhysical))
					continue;
				
				phyData = (CSPhysicalData)phy.getData();
				if(phyData instanceof com.dorvovan.zms.cs.CsData.CSGponOnuPhysicalData){
					 onuFound = true;
					 break;
				}
				
			}
		}
		// With no ONU in the selection, the data object is left unchanged. phyData may then hold a
		// non-ONU physical's data, so it is not used.
		if(!onuFound)
			return;
		
		((DynOmciCpeVoipSubscriberHandle)voipSubData.getHandle()).setParentHandle((EntityHandle)phyData.getHandle());
		voipSubData.setIfIndex(phyData.getIfIndex().getCurrentValue());
	}
	
	/**
	 * remove references that can unnecessary link to itself.
	 */
	public void dispose(){
		// Each member is disposed and nulled only when present, so a second call skips them.
		if(cbtree!=null){
			cbtree.dispose(); 
			cbtree = null; 
		}
		if(tcSelection!=null){
			tcSelection.dispose();
			tcSelection = null;
		}
		device = null;
		super.dispose();
	}
	
	/**
	 * Builds one new subscriber data object per selected ONU, in selection order, each with that
	 * ONU's physical data as its port. Objects that are not CZFWBasePhysical, or whose data is not
	 * CSGponOnuPhysicalData, are skipped. A null or empty selection yields an empty Vector.
	 */
	public Vector getVectorOfSelectedOnus() {
		
		Vector onuDataVector = new Vector();
		
		Vector list = cbtree.getSelectedObjects();
		
		// this is necessary for creating fake data
		CZSDynOmciCpeVoipSubscriberAddWizardDialog dialog = (CZSDynOmciCpeVoipSubscriberAddWizardDialog)getContainer().getParentDialog();
		
		if(list != null){
			for(Enumeration enumer = list.elements();enumer.hasMoreElements();){					
				CZFWBaseObject obj = (CZFWBaseObject)enumer.nextElement();
				//ignore if object is not physical
				if (obj instanceof CZFWBasePhysical) {
					if (obj.getData() instanceof CSGponOnuPhysicalData) {
						// createFakeData is called once for each selected ONU, not once for the
						// whole loop.
						CSDynOmciCpeVoipSubscriberData voipSubData = (CSDynOmciCpeVoipSubscriberData)dialog.createFakeData();
						CSGponOnuPhysicalData phyData = (CSGponOnuPhysicalData)obj.getData();
						voipSubData.setPhyPort(phyData);
						onuDataVector.add(voipSubData);
						
					} else {
						continue;
					}
				} else {
					continue;
				}
			}
		}
		
		return onuDataVector;
	}
}

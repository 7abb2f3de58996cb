/*
 * Builds a grid form for an alarm filter: a device tree selector, a description field, from and to
 * time fields, and five severity checkboxes. The constructor hands a fixed panel key and resource
 * section to the superclass, keeps the container as owner, then creates the widgets in addAttrs.
 * processServerResponse fills the widgets from a Hashtable of ZAnyType values keyed by attribute
 * name. setSpecialAttributeValues copies the widget contents back into a CSAlarmFilterData. Both
 * rely on addAttrs having run first, since the public widget fields are null until then.
 */
package com.dorvovan.zms.cz.service.fault.dialogs.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cs.CsData.CSAlarmFilterData;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWRoot;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.fault.components.CZFSMultiDeviceTreeSelectionField;
import com.dorvovan.zms.cz.service.fault.model.CZFSFault;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * <code>CZFSAlarmFilterPanel</code> is the panel we use to specify the filter
 * for alarms or event receiption.
 */
public class CZFSAlarmFilterPanel 
	extends CZConfigPanel {
    
    private final static String PANEL_NAME_KEY = "Description";
    
    public CZFSMultiDeviceTreeSelectionField devSelectionField;
    
    public CZFWTextField descTF;
    public CZFWTextField fromTimeTF;
    public CZFWTextField toTimeTF;

    public CZFWCheckBox critical;
    public CZFWCheckBox major;
    public CZFWCheckBox minor;
    public CZFWCheckBox warning;
    public CZFWCheckBox info;
    
    Component owner; 
    
    public CZFSAlarmFilterPanel(Map applicability,
    		      int op,
    		      CZFWPanelContainer panelContainer) {
		super(PANEL_NAME_KEY,
			  "properties.alarmreceiptdialog",
			  applicability,
			  op,
			  panelContainer);
		
	// The container must be a Component for this cast. addAttrs later casts the same object to
	// JDialog, so in practice it must be a JDialog or a ClassCastException is thrown while the
	// form is built.
	owner = (Component)panelContainer;

	// Widgets are created here rather than in addAttributes, which is left empty, so they exist
	// once the constructor returns.
	addAttrs();
	
    }
    
    public boolean displayIfNoAttributes() {
        return true;
    }
    
    protected boolean initializeSize() {
    	return false;
    }
    
    protected void addAttributes() {
    }
    
    /**
     * Always accepts; nothing checks that the time fields follow the format shown in the label.
     */
    public boolean validateAttrs(){
		return true;
	}
    
    /**
     * Every row puts a label in column 0 and an editor in column 1. One constraints object is
     * reused and only gridx and gridy change, so WEST anchor, BOTH fill and 5,5,0,5 insets apply
     * to every cell. Blank labels in rows 0 and 7 act as top and bottom spacing.
     */
    protected void addAttrs() {
    	GridBagLayout layout = new GridBagLayout();
	setLayout(layout);
	GridBagConstraints c = new GridBagConstraints();
	c.anchor = GridBagConstraints.WEST;
	c.fill = GridBagConstraints.BOTH;
	c.insets = new Insets(5, 5, 0, 5);
	
	c.gridx = 0;
	c.gridy = 0;
	add(new JLabel("   "), c);
	
	c.gridx = 0;
	c.gridy = 1;
	JLabel label = new JLabel(getString("FilterDevice"));
	add(label, c);
	c.gridx = 1;
	c.gridy = 1;
	devSelectionField = new CZFSMultiDeviceTreeSelectionField((JDialog)owner, new CZFWRoot());
    add(devSelectionField, c);
	    	
    	c.gridx = 0;
	c.gridy = 2;
    label = new JLabel(getString("FilterDescription"));
	add(label, c);
	
	c.gridx = 1;
	c.gridy = 2;
	descTF = new CZFWTextField();
	add(descTF, c);
    
	c.gridx = 0;
	c.gridy = 3;
    label = new JLabel(getString("FromTime"));
	add(label, c);
	
	c.gridx = 1;
	c.gridy = 3;
	fromTimeTF = new CZFWTextField();
	fromTimeTF.setColumns(15);
	add(fromTimeTF, c);
	
	c.gridx = 0;
	c.gridy = 4;
    // The date format hint is a literal prefix; only the ToTime part comes from the resource
    // bundle.
    label = new JLabel("Time: " + "(YYYY-MM-DD HH:MM:SS)  " +getString("ToTime"));
	add(label, c);
	
	c.gridx = 1;
	c.gridy = 4;
	toTimeTF = new CZFWTextField();
	toTimeTF.setColumns(15);
	add(toTimeTF, c);
    
	c.gridx= 0;
	c.gridy= 5;
    label=new JLabel(getString("FilterSeverity"));
	add(label, c);
	
	// Critical, major and minor share one sub-panel in row 5 beside the FilterSeverity label.
	// Warning and info go into a second sub-panel in row 6, which has no label of its own.
	JPanel cmmPanel = new JPanel();
	critical= new CZFWCheckBox( 1, 
	                                   2,
			                            CZFSFault.SEVERITY_CRITICAL,
			                            CZFSFault.SEVERITY_CRITICAL );
	major= new CZFWCheckBox( 1, 
	                                   2,
			                          	CZFSFault.SEVERITY_MAJOR,
			                           	CZFSFault.SEVERITY_MAJOR );
	minor= new CZFWCheckBox( 1, 
	        2,
         CZFSFault.SEVERITY_MINOR,
         CZFSFault.SEVERITY_MINOR );
	cmmPanel.add(critical);
	cmmPanel.add(major);
	cmmPanel.add(minor);
    
	c.gridx=1;
	c.gridy=5;
	add(cmmPanel,c);
    
	JPanel wiPanel = new JPanel();
	warning= new CZFWCheckBox( 1, 
	        2,
			CZFSFault.SEVERITY_WARNING,
        	CZFSFault.SEVERITY_WARNING );
	// The info checkbox is built on SEVERITY_NORMAL, read from the "info" key and written back
	// through setNormal.
	info= new CZFWCheckBox( 1, 
	        2,
			CZFSFault.SEVERITY_NORMAL,
			CZFSFault.SEVERITY_NORMAL );
	wiPanel.add(warning);
	wiPanel.add(info);
    
	c.gridx=1;
	c.gridy=6;
	add(wiPanel,c);
	
	c.gridx=1;
	c.gridy=7;
	add(new JLabel("   "), c);
    }
    
    /**
     * Looks keys up in the same alarmreceiptdialog section that the constructor passes to the
     * superclass.
     */
    public String getDisplayString(String key) {
    	return CZRResBundle.getString("com.dorvovan.zms.cz.service.fault.", 
    							"properties.alarmreceiptdialog", 
    							key);
    }
    
    /**
     * Each of the nine keys must be present. Hashtable.get returns null for an absent key, and the
     * following call on type would then throw. After each widget is filled, the displayed value is
     * stored as the old value on the same ZAnyType.
     */
    public void processServerResponse(Hashtable requestData,String objType) {
        
        ZAnyType type = null;
        
        type = (ZAnyType)requestData.get("deviceNames");
        devSelectionField.setText(type.getCurrentValueAsString());
        type.setOldValue(type.getCurrentValueAsString());
        		
    	type = (ZAnyType)requestData.get("alarmDescription");
    	descTF.setText(type.getCurrentValueAsString());
    	type.setOldValue(type.getCurrentValueAsString());
    	
    	type = (ZAnyType)requestData.get("fromTime");
        fromTimeTF.setText(type.getCurrentValueAsString());
        type.setOldValue(type.getCurrentValueAsString());
    			
    	type = (ZAnyType)requestData.get("toTime");
        toTimeTF.setText(type.getCurrentValueAsString());
        type.setOldValue(type.getCurrentValueAsString());
            
    	type = (ZAnyType)requestData.get("critical");
        critical.setValueAsSelected(type.getCurrentValueAsString());
    	type.setOldValue(type.getCurrentValueAsString());
    	
    	type = (ZAnyType)requestData.get("major");
        major.setValueAsSelected(type.getCurrentValueAsString());
    	type.setOldValue(type.getCurrentValueAsString());
    	
    	type = (ZAnyType)requestData.get("minor");
    	minor.setValueAsSelected(type.getCurrentValueAsString());
        type.setOldValue(type.getCurrentValueAsString());
    	
    	type = (ZAnyType)requestData.get("warning");
    	warning.setValueAsSelected(type.getCurrentValueAsString());
    	type.setOldValue(type.getCurrentValueAsString());
    	
    	type = (ZAnyType)requestData.get("info");
    	info.setValueAsSelected(type.getCurrentValueAsString());
        type.setOldValue(type.getCurrentValueAsString());

    }
    
    /**
     * dataObject must be a CSAlarmFilterData, or the cast throws. Text is copied as typed, so an
     * empty field gives an empty string. Each severity becomes 1 when checked and 2 when not. For
     * example, with only critical checked, critical is 1 and major, minor, warning and normal are
     * 2.
     */
    public void setSpecialAttributeValues(BaseData dataObject) {
    	CSAlarmFilterData alarmFilterData=(CSAlarmFilterData) dataObject;
    	
    	alarmFilterData.setDeviceNames( devSelectionField.getText() );
    	alarmFilterData.setDescription( descTF.getText() );
    	alarmFilterData.setFromTime( fromTimeTF.getText() );
    	alarmFilterData.setToTime( toTimeTF.getText() );	
    	if (critical.isSelected()) {
    	    alarmFilterData.setCritical( 1 );
    	} else {
    	    alarmFilterData.setCritical( 2 );
    	}
    	
    	if (major.isSelected()) {
    		alarmFilterData.setMajor( 1 );
        } else {
        	alarmFilterData.setMajor( 2 );
    	}
    	
    	if (minor.isSelected()) {
    		alarmFilterData.setMinor( 1 );
        } else {
        	alarmFilterData.setMinor( 2 );
     	}
    	
    	if (warning.isSelected()) {
    		alarmFilterData.setWarning( 1 );
        } else {
        	alarmFilterData.setWarning( 2 );
     	}
    	
    	if (info.isSelected()) {
    		alarmFilterData.setNormal( 1 );
        } else {
        	alarmFilterData.setNormal( 2 );
     	}
	}
}

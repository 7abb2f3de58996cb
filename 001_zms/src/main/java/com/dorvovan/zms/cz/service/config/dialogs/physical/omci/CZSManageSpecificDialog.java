/*
 * Lists the specific profiles for the selection in a fixed-size dialog. createPanel builds a
 * CZSManageSpecificPanel inside a titled border and starts its list request straight away.
 * getListConfigPanel returns that same panel, and getActualParent reports the parent instance of
 * selection 0. prefs is static because the constructor must pass it to super before instance
 * fields exist.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.omci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.omci.panels.CZSManageSpecificPanel;

import java.awt.BorderLayout;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class CZSManageSpecificDialog extends CZFWBaseListPanelDialog implements ChangeListener {

        
    /**
     * Fixed size of 625 by the value of getDialogHeight, placed at screen position 525, 300.
     */
    public CZSManageSpecificDialog(CZFWContext context, JFrame parent, int dialogType) {
		super(context, parent, "properties.omci", dialogType, prefs);
		
		setSize(625, getDialogHeight());
		setLocation(525, 300);
	}
    
    /**
     * With no type given, the dialog opens in MOD mode.
     */
    public CZSManageSpecificDialog(CZFWContext context, JFrame parent) {
        this(context, parent, CZFWBaseDialog.MOD);
    }

    protected int getDialogHeight() {
        return 600;
    }

	protected CZFWBasePanel createPanel(Map attrList) {
		CZFWBasePanel panel = new CZFWBasePanel("");
        panel.setBorder(new EmptyBorder(8, 8, 8, 8));
        panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
 
        int thisdlgType;
        // Maps the dialog type to the panel's code: MOD gives 1, any other type gives 2.
        if (dialogType == CZFWBaseDialog.MOD)
        	thisdlgType = 1;
        else
        	thisdlgType = 2;
        
		manageSpecificPanel = new CZSManageSpecificPanel(thisdlgType, getContext(), this);
		
		JPanel Outer = new JPanel();
		Outer.setLayout(new BorderLayout());
		Outer.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(), 
				getResourceString("ManageSpecific")));
		panel.add(Outer);
		Outer.add(manageSpecificPanel, BorderLayout.CENTER);
		
        manageSpecificPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		
        // The list is requested as soon as the panel is built, before the dialog is shown.
        manageSpecificPanel.makeListRequest();
        return panel;
	}
	
	public void stateChanged(ChangeEvent e) {
	}
  
 
	/**
	 * Returns null if called before createPanel has set the field.
	 */
	public CZListConfigPanel getListConfigPanel() {
        return manageSpecificPanel;
    }
    
    protected CZFWBaseObject getActualParent() {
        return getContext().getSelection(0).getParentInstance();
    }
    
	protected String getTitleString() {
		return getResourceString("ManageSpecificTitle");
	}

	protected boolean isDataValid(BaseData newData) {
		return true;
	}
	
	protected String getHelpID() {
		return "ManageOmciSpecificList";
	} 

	private CZSManageSpecificPanel manageSpecificPanel;
	
	protected static final CZBaseConfigDialog.Preferences prefs 
    	= new CZBaseConfigDialog.Preferences(false, true, false, true, false, false);
}

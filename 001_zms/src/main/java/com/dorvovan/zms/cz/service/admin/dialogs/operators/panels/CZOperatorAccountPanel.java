/*
 * Account section of the operator dialog, with name, password and confirm fields and an
 * Active/Inactive status box. The constructor builds the fields directly, because addAttributes
 * does nothing here. The password pair appears only when adding an operator; when modifying, a
 * Change Password button opens a CZSChangePasswordDialog and passes this panel as its update
 * listener. dialogUpdated copies the changed password into this panel's data object. validateAttrs
 * reports problems through the owning operator panel. On success outside modify mode, it replaces
 * the typed passwords with AdminUtils.encryption output and pushes those into the attributes.
 */
package com.dorvovan.zms.cz.service.admin.dialogs.operators.panels;

import com.dorvovan.zms.ads.AdsData.ADSOperatorData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.AdminUtils;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWPasswordTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWPasswordTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWGroupContainer;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.admin.CZSAdminService;
import com.dorvovan.zms.cz.service.admin.dialogs.operators.CZSChangePasswordDialog;
import com.dorvovan.zms.cz.service.admin.utils.CZSAdminUtils;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZDialogUpdateListener;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public class CZOperatorAccountPanel extends CZConfigPanel implements ActionListener, CZDialogUpdateListener
{
	CZFWPasswordTextField			pwd;
	CZFWPasswordTextField			pwd2;
	CZFWTextField					name;

    String 							errors;
	private static final String		PANEL_NAME_KEY		= "Administration";
    private CZFWContext				context = null;	
	
	private CZFWTextAttribute 		nameAttr;
	private CZFWPasswordTextAttribute 		ptf;
	private CZFWPasswordTextAttribute 		ptf2;
	private CZFWComboBoxAttribute 	status;
    /**
     * Owning operator panel, which collects this panel's validation errors in place of the panel's
     * own error list.
     */
    private CZOperatorPanel         parentPanel;

	public CZOperatorAccountPanel(CZOperatorPanel parentPanel, Map applicability, int op, CZFWContext context, CZFWPanelContainer container)
	{
		super(PANEL_NAME_KEY, "properties.operator", applicability, op, container);
	    TitledBorder titleBorder = new TitledBorder(LineBorder.createGrayLineBorder(), getString("AccountInfo"));
	    setBorder(titleBorder);
        this.parentPanel = parentPanel;
        this.context = context;
        
		// Runs after parentPanel and context are assigned, because building the attributes reads
		// context.
		addOperatorAttributes();
	}

	protected void addAttributes()
	{
	}
	
	public void resetDefaults()
	{
	}

	protected void addOperatorAttributes()
	{
        // Relies on the inherited layout being a CZFWAttributeLayout; any other layout raises
        // ClassCastException here.
        CZFWAttributeLayout layout = (CZFWAttributeLayout) this.getLayout();
		
		name = new CZFWTextField( 15, 25 );
		name.setReadOnly(isView());
		nameAttr = new CZFWTextAttribute(new ZString("OperatorName"), name, getPanelName(), getString("Name"));
		layout.addAttribute(getString("Name"), name);
    	addToAttributeList(nameAttr);
		
		pwd = new CZFWPasswordTextField(15,32);
		ptf = new CZFWPasswordTextAttribute(new ZString("OperatorPassword"), pwd, getPanelName(), getString("Password"));
		// Both password attributes are registered in every mode but hidden in modify and view
		// modes. Their fields are laid out only when adding, and both map to "OperatorPassword".
		ptf.getDisplayMode().setModify(false);
		ptf.getDisplayMode().setView(false);
		if (isAdd())
		{
			layout.addAttribute(getString("Password"), pwd);
		}
    	addToAttributeList(ptf);
    	
		pwd2 = new CZFWPasswordTextField(15,32);
		ptf2 = new CZFWPasswordTextAttribute(new ZString("OperatorPassword"), pwd2, getPanelName(), getString("Confirm"));
		ptf2.getDisplayMode().setModify(false);
		ptf2.getDisplayMode().setView(false);
		if (isAdd())
		{
			layout.addAttribute(getString("Confirm"), pwd2);
		}
    	addToAttributeList(ptf2);

    	// Keys 1 and 2 are the OperatorState values the combo box maps to its Active and Inactive
    	// labels.
    	Hashtable ht = new Hashtable();
    	ht.put(new Integer(1), getString("Active"));
    	ht.put(new Integer(2), getString("Inactive"));
  	
		CZFWComboBox cb = new CZFWComboBox(ht);
		cb.setReadOnly(isView());

		status = new CZFWComboBoxAttribute( new ZInteger( "OperatorState" ), cb, 
		        getPanelName(), getString("AccountStatus"));
        layout.addAttribute(getString("AccountStatus"), cb);
    	addToAttributeList(status);


		// In modify mode the password is changed through the separate dialog rather than through
		// inline fields.
		if (isMod())
		{
			JButton button = new JButton(getString("ChangePassword"));
			layout.addAttribute(new JLabel(""), button);
			button.addActionListener(this);
		}
		
		
		CZFWBaseObject obj = context.getParentObject();
		CZFWGroupContainer container = new CZFWGroupContainer(obj);
		

	}

	/**
	 * on click launch another dialog
	 */
	public void actionPerformed(ActionEvent evt)
	{
		// This panel is passed as the final argument, and it implements CZDialogUpdateListener,
		// through which dialogUpdated receives the dialog's result.
		CZSChangePasswordDialog changepw = new CZSChangePasswordDialog(context, getService().getFrame(), CZFWBaseDialog.MOD, this);
	}
	
	public void dialogUpdated(BaseData data, byte requestType)
	{
		ADSOperatorData operData = (ADSOperatorData)data;
		ADSOperatorData dlgData  = (ADSOperatorData)getDataObject();
		
		// Without a data object the new password is dropped. Otherwise only the password is copied
		// from the changed data.
		if (dlgData != null)
		{
			dlgData.setPassword(operData.getPassword().getCurrentValue());
		}
	}

	/**
	 * 
	 * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel#validateAttrs()
	 */
	public boolean validateAttrs()
	{
		parentPanel.clearErrors();
		errors = null;
		String errorString = null;
		boolean valid = true;
		CZUser.instance.getPolicyDataObject();
		String pwdString = new String(pwd.getPassword());
		String pwd2String = new String(pwd2.getPassword());

		// Both checks always run, and their messages accumulate in errors.
		if (!CZSAdminUtils.isValidNameLength(name.getText()))
		{
			valid = false;
			errorString = getErrorString( getString("InvalidNameLength"));
		}

		// Plain string equality of the two entries. In modify mode both fields are unused and
		// empty, so they match.
		if (!pwdString.equals(pwd2String))
		{
			valid = false;
			errorString = getErrorString( CZRResBundle.getString("com.dorvovan.zms.cz.service.admin.", 
					"properties.changePassword", "PasswordMismatch"));
		}

		if (!valid)
		{
			// Errors go to the parent panel, which was cleared at the start, so only this run's
			// problems remain.
			parentPanel.addError(errorString);
		}
		else
		{
			// Encryption happens only after successful validation and outside modify mode, so the
			// attributes end up holding the converted text.
			if (!isMod()) encryptPassword();
		}
		return valid;
	}
	
	protected void encryptPassword()	
	{
		String pword =  new String(pwd.getPassword());
		String pword2 = new String(pwd2.getPassword());
		String encPword = AdminUtils.encryption(pword);
		String encPword2 =  AdminUtils.encryption(pword2);
		
		pwd.setText(encPword);
		pwd2.setText(encPword2);
		
		// Without these calls the attributes would keep their earlier values, since the converted
		// text is only written back to the fields.
		ptf.setAttributeValueFromComponent();
		ptf2.setAttributeValueFromComponent();
	}
	
	   /**
	     * Appends an error to the accumulated error message.
	     * @param error the error message to add.
	     * @return the accumulated error message.
	     */
	    private String getErrorString(String error)
	    {
	        // Same accumulation as in the password dialog: "A" then "B" gives "A\nB".
	        if (errors == null)
	        {
	           errors = error;
	        }
	        else
	        {
	           errors = errors + '\n' + error;
	        }
	        return errors;
	    }
	    
	    protected CZSService getService()
	    { 
	        return CZSAdminService.instance();
	    }
	    
	    protected String getResBundlePath()
	    {
	    	return "com.dorvovan.zms.cz.service.admin.";
	    }

}

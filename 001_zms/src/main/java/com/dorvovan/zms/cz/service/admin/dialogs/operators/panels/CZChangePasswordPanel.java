/*
 * Panel shown inside the change-password dialog. addAttributes builds a new-password field and a
 * confirm field, plus an old-password field when the logged-in operator is changing their own
 * password. It also adds a rules box built from the current policy data, which it keeps in pdata
 * for later checks. validateAttrs then checks the entries against that policy, the old password
 * and the dialog's password history, collecting every failure into one newline-joined message.
 * setSpecialAttributeValues stores the value returned by AdminUtils.MD5 for the new password in
 * the operator data. addAttributes must run before validateAttrs, since the checks read pdata and
 * the field references it creates.
 */
package com.dorvovan.zms.cz.service.admin.dialogs.operators.panels;

import com.dorvovan.zms.ads.AdsData.ADSOperatorData;
import com.dorvovan.zms.ads.AdsData.ADSPolicyData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.AdminUtils;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWPasswordTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWPasswordTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.admin.CZSAdminService;
import com.dorvovan.zms.cz.service.admin.dialogs.operators.CZSChangePasswordDialog;
import com.dorvovan.zms.cz.service.admin.utils.CZSAdminUtils;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

/** 
 * The panel to display the change password attributes.
 */

public class CZChangePasswordPanel extends CZConfigPanel
{
	// ---- Private Data Members ----
	private static final String	PANEL_NAME_KEY	= "ChangePassword";

	private CZFWPasswordTextField		pwd;
	private CZFWPasswordTextField		pwd2;
	/**
	 * Stays null unless the operator edits their own account; validateAttrs uses null to skip the
	 * old-password check.
	 */
	private CZFWPasswordTextField		oldpwd;

	/**
	 * Accumulated error text. It is reset to null at the start of each validation and grown by
	 * getErrorString.
	 */
	private String						errors;

	private CZFWContext					context;

	/**
	 * Policy snapshot taken when the rules box is built. validateAttrs reads its length and
	 * character rules, so both use the same values.
	 */
	ADSPolicyData				pdata;

	/**
	 * Construct the change password panel.
	 * 
	 * @param applicability
	 *            the applicability mask.
	 * @param op
	 *            the operation.
	 * @param container
	 *            the container of the panel.
	 */
	public CZChangePasswordPanel(Map applicability, int op, CZFWPanelContainer container)
	{
		super(PANEL_NAME_KEY, "properties.changePassword", applicability, op, container);
	}

	/**
	 * Does nothing for this panel.
	 * 
	 * @param attr
	 *            the attribute.
	 */
	protected void computeSize(CZFWBaseAttribute attr)
	{
	}

	/**
	 * Adds the attributes of the panel.
	 */
	protected void addAttributes()
	{
		CZFWPasswordTextAttribute ptf;
		JPanel passwdPanel;
		CZFWAttributeLayout pwdLayout;

		// The container is assumed to be a CZFWBaseDialog. Its context's first object is the
		// operator being edited.
		context = ((CZFWBaseDialog) getContainer()).getContext();

		setLayout(new GridBagLayout());

		JLabel iconLabel = new JLabel();
		iconLabel.setBorder(new EmptyBorder(0, 5, 0, 5));
		iconLabel.setIcon(CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "key.gif"));

		passwdPanel = new JPanel();
		pwdLayout = new CZFWAttributeLayout(passwdPanel);

		// Make sure user knows his/her old password
		if (CZUser.instance.getOperatorDataObject().getHandle().equals(context.getFirst().getHandle()))
		{
			oldpwd = new CZFWPasswordTextField(25, 32);
			pwdLayout.addAttribute(getString("oldPassword"), oldpwd);
		}

		pwd = new CZFWPasswordTextField(25, 32);
		// Only the new password is registered as the "OperatorPassword" attribute. The old and
		// confirm fields exist only in the layout and are read directly during validation.
		ptf = new CZFWPasswordTextAttribute(new ZString("OperatorPassword"), pwd, getPanelName(), getString("NewPassword"));
		pwdLayout.addAttribute(getString("NewPassword"), pwd);
		addToAttributeList(ptf);

		pwd2 = new CZFWPasswordTextField(25, 32);
		pwdLayout.addAttribute(getString("Confirm"), pwd2);

		// Row 0 holds the key icon and the field column. Row 1 holds the rules box, which spans
		// both columns through gridwidth 2.
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.BOTH;
		c.insets = new Insets(0, 0, 0, 0);

		c.gridx = 0;
		c.gridy = 0;
		add(iconLabel, c);

		c.gridx = 1;
		c.gridy = 0;
		add(passwdPanel, c);

		c.gridx = 0;
		c.gridy = 1;
		c.gridwidth = 2;
		add(getRulePanel(), c);
	}

	private JPanel getRulePanel()
	{
		JPanel passwdPanel;
		JLabel label;
		int value;

		// Saved into the field, not a local, because validateAttrs needs the same policy.
		pdata = CZUser.instance.getPolicyDataObject();

		passwdPanel = new JPanel();
		CZFWAttributeLayout layout = new CZFWAttributeLayout(passwdPanel);
		Border etchedBdr = BorderFactory.createEtchedBorder();
		Border titledBdr = BorderFactory.createTitledBorder(etchedBdr, "Password Rules");
		Border emptyBdr = BorderFactory.createEmptyBorder(5, 5, 5, 5);
		Border compoundBdr = BorderFactory.createCompoundBorder(titledBdr, emptyBdr);
		passwdPanel.setBorder(compoundBdr);

		label = new JLabel();
		label.setText(getRuleString("MinLength_Mod") + TEXT_SPACE + 
				pdata.getPwordLenMin().getCurrentValueAsString() + TEXT_PERIOD);
		layout.addAttribute(label);

		label = new JLabel();
		label.setText(getRuleString("MaxLength_Mod") + TEXT_SPACE + 
				pdata.getPwordLenMax().getCurrentValueAsString() + TEXT_PERIOD);
		layout.addAttribute(label);

		// Each optional rule line is shown only when its policy flag equals 1; any other value
		// leaves it out.
		value = pdata.getHaveSpecChar().getCurrentValue();
		if (value == 1)
		{
			label = new JLabel();
			label.setText(getRuleString("MustHaveSpecChars_Mod"));
			layout.addAttribute(label);
		}

		value = pdata.getHaveUpLowChar().getCurrentValue();
		if (value == 1)
		{
			label = new JLabel();
			label.setText(getRuleString("MustHaveUpLowChars_Mod"));
			layout.addAttribute(label);
		}

		value = pdata.getHaveAlphaNumChar().getCurrentValue();
		if (value == 1)
		{
			label = new JLabel();
			label.setText(getRuleString("MustHaveMixedAlphaNumChars_Mod"));
			layout.addAttribute(label);
		}

		label = new JLabel(getRuleString("DefChars_Mod") + TEXT_SPACE + getRuleString("DefCharSet") + TEXT_PERIOD);
		layout.addAttribute(label);

		label = new JLabel();
		value = pdata.getDefSpecChar().getCurrentValue();
		// A flag of 1 means custom special characters are in force, so their list is shown. Any
		// other value shows the default set from the resource bundle.
		if (value != 1)
		{
			label.setText(getRuleString("DefSpecChars_Mod") + TEXT_SPACE + getRuleString("DefSpecCharSet") + TEXT_PERIOD);
		}
		else
		{
			label.setText(getRuleString("DefSpecChars_Mod") + TEXT_SPACE + pdata.getCustSpecChar().getCurrentValue() + TEXT_PERIOD);
		}
		layout.addAttribute(label);

		value = pdata.getPwordReuse().getCurrentValue();
		if (value == 1)
		{
			label = new JLabel();
			label.setText(getRuleString("ReuseOldPword_Mod"));
			layout.addAttribute(label);
		}

		// Expiry is listed only when enabled. A validity period of 90, for example, renders as the
		// rule text, a space, then "90 days.".
		value = pdata.getPwordExpire().getCurrentValue();
		if (value == 1)
		{
			label = new JLabel();
			label.setText(getRuleString("PwordValidDays_Mod") + TEXT_SPACE + 
					pdata.getPwordValidPeriod().getCurrentValueAsString() + TEXT_DAYS);
			layout.addAttribute(label);
		}

		return passwdPanel;
	}

	/**
	 * 
	 * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel#validateAttrs()
	 */
	public boolean validateAttrs()
	{
		clearErrorList();
		errors = null;
		boolean valid = true;
		// Both texts are built from char arrays, so an empty field gives an empty string, not
		// null.
		String pwdString = new String(pwd.getPassword());
		String pwd2String = new String(pwd2.getPassword());

		String errorString = null;

		// Every check runs even after a failure. Each one appends its message, so the user sees
		// all problems at once.
		if (!CZSAdminUtils.isValidConfirmPassword(pwdString, pwd2String))
		{
			valid = false;
			errorString = getErrorString(getString("PasswordMismatch"));
		}

		// Check length between min and max
		if (!CZSAdminUtils.isValidPasswordLength(pwdString, pdata.getPwordLenMin().getCurrentValue(), pdata.getPwordLenMax().getCurrentValue()))
		{
			valid = false;
			errorString = getErrorString(getString("InvalidPasswordLength"));
		}

		// Check the old password.
		if (oldpwd != null)
		{
			// The stored password comes from the dialog's operator data, so this branch needs the
			// container to be a CZSChangePasswordDialog.
			CZSChangePasswordDialog dlg = (CZSChangePasswordDialog) getContainer();
			ADSOperatorData data = (ADSOperatorData) dlg.getDialogData();

			String old = new String(oldpwd.getPassword());
			// The typed old password is turned into the same form as the stored one before
			// comparing. encryptPassword returns null if MD5 throws.
			String old_enc = encryptPassword(old);
			String actual = data.getAttrValue("OperatorPassword"); // get the password from the object to compare to

			// check if the password is not encrypted
			if (actual.length() < 32)
			{
				actual = encryptPassword(actual);
			}

			// use the password saved on first failure.
			if (!oldpwd_backup.equals(""))
				actual = oldpwd_backup;

			Debug.trace("AdminService", 3, "validateAttrs() checking old password");

			if (!CZSAdminUtils.isValidConfirmPassword(old_enc, actual))
			{
				valid = false;
				errorString = getErrorString(getString("InvalidOldPassword"));
			}
			else
			{
				// The backup is recorded only on a successful match, and only the first time.
				if (oldpwd_backup.equals(""))
					oldpwd_backup = new String(actual);
			}
		}

		// Check special characters.
		if (!CZSAdminUtils.checkSpecialChars(pwdString, pdata))
		{
			valid = false;
			errorString = getErrorString(getString("MustHaveSpecChar"));
		}

		// Check disallowed special characters.
		if (!CZSAdminUtils.checkDisallowedSpecialChars(pwdString, pdata))
		{
			valid = false;
			errorString = getErrorString(getString("FoundDisallowedSpecChar"));
		}

		// Check upper and lower cases.
		if (!CZSAdminUtils.checkMixedUpLowCases(pwdString, pdata))
		{
			valid = false;
			errorString = getErrorString(getString("MustHaveUpLowCase"));
		}

		// Check alphanumeric
		if (!CZSAdminUtils.checkMixedAlphaNum(pwdString, pdata))
		{
			valid = false;
			errorString = getErrorString(getString("MustHaveAlphaNumeric"));
		}

		// The history check needs the dialog's list of earlier passwords. Like the other checks,
		// it runs regardless of earlier failures.
		CZSChangePasswordDialog dlg = (CZSChangePasswordDialog) getContainer();
		List histData = dlg.getPasswordHistoryData();
		if (!CZSAdminUtils.checkPasswordHistory(pwdString, pdata, histData))
		{
			valid = false;
			errorString = getErrorString(getString("PasswordHasbeenUsed"));
		}

		// errorString holds the result of the last getErrorString call, which already contains
		// every message joined by newlines. So only one combined entry is added to the error list.
		if (!valid)
		{
			addErrorToList(errorString);
		}

		return valid;
	}

	/**
	 * Set special attribute values for change password action.
	 * 
	 * @param dataObject
	 *            the data object to set the attribute values.
	 */
	public void setSpecialAttributeValues(BaseData dataObject)
	{
		// The data object must be an ADSOperatorData. If MD5 throws, the stack trace is printed
		// and the password is left unchanged.
		ADSOperatorData d = (ADSOperatorData) dataObject;

		try
		{
			// Set the password in the object
			String encpw = AdminUtils.MD5(new String(pwd.getPassword()));

			d.setPassword(encpw);
		}
		catch (NoSuchAlgorithmException e)
		{
			e.printStackTrace();
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * encrypt the password using MD5.
	 * 
	 * @param password
	 *            the password.
	 * @return the encrypted password.
	 */
	protected String encryptPassword(String password)
	{
		String encPword = null;

		try
		{
			encPword = AdminUtils.MD5(password);

			Debug.trace("AdminService", 3, "encryptPassword() done");

		}
		catch (NoSuchAlgorithmException e)
		{
			e.printStackTrace();
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}

		return encPword;
	}

	/**
	 * Appends an error to the accumulated error message.
	 * 
	 * @param error
	 *            the error message to add.
	 * @return the accumulated error message.
	 */
	private String getErrorString(String error)
	{
		// Joins messages with a newline. For example, "A" then "B" gives "A", then "A\nB"; the
		// caller keeps only the latest return value.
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

	/**
	 * get the service this panel is handling.
	 * 
	 * @return the service object.
	 */
	protected CZSService getService()
	{
		return CZSAdminService.instance();
	}

	// backup the first "old" password entered for multiple failures.
	private String						oldpwd_backup			= "";

	// Little Strings
	private static final String	TEXT_SPACE	= " ";
	private static final String	TEXT_DAYS	= " days.";
	private static final String	TEXT_PERIOD	= ".";

	protected String getRuleString(String key)
	{
		// Policy rule texts come from the "properties.policy" bundle, not this panel's own
		// "properties.changePassword" bundle.
		return CZRResBundle.getString("com.dorvovan.zms.cz.service.admin.", "properties.policy", key);
	}

	/**
	 * Returns the resource bundle path.
	 * 
	 * @return the path of the resource bundle file.
	 */
	protected String getResBundlePath()
	{
		return "com.dorvovan.zms.cz.service.admin.";
	}

}

/*
 * Builds the policy panel for the password, login, idle-session and client IP rules. addAttributes
 * creates each checkbox or text field, wraps it in an attribute keyed by a setting name, places it
 * in the layout and records it in the inherited attribute list. initComponents and the four
 * checkbox listeners keep each dependent field or button enabled only while its checkbox's
 * selected value is "1". The login and idle listeners also put the dependent text fields back to
 * their old values when the box is cleared. actionPerformed opens the password blacklist, IP
 * whitelist or IP blacklist dialogs, and reset puts every recorded attribute back to its old
 * value.
 */
package com.dorvovan.zms.cz.service.admin.dialogs.security.panels;

import com.dorvovan.zms.ads.AdsData.ADSClientipBlacklistData;
import com.dorvovan.zms.ads.AdsData.ADSClientipWhitelistData;
import com.dorvovan.zms.ads.AdsData.ADSPolicyData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWClientipBlacklist;
import com.dorvovan.zms.cz.framework.model.CZFWClientipWhitelist;
import com.dorvovan.zms.cz.framework.model.CZFWOperator;
import com.dorvovan.zms.cz.framework.model.CZFWRoot;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.admin.CZSAdminService;
import com.dorvovan.zms.cz.service.admin.dialogs.security.CZAClientIpBlacklistDialog;
import com.dorvovan.zms.cz.service.admin.dialogs.security.CZAClientIpWhitelistDialog;
import com.dorvovan.zms.cz.service.admin.dialogs.security.CZAPasswordBlacklistDialog;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZDialogUpdateListener;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * The panel for other policy rules, such as the login/logout rules
 */
public class CZAdvancedRulePanel extends CZConfigPanel implements
        ActionListener, CZDialogUpdateListener {

    // buttons and text fields
    private JButton pwBlackListBtn;

    /**
     * Opens the client IP whitelist dialog; enabled only while userIpFilterCBox is selected.
     */
    private JButton ipWhiteListBtn;

    /**
     * Opens the client IP blacklist dialog; enabled and disabled together with ipWhiteListBtn.
     */
    private JButton ipBlackListBtn;

    /**
     * Editable only while loginControlCBox is selected; clearing that box also reverts it to its
     * old value.
     */
    private CZFWTextField numAttemptsTxt;

    /**
     * Both fields follow sessionIdleCBox: enabled together, disabled together, and reverted
     * together when the box is cleared.
     */
    private CZFWTextField maxIdleTimeTxt, msgTimeTxt;

    // checkboxes
    private CZFWCheckBox pwBlackListCBox;

    /**
     * Has no listener, so changing it enables or disables nothing else.
     */
    private CZFWCheckBox pwUserNameCBox;

    /**
     * Controls numAttemptsTxt through LoginCtrlCBoxPropertyChangeListener.
     */
    private CZFWCheckBox loginControlCBox;

    /**
     * Has no listener; its value is only stored through attrLoginAlarm.
     */
    private CZFWCheckBox loginAlarmCBox;

    /**
     * Controls maxIdleTimeTxt and msgTimeTxt through SessionIdelCBoxPropertyChangeListener.
     */
    private CZFWCheckBox sessionIdleCBox;

    /**
     * Controls both IP list buttons through UserIpFilterCBoxPropertyChangeListener.
     */
    private CZFWCheckBox userIpFilterCBox;

    /**
     * Accumulated by getErrorString as newline-separated messages; nothing in this class clears
     * it, so texts keep piling up across calls.
     */
    String errors;

    /**
     * panel name, used for getting property strings, etc.
     */
    private static final String PANEL_NAME_KEY = "Administration";

    /**
     * Action command set on pwBlackListBtn and matched in actionPerformed; the three command
     * strings must stay distinct for the dispatch to work.
     */
    private static final String CMD_EDIT_PW_BLACKLIST = "EditPasswordBlacklist";

    private static final String CMD_EDIT_IP_WHITELIST = "EditIpWhitelist";

    private static final String CMD_EDIT_IP_BLACKLIST = "EditIpBlacklist";

    // attributes
    private CZFWTextAttribute attrNumAttempts;

    /**
     * Text attributes are keyed by ZString names, while checkbox attributes are keyed by ZInteger
     * names.
     */
    private CZFWTextAttribute attrMaxIdelTime;

    private CZFWTextAttribute attrMsgTime;

    private CZFWCheckBoxAttribute attrPwBlackList;

    private CZFWCheckBoxAttribute attrPwUserName;

    private CZFWCheckBoxAttribute attrLoginControl;

    private CZFWCheckBoxAttribute attrLoginAlarm;

    private CZFWCheckBoxAttribute attrSessionIdle;

    private CZFWCheckBoxAttribute attrUserIpFilter;

    /**
     * Only used by validateAttrs, which clears this panel's errors on it.
     */
    private CZPolicyPanel parentPanel;

    // constructor -------
    /**
     * Constructor
     * 
     * @param op
     *                operation this policy dialog is being used for (create,
     *                edit, view )
     * @param context
     *                context containing policy data object
     * @param container
     *                parent panel container
     */
    public CZAdvancedRulePanel(CZPolicyPanel parentPanel, Map applicability,
            int op, CZFWContext context, CZFWPanelContainer container,
            ADSPolicyData policy) {
        // The panel key and the resource prefix are passed to the superclass, and getString and
        // getPanelName later draw on them.
        super(PANEL_NAME_KEY, "properties.policy", applicability, op, container);
        TitledBorder titleBorder = new TitledBorder(
                LineBorder.createGrayLineBorder());
        // Title text is not set here, so the border draws only the gray line.
        this.setBorder(titleBorder);
        this.parentPanel = parentPanel;
        // context is declared in the superclass; this panel stores it but opens its dialogs with
        // fresh contexts instead.
        this.context = context;

        // Syncs enabled states with the initial checkbox values; the checkboxes and buttons must
        // already exist when it runs, or the calls on them throw NullPointerException.
        this.initComponents();
    }

    /**
     * Build order is display order: each group is added row by row, and separators divide the
     * password, login, idle-session and IP-filter groups. Every checkbox and text field is added
     * to the attribute list, so reset covers them; the three buttons are not attributes and are
     * not reset.
     */
    protected void addAttributes() {
        // Requires the panel's layout to be a CZFWAttributeLayout, otherwise this cast throws
        // ClassCastException.
        CZFWAttributeLayout layout = (CZFWAttributeLayout) getLayout();

        // password blacklist checkbox
        pwBlackListCBox = new CZFWCheckBox(1, 2);
        attrPwBlackList = new CZFWCheckBoxAttribute(
                new ZInteger("PwordBlackList"),
                pwBlackListCBox, this.getPanelName(), this
                        .getString("PwordBlist"));
        layout.addAttribute(this.getString("PwordBlist"), pwBlackListCBox);
        addToAttributeList(attrPwBlackList);
        // Registered after the attribute is built, so later changes to the box toggle
        // pwBlackListBtn; the initial state is set by initComponents instead.
        pwBlackListCBox
                .addAttributeChangeListener(new PwordBlistCBoxPropertyChangeListener());

        // password blacklist button...
        pwBlackListBtn = new JButton("Edit");
        // Added under the same label string as the checkbox above.
        layout.addAttribute(this.getString("PwordBlist"), pwBlackListBtn);
        pwBlackListBtn.addActionListener(this);
        pwBlackListBtn.setActionCommand(CMD_EDIT_PW_BLACKLIST);

        // check password == username
        pwUserNameCBox = new CZFWCheckBox(1, 2);
        attrPwUserName = new CZFWCheckBoxAttribute(
                new ZInteger("UnameAsPword"),
                pwUserNameCBox, this.getPanelName(), this
                        .getString("AllowUnamePword"));
        layout.addAttribute(this.getString("AllowUnamePword"), pwUserNameCBox);
        addToAttributeList(attrPwUserName);

        layout.addSeparator();

        // user login failure checkbox
        loginControlCBox = new CZFWCheckBox(1, 2);
        attrLoginControl = new CZFWCheckBoxAttribute(
                new ZInteger("LoginFailureHandle"),
                loginControlCBox, this.getPanelName(), this
                        .getString("LoginFailure"));
        layout.addAttribute(this.getString("LoginFailure"), loginControlCBox);
        addToAttributeList(attrLoginControl);
        // Registered so that clearing the login-failure box disables numAttemptsTxt and reverts
        // it.
        loginControlCBox
                .addAttributeChangeListener(new LoginCtrlCBoxPropertyChangeListener());

        // number of user login attempts
        numAttemptsTxt = new CZFWTextField(15, 64);
        attrNumAttempts = new CZFWTextAttribute(
                new ZString("NumLoginFailure"),
                numAttemptsTxt, this.getPanelName(), this
                        .getString("AllowedNumLogin"));
        layout.addAttribute(this.getString("AllowedNumLogin"), numAttemptsTxt);
        addToAttributeList(attrNumAttempts);

        // checkbox, whether to create an alarm for login failure
        loginAlarmCBox = new CZFWCheckBox(1, 2);
        attrLoginAlarm = new CZFWCheckBoxAttribute(
                new ZInteger("CreateZmsAlarm"),
                loginAlarmCBox, this.getPanelName(), this
                        .getString("GenerateZmsAlarm"));
        layout.addAttribute(this.getString("GenerateZmsAlarm"), loginAlarmCBox);
        addToAttributeList(attrLoginAlarm);

        layout.addSeparator();

        // user session may be terminated if idle
        sessionIdleCBox = new CZFWCheckBox(1, 2);
        attrSessionIdle = new CZFWCheckBoxAttribute(
                new ZInteger("IdleAutoLogout"),
                sessionIdleCBox, this.getPanelName(), this
                        .getString("UserIdleSession"));
        layout.addAttribute(this.getString("UserIdleSession"), sessionIdleCBox);
        addToAttributeList(attrSessionIdle);
        // Registered so the idle box drives both the max idle time and warning time fields.
        sessionIdleCBox
                .addAttributeChangeListener(new SessionIdelCBoxPropertyChangeListener());

        // maximum user idle time
        maxIdleTimeTxt = new CZFWTextField(15, 64);
        attrMaxIdelTime = new CZFWTextAttribute(
                new ZString("MaxIdleTime"),
                maxIdleTimeTxt, this.getPanelName(), this
                        .getString("MaxIdleTime"));
        layout.addAttribute(this.getString("MaxIdleTime"), maxIdleTimeTxt);
        addToAttributeList(attrMaxIdelTime);

        // time to warn user before idle logout
        msgTimeTxt = new CZFWTextField(15, 64);
        attrMsgTime = new CZFWTextAttribute(
                new ZString("WarnTimeLogout"),
                msgTimeTxt, this.getPanelName(), this.getString("TimeToWarn"));
        layout.addAttribute(this.getString("TimeToWarn"), msgTimeTxt);
        addToAttributeList(attrMsgTime);

        layout.addSeparator();

        // whether server is filtering by user IP
        userIpFilterCBox = new CZFWCheckBox(1, 2);
        attrUserIpFilter = new CZFWCheckBoxAttribute(
                new ZInteger("UserIpFilter"),
                userIpFilterCBox, this.getPanelName(), this
                        .getString("UserIpFilter"));
        layout.addAttribute(this.getString("UserIpFilter"), userIpFilterCBox);
        addToAttributeList(attrUserIpFilter);
        // Registered so the IP filter box enables or disables both list buttons.
        userIpFilterCBox
                .addAttributeChangeListener(new UserIpFilterCBoxPropertyChangeListener());

        // user ip accept list
        ipWhiteListBtn = new JButton("Edit");
        // The list buttons are not attributes, so they hold no setting value; they only open
        // dialogs.
        layout.addAttribute(this.getString("IpWhitelist"), ipWhiteListBtn);
        ipWhiteListBtn.addActionListener(this);
        ipWhiteListBtn.setActionCommand(CMD_EDIT_IP_WHITELIST);

        // user ip deny list
        ipBlackListBtn = new JButton("Edit");
        layout.addAttribute(this.getString("IpBlacklist"), ipBlackListBtn);
        ipBlackListBtn.addActionListener(this);
        ipBlackListBtn.setActionCommand(CMD_EDIT_IP_BLACKLIST);
    }

    /**
     * Applies the same "1" test as the listeners, but does not revert any field, so saved values
     * shown at start stay in place even when their field is disabled. Any value other than "1",
     * such as "0" or "", disables the dependent controls.
     */
    protected void initComponents() {
        boolean selected;
        String value;

        // check password blacklist
        value = pwBlackListCBox.getSelectedValue();
        selected = value.equals("1");
        if (selected) {
            pwBlackListBtn.setEnabled(true);
        } else {
            pwBlackListBtn.setEnabled(false);
        }

        // user login failure control...
        value = loginControlCBox.getSelectedValue();
        selected = value.equals("1");
        if (selected) {
            numAttemptsTxt.setEnabled(true);
        } else {
            numAttemptsTxt.setEnabled(false);
        }

        // session idle
        value = sessionIdleCBox.getSelectedValue();
        selected = value.equals("1");
        if (selected) {
            maxIdleTimeTxt.setEnabled(true);
            msgTimeTxt.setEnabled(true);
        } else {
            maxIdleTimeTxt.setEnabled(false);
            msgTimeTxt.setEnabled(false);
        }

        // check user IP filter
        value = userIpFilterCBox.getSelectedValue();
        selected = value.equals("1");
        if (selected) {
            ipWhiteListBtn.setEnabled(true);
            ipBlackListBtn.setEnabled(true);
        } else {
            ipWhiteListBtn.setEnabled(false);
            ipBlackListBtn.setEnabled(false);
        }
    }

    public void resetDefaults() {
    }

    /**
     * Copies the attribute's old value string back into its current value and then pushes it to
     * the component. For example, with an old value of "5" and a typed "9", the field shows "5"
     * again.
     */
    public void resetComponent(CZFWBaseAttribute attr) {
        attr.getType().setCurrentValue(attr.getType().getOldValueAsString());

        attr.setComponentValueFromAttribute();
    }

    // procedures/event handlers -------

    public void actionPerformed(ActionEvent evt) {
        // A null command matches no branch, and unknown commands are ignored.
        String cmd = evt.getActionCommand();

        // Each branch builds a new context holding one model object and constructs the dialog with
        // the application frame as parent; the panel keeps no reference to the dialog.
        if (cmd != null && cmd.equals(CMD_EDIT_PW_BLACKLIST)) {
            // edit password blacklist

            CZFWContext context = new CZFWContext();

            // The password blacklist dialog is scoped to the current user's operator data under a
            // new root.
            CZFWOperator operator = new CZFWOperator(CZUser.instance
                    .getOperatorDataObject(), new CZFWRoot());
            context.addSelection(operator);

            new CZAPasswordBlacklistDialog(context, CZFWParentFrame.getFrame());
        }
        else if (cmd != null && cmd.equals(CMD_EDIT_IP_WHITELIST)) {
            CZFWContext context = new CZFWContext();

            // Wraps the panel's wlistData field, so every click hands the same instance to the
            // dialog.
            CZFWClientipWhitelist whitelistItem = new CZFWClientipWhitelist(
                    wlistData, new CZFWRoot());
            context.addSelection(whitelistItem);

            new CZAClientIpWhitelistDialog(context, CZFWParentFrame.getFrame());
        }
        else if (cmd != null && cmd.equals(CMD_EDIT_IP_BLACKLIST)) {
            CZFWContext context = new CZFWContext();

            // Same pattern with blistData for the blacklist dialog.
            CZFWClientipBlacklist blacklistItem = new CZFWClientipBlacklist(
                    blistData, new CZFWRoot());
            context.addSelection(blacklistItem);

            new CZAClientIpBlacklistDialog(context, CZFWParentFrame.getFrame());
        }
    }

    /**
     * Updates reported by dialogs are ignored here.
     */
    public void dialogUpdated(BaseData d, byte dialogOperation) {
    }

    /**
     * Always returns true; its only effect is clearing the parent panel's errors, and the field
     * values are not checked here.
     */
    public boolean validateAttrs() {
        boolean valid = true;

        parentPanel.clearErrors();

        return valid;
    }

    /**
     * Appends to the errors field and returns the whole text. For example, calling it with "A" and
     * then "B" returns "A" and then "A\nB".
     */
    private String getErrorString(String error) {
        if (errors == null) {
            errors = error;
        }
        else {
            errors = errors + '\n' + error;
        }
        return errors;
    }

    protected CZSService getService() {
        return CZSAdminService.instance();
    }

    protected String getResBundlePath() {
        return "com.dorvovan.zms.cz.service.admin.";
    }

    /**
     * Does the same as resetComponent for every entry in the inherited attribute list, checkboxes
     * included, in the order they were added.
     */
    public void reset() {
        CZFWBaseAttribute attr = null;
        for (int i = 0; i < attributes.size(); i++) {
            attr = (CZFWBaseAttribute) attributes.elementAt(i);
            attr.getType().setCurrentValue(attr.getType().getOldValueAsString());
            attr.setComponentValueFromAttribute();
        }
    }

    /**
     * Toggles only the edit button; the checkbox value itself is left as the user set it.
     */
    private class PwordBlistCBoxPropertyChangeListener implements
            PropertyChangeListener {

        public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
            // enable the password blacklist edit button
            String value = pwBlackListCBox.getSelectedValue();
            boolean selected = value.equals("1");

            if (selected) {
                pwBlackListBtn.setEnabled(true);
            } else {
                pwBlackListBtn.setEnabled(false);
            }
        }
    }

    /**
     * When the box is cleared, the attempt count is also reverted, so an edit made while the field
     * was enabled does not stay behind in the disabled field.
     */
    private class LoginCtrlCBoxPropertyChangeListener implements
            PropertyChangeListener {

        public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
            // set user login failure limit
            String value = loginControlCBox.getSelectedValue();
            boolean selected = value.equals("1");

            if (selected) {
                numAttemptsTxt.setEnabled(true);
            } else {
                numAttemptsTxt.setEnabled(false);
                resetComponent(attrNumAttempts);
            }
        }
    }

    /**
     * Clearing the idle box disables and reverts both the idle time and warning time fields.
     */
    private class SessionIdelCBoxPropertyChangeListener implements
            PropertyChangeListener {

        public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
            // set max idle time
            String value = sessionIdleCBox.getSelectedValue();
            boolean selected = value.equals("1");

            if (selected) {
                maxIdleTimeTxt.setEnabled(true);
                msgTimeTxt.setEnabled(true);
            } else {
                maxIdleTimeTxt.setEnabled(false);
                msgTimeTxt.setEnabled(false);
                resetComponent(attrMaxIdelTime);
                resetComponent(attrMsgTime);
            }
        }
    }

    /**
     * Toggles both IP list buttons together and reverts nothing, since the buttons hold no value.
     */
    private class UserIpFilterCBoxPropertyChangeListener implements
            PropertyChangeListener {

        public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
            // user ip filter
            String value = userIpFilterCBox.getSelectedValue();
            boolean selected = value.equals("1");

            if (selected) {
                ipWhiteListBtn.setEnabled(true);
                ipBlackListBtn.setEnabled(true);
            } else {
                ipWhiteListBtn.setEnabled(false);
                ipBlackListBtn.setEnabled(false);
            }
        }
    }

    /**
     * Created empty with the panel and reused by every whitelist and blacklist dialog this panel
     * opens.
     */
    private ADSClientipWhitelistData wlistData = new ADSClientipWhitelistData();
    private ADSClientipBlacklistData blistData = new ADSClientipBlacklistData();
}

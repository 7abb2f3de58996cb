/*
 * Builds the password-rule tab of the security policy dialog and checks what the operator entered.
 * addAttributes lays out text fields, check boxes and a radio group, and pairs each component with
 * a keyed attribute; initComponents then enables or disables the dependent fields from the current
 * selections. Three property-change listeners keep those dependent fields in step while the
 * operator edits, and whenever a field is disabled they restore its stored value through
 * resetComponent. validateAttrs reads the components in a fixed order, collects messages in the
 * errors field through getErrorString and hands the result to the owning CZPolicyPanel.
 */
package com.dorvovan.zms.cz.service.admin.dialogs.security.panels;

import com.dorvovan.zms.ads.AdsData.ADSPolicyData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.admin.CZSAdminService;
import com.dorvovan.zms.cz.service.admin.dialogs.operators.CZSChangePasswordDialog;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZDialogUpdateListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public class CZPasswordRulePanel extends CZConfigPanel
   implements ActionListener, CZDialogUpdateListener {

   /**
    * Keeps the count-of-old-passwords field usable only while the reuse box reports "1". When the
    * box is cleared, the field is disabled and the attribute's old value is put back, so any edits
    * made there are discarded.
    */
   private class PwordReuseCBoxPropertyChangeListener implements PropertyChangeListener {
      public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
         String strValue = pwordReuseCBox.getSelectedValue();
         boolean selected = strValue.equals("1");
         if (selected) {
            numOldPwordTxt.setEnabled(true);
         }
         else {
            numOldPwordTxt.setEnabled(false);

            //restore the stored value
            resetComponent(attrNumOldPword);
         }
      }
   }

   /**
    * Same pattern for expiry: the validity-period and warning-days fields both follow the expire
    * box, and both revert to their stored values when it is cleared.
    */
   private class PwordExpCBoxPropertyChangeListener implements PropertyChangeListener {
      public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
         String strValue = pwordExpireCBox.getSelectedValue();
         boolean selected = strValue.equals("1");
         if (selected) {
            pwordValidPeriodTxt.setEnabled(true);
            pwordWarningDaysTxt.setEnabled(true);
         }
         else {
            pwordValidPeriodTxt.setEnabled(false);
            pwordWarningDaysTxt.setEnabled(false);

            //restore the stored values
            resetComponent(attrPwordValidPeriod);
            resetComponent(attrPwordWarningDays);
         }
      }
   }

   /**
    * Follows the special-character radio group. Value 1 is the custom choice and enables the
    * custom character field; any other value, such as 2 for the default set, disables it and
    * restores its stored text. parseInt throws if the group reports a value that is not a number.
    */
   private class CharSetCBoxPropertyChangeListener implements PropertyChangeListener {
      public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
         int selectedGroup = Integer.parseInt(group.getSelectedValue());
         if (selectedGroup == 1) {
            custCharsetTxt.setEnabled(true);
         }
         else {
            custCharsetTxt.setEnabled(false);

            //restore the stored value
            resetComponent(attrCustCharset2);
         }
      }
   }

   private CZFWTextField pwdLenMin;
   private CZFWTextField pwdLenMax;
   private CZFWTextField name, custCharsetTxt, numOldPwordTxt;
   private CZFWTextField pwordValidPeriodTxt, pwordWarningDaysTxt;
   private CZFWCheckBox  haveSpecCharCBox, haveUpLowCharCBox, haveAlphaNumCharCBox;
   private CZFWCheckBox  pwordReuseCBox, pwordExpireCBox;

   private CZFWRadioButtonGroup group;

   /**
    * Accumulated error text for the current validation run; validateAttrs sets it to null first,
    * and getErrorString appends to it.
    */
   String errors;
   private static final String PANEL_NAME_KEY =
           "Administration";

   /**
    * Inclusive bounds used by validateAttrs; the minimum and maximum length must both fall within
    * 4 to 30.
    */
   private static final int PWORD_LEN_MIN = 4;
   private static final int PWORD_LEN_MAX = 30;

   /**
    * Inclusive range for the number of stored old passwords, checked only while reuse is selected.
    */
   private static final int OLD_PWORD_MIN = 5;
   private static final int OLD_PWORD_MAX = 10;

   /**
    * Inclusive range, in days, for the validity period, checked only while expiry is selected.
    */
   private static final int PWORD_VALID_DAY_MIN = 30;
   private static final int PWORD_VALID_DAY_MAX = 90;

   /**
    * Inclusive range, in days, for the warning field, checked alongside the validity period.
    */
   private static final int PWORD_WARN_DAY_MIN = 5;
   private static final int PWORD_WARN_DAY_MAX = 15;

   private CZFWContext context;

   private CZFWTextAttribute attrName;
   private CZFWTextAttribute attrPwordLenMin;
   private CZFWTextAttribute attrPwordLenMax;

   private CZFWTextAttribute attrCustCharset2;
   private CZFWTextAttribute attrNumOldPword;
   private CZFWTextAttribute attrPwordValidPeriod;
   private CZFWTextAttribute attrPwordWarningDays;

   private CZFWCheckBoxAttribute attrHaveSpecChar;
   private CZFWCheckBoxAttribute attrHaveUpLowChar;
   private CZFWCheckBoxAttribute attrHaveAlphaNumChar;
   private CZFWCheckBoxAttribute attrPwordReuse;
   private CZFWCheckBoxAttribute attrPwordExpire;

   /**
    * Owning policy panel; validateAttrs clears its error list and then adds to it.
    */
   private CZPolicyPanel parentPanel;

   /**
    * <code>CZPasswordRulePanel</code>
    *
    * @param parentPanel CZPolicyPanel managing the dialog
    * @param applicability Map
    * @param op int
    * @param context CZFWContext
    * @param container CZFWPanelContainer
    * @param policy ADSPolicyData
    */
   public CZPasswordRulePanel(CZPolicyPanel parentPanel, Map applicability, int op, CZFWContext context, CZFWPanelContainer container, ADSPolicyData policy) {
      // The panel name key and the properties.policy name go to the base class together with the
      // applicability map, operation and container.
      super(PANEL_NAME_KEY, "properties.policy", applicability, op, container);
      TitledBorder titleBorder = new TitledBorder(LineBorder.createGrayLineBorder());

      setBorder(titleBorder);

      this.parentPanel = parentPanel;
      this.context = context;

      // initComponents reads the check boxes and radio group that addAttributes assigns, so those
      // fields must already be set when this call runs.
      initComponents();

   }

   /**
    * Adds common dialog attributes to this panel.
    */
   protected void addAttributes() {
      CZFWAttributeLayout layout = (CZFWAttributeLayout) getLayout();

      name = new CZFWTextField(15, 25);
      attrName = new CZFWTextAttribute(new ZString("PolicyName"), name,
                                       getPanelName(),getString("Name") );

      pwdLenMin = new CZFWTextField(15, 25);
      attrPwordLenMin = new CZFWTextAttribute(new ZString("PwordLenMin"),pwdLenMin, getPanelName(),getString("MinLength"));
      // Only the two length attributes turn off both the modify and the view display-mode flags.
      attrPwordLenMin.getDisplayMode().setModify(false);
      attrPwordLenMin.getDisplayMode().setView(false);

      layout.addAttribute(getString("MinLength"), pwdLenMin);
      addToAttributeList(attrPwordLenMin);

      pwdLenMax = new CZFWTextField(15, 25);
      attrPwordLenMax = new CZFWTextAttribute(new ZString("PwordLenMax"),pwdLenMax, getPanelName(),getString("MaxLength"));


      attrPwordLenMax.getDisplayMode().setModify(false);
      attrPwordLenMax.getDisplayMode().setView(false);

      layout.addAttribute(getString("MaxLength"), pwdLenMax);
      addToAttributeList(attrPwordLenMax);

      layout.addSeparator();


      // Check boxes here report "1" from getSelectedValue when checked, and every check in this
      // class compares against that string.
      haveSpecCharCBox = new CZFWCheckBox(1, 2);
      attrHaveSpecChar = new CZFWCheckBoxAttribute(new ZInteger("HaveSpecChar"),haveSpecCharCBox, getPanelName(),getString("MustHaveSpecChars"));
      layout.addAttribute(getString("MustHaveSpecChars"),haveSpecCharCBox );
      addToAttributeList(attrHaveSpecChar);


      //setup attribute: have up & low char
      haveUpLowCharCBox = new CZFWCheckBox(1, 2);
      attrHaveUpLowChar = new CZFWCheckBoxAttribute(new ZInteger("HaveUpLowChar"), haveUpLowCharCBox, getPanelName(),getString("MustHaveUpLowChars"));
      layout.addAttribute(getString("MustHaveUpLowChars"), haveUpLowCharCBox);
      addToAttributeList(attrHaveUpLowChar);

      //setup attribute:  have alpha and num char
      haveAlphaNumCharCBox = new CZFWCheckBox(1, 2);
      attrHaveAlphaNumChar = new CZFWCheckBoxAttribute(new ZInteger("HaveAlphaNumChar"), haveAlphaNumCharCBox, getPanelName(),getString("MustHaveMixedAlphaNumChars"));
      layout.addAttribute(getString("MustHaveMixedAlphaNumChars"), haveAlphaNumCharCBox);
      addToAttributeList(attrHaveAlphaNumChar);

      layout.addSeparator();

      //setup attribute: default character set
      JLabel defCharset = new JLabel(getString("DefCharSet"));
      layout.addAttribute(getString("DefChars"),defCharset );

      defCharset = new JLabel(getString("DefSpecCharSet"));
      layout.addAttribute(getString("DefSpecChars"),defCharset );

      //setup attribute: default (2) or custom (1) special character set
      Hashtable ht = new Hashtable();
      ht.put(new Integer(2), getString("DefSpecChars"));
      ht.put(new Integer(1), getString("SpecificSpecChars"));
      group = new CZFWRadioButtonGroup(ht, 1);
      CZFWRadioButtonGroupAttribute regionPerm =
              new CZFWRadioButtonGroupAttribute(new ZInteger("DefSpecChar"),group, getPanelName(),getString("SelectSpecChars"));
      layout.addAttribute(getString("SelectSpecChars"), group);
      addToAttributeList(regionPerm);

      group.addAttributeChangeListener(new CharSetCBoxPropertyChangeListener());

      custCharsetTxt = new CZFWTextField(15, 64);
      attrCustCharset2 = new CZFWTextAttribute(new ZString("CustSpecChar"),custCharsetTxt,
                                               getPanelName(),getString("InputSpecChars") );
      layout.addAttribute(getString("InputSpecChars"), custCharsetTxt);
      addToAttributeList(attrCustCharset2);

      layout.addSeparator();

      //password reuse
      pwordReuseCBox = new CZFWCheckBox(1, 2);
      attrPwordReuse = new CZFWCheckBoxAttribute(new ZInteger("PwordReuse"),pwordReuseCBox, getPanelName(),getString("ReuseOldPword"));
      layout.addAttribute(getString("ReuseOldPword"),pwordReuseCBox );
      addToAttributeList(attrPwordReuse);

      // The listener reads numOldPwordTxt and attrNumOldPword, which are assigned just below.
      pwordReuseCBox.addAttributeChangeListener(new PwordReuseCBoxPropertyChangeListener());

      numOldPwordTxt = new CZFWTextField(15, 64);
      attrNumOldPword = new CZFWTextAttribute(new ZString("NumOldPword"),numOldPwordTxt,
                                              getPanelName(),getString("NumOldPwordStored") );
      layout.addAttribute(getString("NumOldPwordStored"), numOldPwordTxt);
      addToAttributeList(attrNumOldPword);


      //password expire
      pwordExpireCBox = new CZFWCheckBox(1, 2);
      attrPwordExpire = new CZFWCheckBoxAttribute(new ZInteger("PwordExpire"),pwordExpireCBox, getPanelName(),getString("PwordExp"));
      layout.addAttribute(getString("PwordExp"),pwordExpireCBox );
      addToAttributeList(attrPwordExpire);

      pwordExpireCBox.addAttributeChangeListener(new PwordExpCBoxPropertyChangeListener());

      pwordValidPeriodTxt = new CZFWTextField(15, 64);
      attrPwordValidPeriod = new CZFWTextAttribute(new ZString("PwordValidPeriod"),pwordValidPeriodTxt,
                                                   getPanelName(),getString("PwordValidDays") );
      layout.addAttribute(getString("PwordValidDays"), pwordValidPeriodTxt);
      addToAttributeList(attrPwordValidPeriod);

      pwordWarningDaysTxt = new CZFWTextField(15, 64);
      attrPwordWarningDays = new CZFWTextAttribute(new ZString("PwordWarningDays"),pwordWarningDaysTxt,
                                                   getPanelName(),getString("DaysToWarn") );
      layout.addAttribute(getString("DaysToWarn"), pwordWarningDaysTxt);
      addToAttributeList(attrPwordWarningDays);

   }

   /**
    * Initialize components: sets the enabled state of the dependent fields
    * from the current selections.
    */
   protected void initComponents() {
      boolean selected;
      String strValue;

      //password reuse
      strValue = pwordReuseCBox.getSelectedValue();
      selected = strValue.equals("1");
      if (selected) {
         numOldPwordTxt.setEnabled(true);
      }
      else {
         numOldPwordTxt.setEnabled(false);
      }

      //password expire
      strValue = pwordExpireCBox.getSelectedValue();
      selected = strValue.equals("1");
      if (selected) {
         pwordValidPeriodTxt.setEnabled(true);
         pwordWarningDaysTxt.setEnabled(true);
      }
      else {
         pwordValidPeriodTxt.setEnabled(false);
         pwordWarningDaysTxt.setEnabled(false);
      }

      //character set
      int selectedGroup = Integer.parseInt(group.getSelectedValue());
      if (selectedGroup == 1) {
         custCharsetTxt.setEnabled(true);
      }
      else {
         custCharsetTxt.setEnabled(false);
      }
   }

   public void resetDefaults() {
   }

   /**
    * Shows the change password dialog.
    * @param evt ActionEvent
    */
   public void actionPerformed(ActionEvent evt) {
      // Show the change password dialog
      CZSChangePasswordDialog dlg = new CZSChangePasswordDialog(context, getService().getFrame(), CZFWBaseDialog.MOD, this);
   }

   public void dialogUpdated(BaseData data, byte requestType) {
      //not used.
   }

   /**
    * Checks the fields in order and reports to the parent panel. Each later check runs only while
    * the earlier ones passed, except that an out-of-range test still runs after an empty-field
    * error. Non-numeric text in a numeric field is reported with that field's range error.
    */
   public boolean validateAttrs(){
      // Clears the parent's list first so that only messages from this run are shown.
      parentPanel.clearErrors();

      errors = null;
      String errorString = null;
      boolean valid = true;
      String strValue = pwdLenMin.getText().trim();
      String strValue1 = pwdLenMax.getText().trim();
      // An empty min or max field reports the out-of-range message, and the parsing below is
      // skipped.
      if (strValue.equals("") || strValue1.equals("")){
         valid = false;
         errorString = getErrorString(CZRResBundle.getString("com.dorvovan.zms.cz.service.admin.", "properties.policy","PasswordLenOutRangeError") );
      }

      int value = 0;
      int value1 = 0;
      if (valid){
         // Example: min "8" and max "x" give 8 and -1; -1 is below 4, so the check fails with the
         // out-of-range message.
         value = parseFieldValue(strValue);
         value1 = parseFieldValue(strValue1);
         if (value < PWORD_LEN_MIN || value > PWORD_LEN_MAX ||
             value1 < PWORD_LEN_MIN || value1 > PWORD_LEN_MAX) {
            valid = false;
            errorString = getErrorString(CZRResBundle.getString("com.dorvovan.zms.cz.service.admin.", "properties.policy","PasswordLenOutRangeError") );
         }
      }

      // The minimum must be strictly less than the maximum: 8 and 8 fail here with the min/max
      // message, while 8 and 9 pass.
      if (valid && value >= value1){
         valid = false;
         errorString = getErrorString(CZRResBundle.getString("com.dorvovan.zms.cz.service.admin.", "properties.policy","PasswordLenMinMaxError") );
      }

      //special character
      strValue = haveSpecCharCBox.getSelectedValue();
      boolean selected = strValue.equals("1");
      // A custom set must be non-empty only when special characters are mandatory and the custom
      // option (1) is chosen. With the default option (2), the text field is ignored.
      if (valid && selected) {
         int selectedGroup = Integer.parseInt(group.getSelectedValue());
         if (selectedGroup == 1) {
            strValue = custCharsetTxt.getText().trim();
            if (strValue.length() <= 0) {
               valid = false;
               errorString = getErrorString(CZRResBundle.getString("com.dorvovan.zms.cz.service.admin.", "properties.policy","SpecialCharEmptyError") );
            }
         }
      }

      //password reuse
      strValue = pwordReuseCBox.getSelectedValue();
      selected = strValue.equals("1");
      // Checked only while reuse is selected and every earlier check passed. For example, 3 or 11
      // fails, while any value from 5 to 10 passes.
      if (valid && selected) {
         strValue = numOldPwordTxt.getText().trim();
         if (strValue.length() == 0) {
            valid = false;
            errorString = getErrorString(CZRResBundle.getString("com.dorvovan.zms.cz.service.admin.", "properties.policy","NumOldPwordError" ));
         }
         else {
            value = parseFieldValue(strValue);
         }
         if (value < OLD_PWORD_MIN || value > OLD_PWORD_MAX) {
            valid = false;
            errorString = getErrorString(CZRResBundle.getString("com.dorvovan.zms.cz.service.admin.", "properties.policy","NumOldPwordError" ));
         }
      }

      //password expire
      strValue = pwordExpireCBox.getSelectedValue();
      selected = strValue.equals("1");
      // Both expiry fields are checked in turn with no early exit between them, so each failure
      // appends its own message. For example, 60 valid days with 20 warning days fails only the
      // warning range.
      if (valid && selected) {
         strValue = pwordValidPeriodTxt.getText().trim();
         if (strValue.length() == 0) {
            valid = false;
            errorString = getErrorString(CZRResBundle.getString("com.dorvovan.zms.cz.service.admin.", "properties.policy","PwordValidDaysError" ));
         }
         else {
            value = parseFieldValue(strValue);
         }
         if (value < PWORD_VALID_DAY_MIN || value > PWORD_VALID_DAY_MAX) {
            valid = false;
            errorString = getErrorString(CZRResBundle.getString("com.dorvovan.zms.cz.service.admin.", "properties.policy","PwordValidDaysError" ));
         }
         // An empty warning field reports the validity-days message key, while a warning value out
         // of range reports the separate warning key.
         strValue = pwordWarningDaysTxt.getText().trim();
         if (strValue.length() == 0) {
            valid = false;
            errorString = getErrorString(CZRResBundle.getString("com.dorvovan.zms.cz.service.admin.", "properties.policy","PwordValidDaysError" ));
         }
         else {
            value = parseFieldValue(strValue);
         }
         if (value < PWORD_WARN_DAY_MIN || value > PWORD_WARN_DAY_MAX) {
            valid = false;
            errorString = getErrorString(CZRResBundle.getString("com.dorvovan.zms.cz.service.admin.", "properties.policy","PwordValidDaysWarnError" ));
         }
      }
      // errorString holds every message collected in this run, separated by newlines, and is added
      // to the parent as one entry.
      if (!valid){
         parentPanel.addError(errorString);
      }
      return valid;
   }

   /**
    * Appends the message to errors and returns the whole accumulated text: after "A" and then "B",
    * it returns "A\nB".
    */
   private String getErrorString(String error){
      if (errors == null){
         errors = error;
      }else{
         errors = new StringBuffer().append(errors).append('\n').append(error).toString();
      }
      return errors;
   }

   /**
    * Parses a numeric field, returning -1 for non-numeric text so every range check fails.
    */
   private static int parseFieldValue(String text) {
      // Callers test for empty text before calling, so -1 marks text that is not a whole number,
      // including values beyond int range.
      try {
         return Integer.parseInt(text);
      }
      catch (NumberFormatException e) {
         return -1;
      }
   }



   /**
    * The admin service singleton; actionPerformed takes the owner frame from it.
    */
   protected CZSService getService() {
      return CZSAdminService.instance();
   }

   /**
    * The same prefix that validateAttrs passes to CZRResBundle.getString when looking up messages.
    */
   protected String getResBundlePath() {
      return "com.dorvovan.zms.cz.service.admin.";
   }

   /**
    * Reverts every attribute in the inherited attributes list: the old value is copied back into
    * the current value and then pushed to the component, discarding unsaved edits.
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
    * Performs the same revert for a single attribute; the listeners call it when they disable a
    * dependent field.
    */
   public void resetComponent(CZFWBaseAttribute attr) {
      attr.getType().setCurrentValue(attr.getType().getOldValueAsString());
      attr.setComponentValueFromAttribute();
   }


}

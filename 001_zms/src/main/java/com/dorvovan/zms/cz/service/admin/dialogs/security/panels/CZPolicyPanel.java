/*
 * Holds the security policy dialog's two tabs, password rules and advanced rules, and is the
 * single point through which the dialog reaches them. addComponents builds both sub-panels through
 * overridable factory methods, passing this panel so they can report into its error list, and then
 * copies their attributes into its own list. Data, read-only state, reset and validation are
 * forwarded to both tabs, but the advanced tab is validated only after the password rules pass.
 */
package com.dorvovan.zms.cz.service.admin.dialogs.security.panels;

import com.dorvovan.zms.ads.AdsData.ADSPolicyData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;

import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JTabbedPane;
import javax.swing.border.Border;

/**
 * This panel implements the security policy panel.
 *
 */
public class CZPolicyPanel extends CZFWBasePanel {

  private Map applicability;
  private int op;
  private CZFWContext context;
  private CZFWPanelContainer container;
  private CZFWBasePanel pwRulePanel;
  private CZFWBasePanel advancedRulePanel;

  private static final String PANEL_NAME_KEY =
      "Policy";
  private ADSPolicyData policy;
  /**
   * <code>CZPolicyPanel</code>
   *
   * @param applicability Map
   * @param op int
   * @param context CZFWContext
   * @param container CZFWPanelContainer
   * @param policy ADSPolicyData
   */
  public CZPolicyPanel(Map applicability, int op, CZFWContext context, CZFWPanelContainer container, ADSPolicyData policy) {
     super(PANEL_NAME_KEY);
     this.applicability = applicability;
     this.op = op;
     this.context = context;
     this.container = container;
     this.policy = policy;
     addComponents();
  }

  /**
   * Short-circuits: if the password rules fail, the advanced panel is never checked, so only the
   * first tab's errors are listed.
   */
  public boolean validateAttrs(){
     boolean status = pwRulePanel.validateAttrs();
     if (status){
        return advancedRulePanel.validateAttrs();
     }else
        return status;
  }

  /**
   * CZPasswordRulePanel reports through these two methods, because it is given this panel as its
   * parent.
   */
  public void addError(String error){
     addErrorToList(error);
  }

  public void clearErrors(){
     clearErrorList();
  }

  /**
   * Protected factories let a subclass supply other tab panels; addComponents calls each factory
   * once.
   */
  protected CZFWBasePanel createPwordRulePanel(){
     return new CZPasswordRulePanel(this, applicability, op, context, container, policy);
  }

  protected CZFWBasePanel createAdvancedRulePanel(){
     return new CZAdvancedRulePanel(this, applicability, op, context, container, policy);
  }

  /**
   * Populates the panel.
   */
  protected void addComponents() {
      setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
   pwRulePanel = createPwordRulePanel();
   advancedRulePanel = createAdvancedRulePanel();

   JTabbedPane tabPane = new JTabbedPane();
   tabPane.add("Password Rules", pwRulePanel);
   tabPane.add("Advanced", advancedRulePanel);
   add(tabPane);

    //---Titled etched border with inner padding---
    Border etchedBdr = BorderFactory.createEtchedBorder();
    Border titledBdr = BorderFactory.createTitledBorder(etchedBdr, "Security Policy");
    Border emptyBdr = BorderFactory.createEmptyBorder(5, 5, 5, 5);
    Border compoundBdr = BorderFactory.createCompoundBorder(titledBdr, emptyBdr);
    setBorder(compoundBdr);

     // Runs only after both sub-panels exist, so the combined list holds the attributes of both
     // tabs.
     addAttributes(pwRulePanel.getAttributes());
     addAttributes(advancedRulePanel.getAttributes());

  }

  public void setDataObject(BaseData data) {
    // The base class receives the data first, and then each tab does.
    super.setDataObject(data);
    // pass data to the sub panels
   pwRulePanel.setDataObject(data);
   advancedRulePanel.setDataObject(data);
  }

  /**
   * The flag is passed only to the two tabs.
   */
  public void setReadOnly(boolean value) {
     pwRulePanel.setReadOnly(value);
     advancedRulePanel.setReadOnly(value);
  }

  /**
   * Not used by this panel.
   *
   * @param requestType byte
   */
  public void makeServerRequest(byte requestType) {
  }

  public void reset() {
     pwRulePanel.reset();
     advancedRulePanel.reset();
  }

}

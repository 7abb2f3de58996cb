/*
 * Receives wizard panel events; each panel's completeStep is handed this listener.
 */
package com.dorvovan.zms.cz.framework.wizard;

import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;

public interface CZFWWizardPanelListener {

  public void stepCompleted(CZFWWizardPanelItf panel);
  public void dataHasChanged(CZFWBasePanel panel);
}

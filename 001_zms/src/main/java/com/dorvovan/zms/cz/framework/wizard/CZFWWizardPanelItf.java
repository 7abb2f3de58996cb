package com.dorvovan.zms.cz.framework.wizard;

/**
 * Interface required for any Panel added to the wizard
 */

public interface CZFWWizardPanelItf {
  /***
   * Method called before moving to the next step
   * @return true = advance to the next step, false = do not advance
   */
  public boolean validateStep();

  /***
   * Method called when the wizard is being completed
   */
  public void completeStep(CZFWWizardPanelListener listener);
  
  /***
   * Method called when the user is advancing to this step
   */
  public void preprocessStep();
  
  /**
   * Method called when the panel has been added to the
   * wizard
   */
  public void processPostAdd();
}

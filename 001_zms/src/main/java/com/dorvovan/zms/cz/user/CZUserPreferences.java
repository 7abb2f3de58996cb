/*
 * Stores display preferences and per-wizard choices for the user. Each setting has two methods of
 * the same name: the one with no argument returns the value, and the one with a boolean sets it.
 * Wizard choices are keyed by wizard type, and only "BulkVcCrossConnTemplate" is registered in the
 * constructor. For any other type, getWizardPreference returns null.
 */
package com.dorvovan.zms.cz.user;

import java.util.HashMap;

/**
 * This is the place to store the user preferences
 */

public class CZUserPreferences {

  private boolean showAllObjects = true;
  private boolean turnOnAlarmBeep = false;
  private boolean italicizeNonGroupObjects = true;
  private HashMap useWizards = new HashMap();

  public CZUserPreferences() {
    useWizards.put("BulkVcCrossConnTemplate", new wizardPreferences());
  }

  public wizardPreferences getWizardPreference(String wizardType) {


    return (wizardPreferences) useWizards.get(wizardType);
  }

  public boolean showAllObjectsInAllGroups() {
    return showAllObjects;
  }

  public void showAllObjectsInAllGroups(boolean showAllObjects) {
    this.showAllObjects = showAllObjects;
  }

  public boolean turnOnAlarmBeep() {
    return turnOnAlarmBeep;
  }

  public void turnOnAlarmBeep(boolean turnOnAlarmBeep) {
    this.turnOnAlarmBeep = turnOnAlarmBeep;
  }

  public boolean italicizeNonGroupObjects() {
    return italicizeNonGroupObjects;
  }

  public void italicizeNonGroupObjects(boolean italicizeNonGroupObjects) {
    this.italicizeNonGroupObjects = italicizeNonGroupObjects;
  }


  /**
   * An inner, non-static class, so each instance is tied to a CZUserPreferences. Its defaults are
   * to use the wizard and to keep asking.
   */
  public class wizardPreferences {

    private boolean useWizard = true;
    private boolean dontAsk = false;

    public void useWizard(boolean useWizard) {
      this.useWizard = useWizard;
    }

    public void dontAsk(boolean dontAsk) {
      this.dontAsk = dontAsk;
    }

    public boolean useWizard() {
      return useWizard;
    }

    public boolean dontAsk() {
      return dontAsk;
    }

  }

}

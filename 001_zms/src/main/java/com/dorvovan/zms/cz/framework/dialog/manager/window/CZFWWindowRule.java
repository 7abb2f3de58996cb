package com.dorvovan.zms.cz.framework.dialog.manager.window;

import java.awt.Component;

/******************************************************************************
 * Class used to specify rule when registering component. Default behaviour manages
 * any components and provides no rules on component registration. For specific 
 * rules, this class can be overwritten and used by the CZFWWindowManager.
 ******************************************************************************/
public class CZFWWindowRule
{
/******************************************************************************
 * Method to specify if component should be registered for this window manager.
 * 
 * @param theComp Component which we want to determine registration validity.
 * 
 * @return true Registration allowed.
 *         false Registration not allowed.
 ******************************************************************************/
  public boolean isRegistrationValid(Component theComp)
  {
    // Always true, so the manager accepts every component unless a subclass overrides this.
    return true;
  }
  
/******************************************************************************
 * Method to specify if component should be ungeristered for this window manager.
 * 
 * @param theComp Component which we want to determine unregistration validity.
 * 
 * @return true Unregistration allowed.
 *         false Unregistration not allowed.
 ******************************************************************************/
  public boolean isUnregistrationValid(Component theComp)
  {
    // Always true; the window manager shown never calls this method, so overriding it alone has no
    // effect on unregistration.
    return true;
  }
}

package com.dorvovan.zms.cz.framework.dialog.manager.window;

import java.awt.Component;
import java.util.List;

/******************************************************************************
 * Interface for the CZFWWindowManager declaring public method to manipulate
 * components from the manager.
 ******************************************************************************/
public interface CZFWWindowManagerItf
{  
/******************************************************************************
 * Registers a component into the manager.
 * 
 * @param theComp Component being registered.
 ******************************************************************************/
  public void registerComponent(Component theComp);
  
/******************************************************************************
 * Unregisters a component from the manager.
 * 
 * @param theComp Component to be unregistered.
 ******************************************************************************/
  public void unregisterComponent(Component theComp);
  
/******************************************************************************
 * Pops all registered componented to be in the front. 
 ******************************************************************************/
  public void popComponentsToFront();

/******************************************************************************
 * Pops a given component to be in the front. 
 ******************************************************************************/
  public void popComponentToFront(Component theComp);
  
  /******************************************************************************
   * Returns a list of all the regsitered components.
   * 
   * @return List of all the registered components.
   ******************************************************************************/
  public List getRegisteredComponents();
}

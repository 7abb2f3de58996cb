package com.dorvovan.zms.cz.framework.dialog.manager.window;

import com.dorvovan.zms.cz.framework.dialog.CZFWDisposeIfc;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;

import java.awt.Component;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

/******************************************************************************
 * Class used to do windows manipulation access.
 ******************************************************************************/
public class CZFWWindowManager implements CZFWWindowManagerItf, CZFWDisposeIfc
{
  
/******************************************************************************
 * Initialize the manager.
 ******************************************************************************/
  public CZFWWindowManager()
  {
    // The default rule accepts every component, so any non-null or null component passed to
    // registerComponent is kept.
    rule = new CZFWWindowRule();
  }
  
/******************************************************************************
 * Initialize given a specific rule.
 * 
 * @param aRule Window maniulation rules used.
 ******************************************************************************/
  public CZFWWindowManager(CZFWWindowRule aRule)
  {
    rule = aRule;
  }

/******************************************************************************
 * Registers a component into the manager.
 * 
 * @param theComp Component being registered.
 ******************************************************************************/
  public void registerComponent(Component theComp)
  {
    // Duplicates are skipped, so each component appears at most once and popComponentsToFront
    // raises it only once per call.
    if( rule.isRegistrationValid(theComp) && ! registeredComponents.contains(theComp) )
    {
      CZFWLog.level3Trace("CZFWWindowManager - registerComponent()");
      registeredComponents.add(theComp);
    }
  }
  
/******************************************************************************
 * Unregisters a component from the manager.
 * 
 * @param theComp Component to be unregistered.
 ******************************************************************************/
  public void unregisterComponent(Component theComp)
  {
    // The unregistration rule is not consulted here; removal always happens, and removing a
    // component never registered does nothing.
    CZFWLog.level2Trace("CZFWWindowManager - unregisterComponent()");
    registeredComponents.remove(theComp);
  }
  
/******************************************************************************
 * Pops all registered componented to be in the front. 
 ******************************************************************************/
  public void popComponentsToFront()
  {
    CZFWLog.level2Trace("CZFWWindowManager - popComponentsToFront()");
    // Components are raised in registration order, so the last registered window ends up in front
    // of the others.
    for(int i = 0; i < registeredComponents.size(); i++)
    {
      Component comp = (Component) registeredComponents.get(i);
      // Non-window components may be registered but are skipped here, since only a Window can be
      // brought to front.
      if(comp != null && comp instanceof Window)
      {
        Window win = (Window) comp;
        win.toFront();
      }
    }
  }

/******************************************************************************
 * Pops a given component to be in the front. 
 ******************************************************************************/
  public void popComponentToFront(Component theComp)
  {
    CZFWLog.level2Trace("CZFWWindowManager - popComponentToFront()");
    if(theComp != null && theComp instanceof Window)
    {
      Window win = (Window) theComp;
      win.toFront();
    }
  }
  
  /******************************************************************************
   * Returns a list of all the regsitered components.
   * 
   * @return List of all the registered components.
   ******************************************************************************/
  public List getRegisteredComponents()
  {
    // The live internal list is returned, so callers that modify it change the manager's
    // registrations directly.
    return registeredComponents;
  }
  
/******************************************************************************
 * Cleanup reference.
 ******************************************************************************/
  public void dispose()
  {
    // After dispose both fields are null, so any further register, unregister or pop call throws
    // NullPointerException.
    registeredComponents.clear();
    registeredComponents = null;
    rule = null;
  }
  
  private ArrayList registeredComponents = new ArrayList();
  private CZFWWindowRule rule;
}

/*
 * Subclasses the framework's standard button set with all four constructor forms, each passing its
 * optional listener and help ID straight to the base class.
 */
package com.dorvovan.zms.cz.service.config.dialogs.common.components;

import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;

import java.awt.event.ActionListener;

/**
 * A standard button set made of the <i>Details</i> and 
 * <i>Reset</i> buttons.
 */

public final class CZSDetailsResetButtonSet extends CZFWStandardButtonSet 
{
  
  //-- Constructors ---------------------------------------------------------
  
  public CZSDetailsResetButtonSet() 
  {
    super();
  }
  
  public CZSDetailsResetButtonSet(ActionListener al) 
  {
    super(al);
  }
  
  public CZSDetailsResetButtonSet(String helpID) 
  {
    super(helpID);
  }
  
  public CZSDetailsResetButtonSet (ActionListener al, String helpID) 
  {
    super(al, helpID);
  }
  
  //-- Protected methods ----------------------------------------------------
  
  protected void addButtons() 
  {
    // The two buttons are added by framework key, Details before Reset, so swapping these calls
    // swaps the order they are added in.
    addButton("CZFWStdBtn-Details");
    addButton("CZFWStdBtn-Reset");
  }

}

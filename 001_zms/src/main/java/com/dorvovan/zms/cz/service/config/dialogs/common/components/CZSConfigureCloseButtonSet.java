/*
 * Gives a dialog a final standard button set with a Configure and a Close button. Each of the four
 * constructors passes its optional action listener and help ID unchanged to the base class, and
 * addButtons names the two buttons by their framework keys.
 */
package com.dorvovan.zms.cz.service.config.dialogs.common.components;

import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;

import java.awt.event.ActionListener;

public final class CZSConfigureCloseButtonSet extends CZFWStandardButtonSet 
{
  
  //-- Constructors ---------------------------------------------------------
  
  public CZSConfigureCloseButtonSet() 
  {
    super();
  }
  
  public CZSConfigureCloseButtonSet(ActionListener al) 
  {
    super(al);
  }
  
  public CZSConfigureCloseButtonSet(String helpID) 
  {
    super(helpID);
  }
  
  public CZSConfigureCloseButtonSet (ActionListener al, String helpID) 
  {
    super(al, helpID);
  }
  
  //-- Protected methods ----------------------------------------------------
  
  protected void addButtons() 
  {
    // Buttons are added by key in this order, Configure first and then Close.
    addButton("CZFWStdBtn-Configure");
    addButton("CZFWStdBtn-Close");
  }

}

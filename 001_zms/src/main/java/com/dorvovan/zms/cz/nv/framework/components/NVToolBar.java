/*
 * Builds a toolbar with four actions for network, chassis, card and port, taken from
 * resourceFactory by name and registered with addToActionList. Subclasses reach each action
 * through its protected getter.
 */
package com.dorvovan.zms.cz.nv.framework.components;

import com.dorvovan.zms.cz.app.CZAAppToolbar;
import com.dorvovan.zms.cz.framework.components.CZFWAction;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JPanel;

public class NVToolBar extends CZAAppToolbar
{

  private CZFWAction networkButton;
  private CZFWAction chassisButton;
  private CZFWAction cardButton;
  private CZFWAction portButton;

  /**
   * contextPanel is given a one-row, three-column grid and size hints, but its add(Component)
   * drops whatever is passed in.
   */
  protected JPanel contextPanel     = new contextPanel(this);

  public NVToolBar()
  {
    contextPanel.setLayout(new GridLayout(1, 3, 2, 0));
    contextPanel.setMaximumSize(new Dimension(100, 5));
    contextPanel.setPreferredSize(new Dimension( 30, 18 ));
    
    networkButton = resourceFactory.getAction("NetworkButton");
    chassisButton = resourceFactory.getAction("ChassisButton");
    cardButton = resourceFactory.getAction("CardButton");
    portButton = resourceFactory.getAction("PortButton");

    // Registering the actions in the constructor means they are in the toolbar's action list
    // before any subclass asks for them.
    addToActionList(networkButton);
    addToActionList(chassisButton);
    addToActionList(cardButton);
    addToActionList(portButton);
  }


  // Panel that ignores components added to it
  private static class contextPanel extends JPanel
  {
    private final NVToolBar toolBar;

    private contextPanel(NVToolBar toolBar)
    {
      this.toolBar = toolBar;
    }

    /**
     * Only the single-argument add is overridden; the component is not added and null is returned.
     */
    public Component add(Component comp)
    {
      return null;
    }
  }

  protected CZFWAction getChassisButton()
  {
    return chassisButton;
  }

  protected CZFWAction getCardButton()
  {
    return cardButton;
  }

  protected CZFWAction getPortButton()
  {
    return portButton;
  }

  protected CZFWAction getNetworkButton()
  {
    return networkButton;
  }


}

package com.dorvovan.zms.cz.nv.framework.components;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** This class handles the Tabbed Pane definition.
 *
 *
 */
public class NVFWTabbedPane extends JTabbedPane
{
  public NVFWTabbedPane()
  {
    super();
  }

  public NVFWTabbedPane( int tabPlacement )
  {
    super( tabPlacement );
  }

  public void insertTab( String title, Icon icon, Component component, String tip, int index )
  {
    // Only NVFWTabbedPaneItf components are accepted. The listener and dispose rely on this to
    // cast.
    if (component instanceof NVFWTabbedPaneItf)
    {
      super.insertTab( title, icon, component, tip, index );
    }
    else
    {
      throw new IllegalArgumentException( " Must be an instanceof NVFWTabbedPaneItf" );
    }
  }

  /**
   * Call once after all tabs are added. The listener is attached only now, and the forced event
   * populates the initially selected tab. A second call would attach the same listener again.
   */
  public void addingTabsComplete()
  {
    addChangeListener( changeListener );
    fireStateChanged();
  }

  // This listener is attached to this container so when the user
  // changes panes it can trigger a repopulation for this pane.
  private class TabChangeListener implements ChangeListener
  {
    public void stateChanged( ChangeEvent e )
    {
      JTabbedPane pane = (JTabbedPane)e.getSource();
      // The selected component here HAS to be an instance of NVFWTabbedPaneItf
      // since this is the only thing I allow to be added to this tabbedpane.
      NVFWTabbedPaneItf comp = (NVFWTabbedPaneItf)pane.getSelectedComponent();
      // There is no selected component when the pane has no tabs.
      if (comp != null)
      {
        comp.populate();
      }
    }
  }

  public void dispose()
  {
    Component[] tabs = getComponents();
    // Disposes every child. Each child must implement NVFWTabbedPaneItf, as insertTab enforces.
    for( int i=0; i < tabs.length; i++ )
    {
      NVFWTabbedPaneItf tab = (NVFWTabbedPaneItf)tabs[i];
      tab.dispose();
    }
  }

  private TabChangeListener changeListener = new TabChangeListener();

}

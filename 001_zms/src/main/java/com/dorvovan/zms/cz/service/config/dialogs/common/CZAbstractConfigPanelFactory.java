/*
 * Builds config panels synchronously for every type in a lazily created type list, where a single
 * type may yield several panels, and hands the flattened list to the factory listener without
 * reordering it. The op and container are only stored for subclasses.
 */
package com.dorvovan.zms.cz.service.config.dialogs.common;

import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;

import java.util.ArrayList;
import java.util.List;

public abstract class CZAbstractConfigPanelFactory
{
  public
  CZAbstractConfigPanelFactory (
      int op,
      CZFWPanelContainer container )
  {
    this ( op, container, null );
  }

  public
  CZAbstractConfigPanelFactory (
      int op,
      CZFWPanelContainer container,
      CZCompositeConfigPanelFactoryListener listener )
  {
    this.op = op;
    this.container = container;

    // The listener may be null; createPanels then builds the panels but delivers none.
    setFactoryListener ( listener );
  }

  public void
  createPanels()
  {
    createAllPanels();
  }

  public CZCompositeConfigPanelFactoryListener
  getFactoryListener()
  {
    return listener;
  }

  public void
  setFactoryListener ( CZCompositeConfigPanelFactoryListener listener )
  {
    this.listener = listener;
  }

  protected abstract List
  createPanel ( String ots );

  protected abstract List
  createObjectTypes();

  protected List
  getObjectTypes()
  {
    // The type list is created once and cached; a null result from the subclass makes it be asked
    // again.
    if ( objectTypes == null )
    {
      objectTypes = createObjectTypes();
    }
    return objectTypes;
  }

  protected int
  getOp()
  {
    return op;
  }

  protected CZFWPanelContainer
  getContainer()
  {
    return container;
  }

 private void
 createAllPanels()
 {
   List compositeObjects = getObjectTypes();
   List panels = new ArrayList ( compositeObjects.size() );
   List pcps;
   int i, j;

   // Panels are flattened in type order; for example, types [A, B] where A yields [p1, p2] and B
   // yields [] give the listener [p1, p2].
   for ( i = 0 ; i < compositeObjects.size() ; i++ )
   {
     pcps = createPanel ( (String)compositeObjects.get ( i ) );

     for ( j = 0 ; j < pcps.size() ; j++ )
     {
       panels.add ( pcps.get ( j ) );
     }
   }

   if ( listener != null )
   {
     listener.acceptPanels ( panels );
   }
 }

  private int op;
  private CZFWPanelContainer container;
  private List objectTypes;
  private CZCompositeConfigPanelFactoryListener listener;
}

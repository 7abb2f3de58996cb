/*
 * Builds configuration panels for composite objects and passes them, after subclass ordering, to a
 * factory listener. In list mode a list delegate lists objects for the parent and object type. Its
 * notification handler then decrements the container's pending-request count and, when given a
 * result list, builds one panel per returned object, optionally adding panels for configured types
 * that had no object. Otherwise one panel is built for each type in a lazily created type list,
 * and the listener gets them right away. The op value tells subclasses whether they serve add,
 * modify or view.
 */
package com.dorvovan.zms.cz.service.config.dialogs.common;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class CZAbstractCompositeConfigPanelFactory
{
  public
  CZAbstractCompositeConfigPanelFactory ( int op )
  {
    // This constructor leaves the delegate without parent, object type or component and leaves the
    // container null, so setParent, setObjectType and setContainer must be called before
    // createPanels(true), which calls getContainer().sentPanelRequest().
    listDelegate = new CZSListDelegate();
    listDelegate.setNotifyOnError ( true );

    // The handler is registered before any list call, so the list result reaches
    // createPanels(List) and the container count is decremented.
    listDelegate.addNotificationListener ( new ListNotificationHandler() );

    this.op = op;
  }

  public
  CZAbstractCompositeConfigPanelFactory (
      BaseHandle parent,
      String ots,
      int op,
      CZFWPanelContainer container )
  {
    listDelegate = new CZSListDelegate ( parent, ots );
    // The container must not be null here, because its parent component is passed to the delegate.
    listDelegate.setComponent ( container.getParentComponent() );
    listDelegate.setNotifyOnError ( true );

    listDelegate.addNotificationListener ( new ListNotificationHandler() );

    this.op = op;
    this.container = container;
  }

  public void
  createPanels ( boolean byList )
  {
    // With true, panels arrive later through the list notification; with false, they are built and
    // delivered before this method returns.
    if ( byList )
    {
      listCompositeObjects();
    }
    else
    {
      createAllPanels();
    }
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

  public BaseHandle
  getParent()
  {
    return listDelegate.getParent();
  }

  public void
  setParent ( BaseHandle parent )
  {
    listDelegate.setParent ( parent );
  }

  public String
  getObjectType()
  {
    return listDelegate.getObjectType();
  }

  public void
  setObjectType ( String ots )
  {
    listDelegate.setObjectType ( ots );
  }

  public void
  setContainer ( CZFWPanelContainer container )
  {
    this.container = container;

    listDelegate.setComponent ( container.getParentComponent() );
  }

  protected int
  getOp()
  {
    return op;
  }

  /**
   * The op codes are 1 for add, 0 for modify and 2 for view; any other value matches none of the
   * three.
   */
  protected boolean
  isAdd()
  {
    return ( getOp() == 1 );
  }

  protected boolean
  isMod()
  {
    return ( getOp() == 0 );
  }

  protected boolean
  isView()
  {
    return ( getOp() == 2 );
  }

  protected abstract CZCompositeConfigPanel
  createPanel ( String ots );

  protected abstract List
  createCompositeObjectTypes();

  protected CZFWPanelContainer
  getContainer()
  {
    return container;
  }

  protected List
  getCompositeObjectTypes()
  {
    // The type list is built on first use and then cached; if the subclass returns null, it is
    // asked again on the next call.
    if ( compositeObjectTypes == null )
    {
      compositeObjectTypes = createCompositeObjectTypes();
    }
    return compositeObjectTypes;
  }

  /**
   * The listener receives the list this method returns, not the list that was passed in.
   */
  protected abstract List
  orderPanels ( List panels );

  /**
   * Returns whether panels should be added for configured types that had no listed object.
   */
  protected abstract boolean
  createRemainingPanels ( List panels );

  private void
  listCompositeObjects()
  {
    // The list request is counted on the container; ListNotificationHandler balances it with
    // receivedPanelResponse.
    listDelegate.list();
    getContainer().sentPanelRequest();
  }

  private void
  createPanels ( List objects )
  {
    // Each listed object gets its own panel, keyed by its handle's type string; two objects of one
    // type give two panels, while the map holds that type only once.
    List panels = new ArrayList ( objects.size() );
    CZCompositeConfigPanel cfp;
    Map createdPanels = new HashMap();
    int i;
    String ots;

    for ( i = 0 ; i < objects.size() ; i++ )
    {
      ots = ((BaseData)objects.get ( i )).getHandle().getTypeAsString();

      cfp = createPanel ( ots );
      // The map serves as a set of types already seen; only key presence is checked later.
      createdPanels.put ( ots, ots );

      cfp.setCompositeObject ( (BaseData)objects.get ( i ) );

      panels.add ( cfp );
    }

    createRemainingPanels ( createdPanels, panels );

    // Without a listener, the panels are built and then dropped.
    if ( listener != null )
    {
      listener.acceptPanels ( orderPanels ( panels ) );
    }
  }

 private void
 createAllPanels()
 {
   // The type list must hold Strings, because each entry is cast before createPanel is called.
   List compositeObjects = getCompositeObjectTypes();
   List panels = new ArrayList ( compositeObjects.size() );
   int i;

   for ( i = 0 ; i < compositeObjects.size() ; i++ )
   {
      panels.add ( createPanel ( (String)compositeObjects.get ( i ) ) );
    }

   if ( listener != null )
   {
     listener.acceptPanels ( orderPanels ( panels ) );
   }
 }

  private void
  createRemainingPanels ( Map cps, List panels )
  {
    // For example, with types [A, B, C] and listed objects of types A and A, panels are A, A, then
    // B and C are appended if the subclass returns true; the appended panels get no composite
    // object.
    if ( !createRemainingPanels ( panels ) )
    {
      return;
    }

    List compositeObjects = getCompositeObjectTypes();
    int i;

    for ( i = 0 ; i < compositeObjects.size() ; i++ )
    {
      if ( !cps.containsKey ( compositeObjects.get ( i ) ) )
      {
        panels.add ( createPanel ( (String)compositeObjects.get ( i ) ) );
      }
    }
  }

  private class
  ListNotificationHandler implements CZFWNotifyListener
  {
    public void
    notify ( Object o )
    {
      // The response is counted before the null check, so an empty or failed list still releases
      // the container's wait.
      getContainer().receivedPanelResponse();

      // A null result builds no panels and never calls the listener.
      if ( o != null )
      {
        createPanels ( (List)o );
      }
    }
  }

  private int op;
  private CZFWPanelContainer container;
  private List compositeObjectTypes;
  private CZSListDelegate listDelegate;
  private CZCompositeConfigPanelFactoryListener listener;
}

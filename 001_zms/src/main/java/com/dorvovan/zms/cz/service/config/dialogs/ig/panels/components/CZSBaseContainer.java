package com.dorvovan.zms.cz.service.config.dialogs.ig.panels.components;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DS3CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSGr303LineMapData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.utils.CZSAddDelegate;
import com.dorvovan.zms.cz.service.config.utils.CZSDeleteDelegate;
import com.dorvovan.zms.cz.service.config.utils.CZSModifyDelegate;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.util.List;
import java.util.Vector;

/**
 * Containers are used on branches between tree nodes. It's primary responsibility is to keep
 * track of lists and processing the actions needed on modifications (Adds, removes, modifies).
 */
public abstract class CZSBaseContainer extends CZSBaseNode
{
  /**
   * Wires one list, add, delete and modify delegate to this node, all reporting to the same
   * request container. Each delegate's notification is routed to the matching hook below, which
   * subclasses override.
   */
  public CZSBaseContainer(final CZSNodeContainer container, CZFWHierarchy hierarchy, final String label,
                          final Object object)
  {
    super(container, label, object);

    this.hierarchy = hierarchy;

    listDelegate = new CZSListDelegate();
    listDelegate.setComponent(getNodeContainer().getComponent());
    listDelegate.setRequestContainer(container);
    listDelegate.addNotificationListener(new CZFWNotifyListener()
      {
        public void notify(Object list)
        {
          listReceived(listDelegate.getObjectType(), (List)list);
        }
      });

    addDelegate = new CZSAddDelegate();
    addDelegate.setComponent(getNodeContainer().getComponent());
    addDelegate.setRequestContainer(container);
    addDelegate.addNotificationListener(new CZFWNotifyListener()
      {
        public void notify(Object list)
        {
          // Add, delete and modify results are wrapped as CZSLineMapList, but list results go to
          // listReceived as a raw List with the delegate's object type.
          addComplete(new CZSLineMapList((List)list));
        }
      });

    deleteDelegate = new CZSDeleteDelegate();
    deleteDelegate.setComponent(getNodeContainer().getComponent());
    deleteDelegate.setRequestContainer(container);
    deleteDelegate.addNotificationListener(new CZFWNotifyListener()
      {
        public void notify(Object list)
        {
          deleteComplete(new CZSLineMapList((List)list));
        }
      });

    modifyDelegate = new CZSModifyDelegate();
    modifyDelegate.setComponent(getNodeContainer().getComponent());
    modifyDelegate.setRequestContainer(container);
    modifyDelegate.addNotificationListener(new CZFWNotifyListener()
      {
        public void notify(Object list)
        {
          modifyComplete(new CZSLineMapList((List)list));
        }
      });
  }

  /**Returns an instance of a CZSBaseContainer depending on the handle type.
   * @param container The CZSNodeContainer that the returned node belongs.
   * @param hierarchy Hierarchy association of the returned node.
   * @param handle The handle of the returned node.
   * @return CZSBaseContainer.
   */
  public static CZSBaseContainer create(CZSNodeContainer container, CZFWHierarchy hierarchy, BaseHandle handle)
  {
    final CZSBaseContainer bc;
    // Picks the container class from the handle's type name. Any type not matched below falls
    // through to CZSCardContainer, so the handle must then be a DeviceHandle or the cast fails.
    final String objectType = handle.getType().getCurrentValue();

    if (objectType.equals("BAN_Device"))
    {
      bc = new CZSDs3CardContainer(container, hierarchy, (DeviceHandle)handle);
    }
    else if (objectType.equals("S100AT1_Device"))
    {
      bc = new CZSDeviceChannelChoiceContainer(container, hierarchy, (DeviceHandle)handle);
    }
    else if (objectType.equals("DS3_Card"))
    {
      // Only this branch casts to DS3CardHandle; the other branches expect a DeviceHandle.
      bc = new CZST3PortContainer(container, hierarchy, (DS3CardHandle)handle);
    }
    else
    {
      bc = new CZSCardContainer(container, hierarchy, (DeviceHandle)handle);
    }

    return(bc);
  }

  public CZFWHierarchy getNodeHierarchy()
  {
    return(hierarchy);
  }

  /**  Passes selection processing on to each child channel choice.
   */
  public void processSelections()
  {
    // Every child of a container is assumed to be a CZSChannelChoice here, so a child of another
    // type causes a ClassCastException. A null child list means no children and nothing to do.
    List children = hierarchy.getChildren(this);

    if (children == null)
    {
      return;
    }

    for (int i = 0; i < children.size(); i++)
    {
      ((CZSChannelChoice)children.get(i)).processSelections();
    }
  }

  /**
   * Walks the subtree and lets each child append its pending additions to the shared list. The
   * caller owns the list and should pass it in empty.
   */
  public void getAdditions(List additions)
  {
    List children = hierarchy.getChildren(this);

    if (children == null)
    {
      return;
    }

    for (int i = 0; i < children.size(); i++)
    {
      ((CZSBaseContainer)children.get(i)).getAdditions(additions);
    }
  }


  public void getModifications(List modifications)
  {
    List children = hierarchy.getChildren(this);

    if (children == null)
    {
      return;
    }

    for (int i = 0; i < children.size(); i++)
    {
      ((CZSBaseContainer)children.get(i)).getModifications(modifications);
    }
  }

  public void getSelected(List selections)
   {
      List children = hierarchy.getChildren(this);

      if (children == null)
      {
       return;
    }

      for (int i = 0; i < children.size(); i++)
      {
       ((CZSBaseContainer)children.get(i)).getSelected(selections);
    }
   }

  public void getDeletions(List deletions)
  {
    List children = hierarchy.getChildren(this);

    if (children == null)
    {
      return;
    }

    for (int i = 0; i < children.size(); i++)
    {
      ((CZSBaseContainer)children.get(i)).getDeletions(deletions);
    }
  }


  /**Nodes are either in an Exclusive or Non-exclusive branch mode.
   *  If in an exclusive branch mode, then one and only one node in
   *  that branch level may be selected.
   */
  public int getExclusiveBranchModeLevel()
  {
    return(exclusiveBranchModeLevel);
  }

  /**Nodes are either in an Exclusive or Non-exclusive branch mode.
   *  If in an exclusive branch mode, then one and only one node in
   *  that branch level may be selected.
   *
   * @param level
   */
  protected void setExclusiveBranchModeLevel(int level)
  {
    exclusiveBranchModeLevel = level;
  }

  /**After item's have been selected and then deleted, they remain selected, but unselectable. Only after
   *  the next add delegate, will they then be updated with the corresponding handles and then become
   *  selectable.
   */
  public void setCChannelSelectable(boolean isSelectable)
  {
    // With no hierarchy the flag is left unchanged, unlike a container with no children, which
    // still records it.
    if (hierarchy == null)
    {
      return;
    }

    List children = hierarchy.getChildren(this);

    // The flag is stored before the child check, so a leaf container keeps the new value.
    this.isSelectable = isSelectable;

    if (children == null)
    {
      return;
    }

    for (int i = 0; i < children.size(); i++)
    {
      ((CZSBaseContainer)children.get(i)).setCChannelSelectable(isSelectable);
    }
  }

  /**
   * Pushes the line-map table flag down the whole subtree in the same way as
   * setCChannelSelectable. Containers later read showLMapTable to decide whether to validate and
   * modify line maps.
   */
  public void showLMapTable(boolean showLMapTable)
  {
    if (hierarchy == null)
    {
      return;
    }

    List children = hierarchy.getChildren(this);

    this.showLMapTable = showLMapTable;

    if (children == null)
    {
      return;
    }

    for (int i = 0; i < children.size(); i++)
    {
      ((CZSBaseContainer)children.get(i)).showLMapTable(showLMapTable);
    }
  }

  /**After item's have been selected and then deleted, they remain selected, but unselectable. Only after
   *  the next add delegate, will they then be updated with the corresponding handles and then become
   *  selectable.
   */
  public boolean isCChannelSelectable()
  {
    return(isSelectable);
  }

  /** Method for expanding on any request to the device for a list of items.
   * @param parent Parent handle of the list to return.
   * @param objectType	The type of list to return.
   */
  protected void list(BaseHandle parent, String objectType)
  {
    // Parent and type must be set before list() runs; listReceived later receives the type read
    // back from the delegate.
    listDelegate.setParent(parent);

    listDelegate.setObjectType(objectType);

    listDelegate.list();
  }

  protected void listReceived(final String objectType, final List list)
  {
  }

  protected void add(Vector additions)
  {
    addDelegate.add(additions);
  }

  protected void addComplete(CZSLineMapList lineMaps)
  {
  }

  /**During an add request, the updateX is called. This is where item's selections
   * are then made selectable after an add. If a lineMap is returned, it should be set
   * in this method.
   *
   * @param lineMaps
   */
  protected void updateAdded(CZSLineMapList lineMaps)
  {

    // Children are typed as CZSBaseNode here and in updateDeleted, but updateModified casts them
    // to CZSBaseContainer.
    List children = hierarchy.getChildren(this);

    if (children == null)
    {
      return;
    }

    for (int i = 0; i < children.size(); i++)
    {
      ((CZSBaseNode)children.get(i)).updateAdded(lineMaps);
    }
  }

  protected void delete(Vector deletions)
  {
    deleteDelegate.delete(deletions);
  }

  protected void deleteComplete(CZSLineMapList lineMaps)
  {
  }

  protected void updateDeleted(CZSLineMapList lineMaps)
  {
    List children = hierarchy.getChildren(this);

    if (children == null)
    {
      return;
    }

    for (int i = 0; i < children.size(); i++)
    {
      ((CZSBaseNode)children.get(i)).updateDeleted(lineMaps);
    }
  }

  protected void modify(Vector modifies)
  {
    modifyDelegate.modify(modifies);
  }

  protected void modifyComplete(CZSLineMapList lineMaps)
  {
  }

  protected void updateModified(CZSLineMapList lineMaps)
  {
    List children = hierarchy.getChildren(this);

    if (children == null)
    {
      return;
    }

    for (int i = 0; i < children.size(); i++)
    {
      ((CZSBaseContainer)children.get(i)).updateModified(lineMaps);
    }
  }

  /**Validates the lineMaps that will be committed. Only does validation on newly added lineMaps.
   *   Checks the following:
   *   1.) if logicalID is already selected on the same gr303 interface, valid = false
   *   2.) if logicalID is outside 1-32, valid = false
   *   3.) if logicalID 1 and the reserved role are not used together, valid = false
   * @param lineMaps The list to be validated, in order to be committed.
   * @return True if the lineMap is valid.
   */
  protected boolean validateLineMaps(final Vector lineMaps)
  {
    String errorMsg = null;
    boolean valid = true;
    Vector existingMap = new Vector();

    // Existing line maps are collected from the whole subtree through getSelected and compared
    // with each new logical ID.
    getSelected(existingMap);

    for (int i = 0; i < lineMaps.size(); i++)
    {
      CSGr303LineMapData lineMap = (CSGr303LineMapData)lineMaps.get(i);

      if (lineMap.getDS1LogicalId() != null)
      {
        final int id = lineMap.getDS1LogicalId().getCurrentValue();
        final int role = lineMap.getDs1Role().getCurrentValue();

        // Checks run in a fixed order and stop at the first failing map, so only one error is
        // shown. Maps with a null logical ID are skipped. Example: id 1 with role 3 passes, id 1
        // with role 2 fails, and id 5 with role 3 fails.
        if (logicalIdExists(id, existingMap))
        {
          valid = false;
          errorMsg = getString("DS1AlreadyExistsError");
          break;
        }
        if (id <= 0 || id > 32)
        {
          valid = false;
          errorMsg = getString("DS1OutOfRangeError");
          break;
        }
        if ((id == 1 && role != 3) || (role == 3 && id != 1))
        {
          valid = false;
          errorMsg = getString("DS1ReservedError");
          break;
        }

      }
    }

    if (errorMsg != null)
    {
      // The error dialog is shown here, so callers only need to act on the false return.
      CZFWOptionDialog.showError(getNodeContainer().getComponent(), errorMsg);
    }

    existingMap = null;

    return(valid);
  }

  private boolean logicalIdExists(int logicalID, Vector existingMap)
  {
    for (int x = 0; x < existingMap.size(); x++)
    {
      CSGr303LineMapData existingData = (CSGr303LineMapData)existingMap.get(x);
      ZInteger logId = existingData.getDS1LogicalId();
      if (logId != null && logId.getCurrentValue() == logicalID)
      {
        return(true);
      }
    }

    return(false);
  }

  protected String getString(String label)
  {
    // The resource path is split into a prefix and the "properties.ig" bundle name.
    return(CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
                                  "properties.ig", label));
  }

  protected boolean isSelectable = false;
  protected boolean showLMapTable = false;
  private CZSListDelegate listDelegate;
  private CZSAddDelegate addDelegate;
  private CZSDeleteDelegate deleteDelegate;
  private CZSModifyDelegate modifyDelegate;
  private CZFWHierarchy hierarchy;

  private int exclusiveBranchModeLevel = 0;

}

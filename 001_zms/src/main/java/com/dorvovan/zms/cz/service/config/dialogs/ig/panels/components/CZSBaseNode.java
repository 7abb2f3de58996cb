/*
 * Abstract checkbox tree node that remembers the node container it was created under, which later
 * calls reach through getNodeContainer; subclasses must supply initialize plus the paired hooks
 * that gather additions or deletions into a caller's list and then apply the resulting line maps.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ig.panels.components;

import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;

import java.util.List;

/**
 * Basic tree node structure for GR303.
 */

public abstract class CZSBaseNode extends CZFWCheckBoxNode
{
  public CZSBaseNode(final CZSNodeContainer container, final String label)
  {
    // Passes a null object, so the node carries only its label.
    this(container, label, null);
  }
  
  public CZSBaseNode(final CZSNodeContainer container, final String label, final Object object)
  {
    super(label, object);
    
    this.container = container;
  }
    
  public abstract void initialize();
  
  public CZSNodeContainer getNodeContainer()
  {
    return(container);
  }
  
  /**  Processes the current selections; does nothing by default.
   */
  public void processSelections()
  {
  }
  
  public abstract void getAdditions(List additions);
  
  protected abstract void updateAdded(CZSLineMapList lineMaps);
  
  public abstract void getDeletions(List deletions);
  
  protected abstract void updateDeleted(CZSLineMapList lineMaps);
  
  /**
   * Set once in the constructor and never reassigned here.
   */
  private CZSNodeContainer container;
}

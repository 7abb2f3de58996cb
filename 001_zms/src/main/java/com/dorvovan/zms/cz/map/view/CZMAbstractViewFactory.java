package com.dorvovan.zms.cz.map.view;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.map.view.action.CZMActionMgr;

/**
 * Creates views of one family and describes their abilities. A factory's displays(context) tells
 * whether it handles a given context.
 */
public abstract class CZMAbstractViewFactory {

  /**
   * Returns true if the view displays the given context.
   * @param context -- CZFWContext
   * @return true if supported.
   */
  public abstract boolean displays(CZFWContext context);

  /**
   * Returns the view type the factory creates when invoked.
   * @param context -- CZFWContext, useful for determining 
   * type from derivative.
   * @return CZMViewType.
   */
  public abstract CZMViewType getViewType(CZFWContext context);

  /**
   * Creates a view of viewType.
   * @param viewType {@link CZMViewType}
   * @return View. Cast to desired type.
   */
  public abstract CZMViewable createView(CZMViewType viewType);

  /**
   * Creates the actions supported by the view.
   */
  public abstract void createActions(CZMActionMgr actionMgr);

  /**
   * Determine if a view is zoomable.
   * @return true if zoomable.
   */
  public abstract boolean isViewZoomable();

  /**
   * Determine if a view is repositionable.
   * @return true if repositionable.
   */
  public abstract boolean isViewRepositionable();

  /**
   * Determine if an addLink is applicable.
   * @return true if addLink is applicable.
   */
  public boolean isAddLinkApplicableOnView() {
    // Link adding is off unless a subclass opts in.
    return false;
  }

}

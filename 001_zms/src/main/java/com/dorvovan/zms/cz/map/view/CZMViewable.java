/*
 * The contract every view meets: activation, closing, clearing, selection and its controller,
 * display component, and hooks for selection listeners, popup menus and status feedback.
 */
package com.dorvovan.zms.cz.map.view;

import com.dorvovan.zms.cz.framework.graphics.base.CZFWGDelegate;

import java.awt.Component;

public interface CZMViewable {

  public void setActive(boolean active);

  public void close();

  public void clearAll();

  public void select(CZFWGDelegate object, boolean select);

  /**
   * CZMNullView returns a new controller on each call.
   */
  public CZMAbstractController createController();

  public CZMViewType getType();

  public Component getComponent();

  public void addViewSelectionListener(CZMViewSelectionListener l);

  public void removeViewSelectionListener(CZMViewSelectionListener l);

  public void setPopupMenuProvider(CZMPopupMenuProvider pmp);

  public void setFeedbackListener(CZMViewFeedbackListener l);

}

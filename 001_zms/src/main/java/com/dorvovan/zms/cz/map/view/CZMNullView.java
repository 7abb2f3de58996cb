/*
 * A view that does nothing: it shows an empty panel, ignores every call and reports
 * CZMViewType.NULL, so it can stand where a view is required.
 */
package com.dorvovan.zms.cz.map.view;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWGDelegate;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;

import java.awt.Component;
import java.util.List;

import javax.swing.JPanel;

public class CZMNullView implements CZMViewable {

  private JPanel panel;

  public CZMNullView() {

    panel = new JPanel();

  }

  public void setActive(boolean active) {
  }

  public void close() {
  }

  public void select(CZFWGDelegate object, boolean select) {
  }

  public void clearAll() {
  }

  /**
   * Each call builds a new anonymous controller bound to this view, whose hooks all do nothing; it
   * returns null, not an empty list, as its listener sources.
   */
  public CZMAbstractController createController() {

    return new CZMAbstractController(this) {

      public void update(CZFWContext context) {
      }

      protected void expand(CZFWBaseObject object) {
      }

      protected void populateView() {
        
      }
      
      protected List getObjectContentsListenerSources() {
      
        return null;
        
      }

      protected void objectsAdded(List objects) {
      }

      protected void objectDeleted(CZFWGDelegate object) {
      }

      protected void objectChanged(CZFWGDelegate object) {
      }

    };

  }

  /**
   * Returns the same empty panel, created in the constructor, every time.
   */
  public Component getComponent() {
  
    return panel;

  }

  public CZMViewType getType() {
    
    return CZMViewType.NULL;
    
  }

  public void setPopupMenuProvider(CZMPopupMenuProvider pmp) {
  }

  public void addViewSelectionListener(
    CZMViewSelectionListener l) {
  }

  public void removeViewSelectionListener(
    CZMViewSelectionListener l) {
  }

  public void setFeedbackListener(CZMViewFeedbackListener l) {
  }

}

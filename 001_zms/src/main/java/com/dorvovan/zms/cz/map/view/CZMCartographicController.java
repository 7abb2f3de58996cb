package com.dorvovan.zms.cz.map.view;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWMap;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWMapListener;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWMapProvider;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWRoot;
import com.dorvovan.zms.cz.map.components.CZMLocationAdjusterDialog;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.maplink.CZSMapLinkWizardDialog;

import java.awt.Component;

/**
 * Defines common functionality for controllers of
 * cartographic views.
 */
public abstract class CZMCartographicController
  extends CZMAbstractController
  implements CZFWMapListener {

  /**
   * Created lazily on first use and then reused for the controller's lifetime.
   */
  private CZMLocationAdjusterDialog locationAdjuster;

  /**
   * Constructor.
   * @param view {@link CZMCartographicView}.
   */
  public CZMCartographicController(CZMCartographicView view) {
    super(view);
  }

  /**
   * Shows the location adjuster dialog.
   */
  public void adjustLocations() {
    CZMLocationAdjusterDialog dlg = getLocationAdjuster();
    // The adjuster works on a cloned map, so its edits do not alter the view's map directly.
    dlg.setMap(getCartoView().getClonedMap());
    // Set the size of the map view on the adjuster.
    dlg.setCartoViewSize(((Component) getCartoView()).getSize());
    // The dialog is sized and given its map before it is populated, then shown.
    populate(dlg);
    dlg.setVisible(true);
  }

  /**
   * Shows the map link wizard.
   */
  public void addLinks() {
    // The wizard always starts from a fresh root context, whatever is currently displayed.
    CZSMapLinkWizardDialog dlg =
      new CZSMapLinkWizardDialog
        (new CZFWContext(new CZFWRoot()), CZSConfigService.instance().getFrame(), true);

    dlg.setVisible(true);
  }

  /**
   * Zooms the view in.
   */
  public void zoomIn() {
    getCartoView().zoomIn();
  }

  /**
   * Zooms the view out.
   */
  public void zoomOut() {
    getCartoView().zoomOut();
  }

  /**
   * Zooms the view to a region.
   */
  public void zoomRegion() {
    getCartoView().zoomToRegion();
  }

  /**
   * Zooms the view to normal.
   */
  public void zoomNormal() {
    getCartoView().zoomToNormal();
  }

  /**
   * Invoked when the map in the provided CZFWMapProvider changes.
   * @param oldMap -- old map.
   * @param newMap -- new map.
   */
  public void mapChanged(CZFWMap oldMap, CZFWMap newMap) {
    // The view map is updated before the redraw, so repopulation sees the new map.
    setMap(newMap);
    // Redraw view.
    repopulateView();
  }

  /**
   * Override to handle any map provider changes needed.
   */
  protected void notifyParentObjectChanged
    (CZFWBaseObject oldParent, CZFWBaseObject newParent) {

    // The controller stops listening to the old provider before subscribing to the new one, so it
    // follows one provider at a time.
    if (oldParent instanceof CZFWMapProvider) {
      clearMapProvider((CZFWMapProvider) oldParent);
    }
    if (newParent instanceof CZFWMapProvider) {
      setMapProvider((CZFWMapProvider) newParent);
    }
  }

  /**
   * Clear the provided CZFWMapProvider.
   * @param mapProvider -- provider to clear.
   */
  protected void clearMapProvider(CZFWMapProvider mapProvider) {
    // A null provider is a no-op.
    if (mapProvider == null) return;
    // Stop listening.
    mapProvider.removeMapListener(this);
  }

  /**
   * Sets the provider's map on the view and listens for map changes.
   * @param mapProvider -- provider of new map.
   */
  protected void setMapProvider(CZFWMapProvider mapProvider) {
    // The map is set before adding the listener. A null provider leaves the current map unchanged.
    if (mapProvider == null) return;
    // Set the new map on the view.
    setMap(mapProvider.getMap());
    // Listen for changes.
    mapProvider.addMapListener(this);
  }

  /**
   * Set the map on the view.
   * @param map -- new map.
   */
  protected void setMap(CZFWMap map) {
    getCartoView().setMap(map);
  }

  /**
   * Redraw the view.
   */
  protected abstract void repopulateView();

  /**
   * Instantiate a CZMLocationAdjusterDialog applicable to the 
   * cartographic view derivative supported by the controller.
   * @return a {@link CZMLocationAdjusterDialog}.
   */
  protected abstract CZMLocationAdjusterDialog createLocationAdjuster();

  /**
   * Populate the map location adjuster with elements on the map
   * of the supported cartographic view.
   */
  protected abstract void populate(CZMLocationAdjusterDialog adjuster);

  private CZMLocationAdjusterDialog getLocationAdjuster() {
    if (locationAdjuster == null) {
      locationAdjuster = createLocationAdjuster();
    }
    return locationAdjuster;
  }

  private CZMCartographicView getCartoView() {
    // This assumes the viewable passed to the constructor is a CZMCartographicView.
    return (CZMCartographicView) getViewable();
  }

}

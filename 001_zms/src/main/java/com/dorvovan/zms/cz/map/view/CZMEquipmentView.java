/*
 * Base view for equipment pictures: selected objects cannot be moved, and the background comes
 * from parameters the subclass supplies, as an IVL file or as an image fitted to the parameters'
 * bounding box.
 */
package com.dorvovan.zms.cz.map.view;

import com.dorvovan.zms.cz.framework.graphics.base.CZFWBgImageParameters;

import ilog.views.interactor.IlvSelectInteractor;

public abstract class CZMEquipmentView extends CZMAbstractView {

  public CZMEquipmentView() {

    super();

    ((IlvSelectInteractor)getView().getInteractor()).setMoveAllowed(false);

  }
  
  protected abstract CZFWBgImageParameters getBgImageParams();

  protected void setBackgroundImage() {

    CZFWBgImageParameters bip = getBgImageParams();
    // Null parameters leave the current background as it is.
    if (bip == null) 
      return;
    
    hideBackgroundLayer();

    if (bip.isIvlFormat()) 
      addIvlBackgroundImage(getBackgroundImageURL(bip.getImageFilename()));
    else
      addIconicBackgroundImage(bip);

    showBackgroundLayer();

  }
  
  protected void addIconicBackgroundImage(CZFWBgImageParameters bip) {

    addIconicBackgroundImage(getBackgroundImageURL(bip.getImageFilename()), 
      bip.getBoundingBox());

  }

}

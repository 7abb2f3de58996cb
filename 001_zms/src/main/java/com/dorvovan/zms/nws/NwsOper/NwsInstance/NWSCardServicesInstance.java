package com.dorvovan.zms.nws.NwsOper.NwsInstance;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.CardServicesHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.nws.NwsOper.NwsException.NWSException;

/**
 * This class is a descendant of an NWSInstance class. It takes a CardServices
 * handle as the entity.
 */
public class NWSCardServicesInstance extends NWSInstance {

  /**
   * Constructor.
   */
  protected NWSCardServicesInstance() {
    Debug.trace("NetworkService", 3, "NWSCardServicesInstance");
  }

  /**
   * The instance has the format of Shelf Id.Card Id.Card Service Id.Card Service Instance
   */
  protected String getInstance() {
    Debug.trace("NetworkService", 3, "NWSCardServicesInstance.getInstance()");
    String instance = null;

    // If any part is missing the instance stays null instead of holding a partial dotted string.
    if (shelfId != null && cardId != null && cardServiceId != null && cardServiceInstance != null) {
      String dot = ".";
      StringBuffer buf = new StringBuffer(10);
      buf.append(shelfId).append(dot).append(cardId).append(dot).append(cardServiceId).append(dot)
          .append(cardServiceInstance);
      instance = buf.toString();
    }

    return instance;
  }

  /**
   * Extracts the fields from the entity data necessary to create an instance.
   */
  protected void getInstanceFields() throws NWSException {
    Debug.trace("NetworkService", 3, "NWSCardServicesInstance.getInstanceFields()");

    // The shelf and card ids come from walking up the handle tree: card services to card, then
    // card to shelf.
    CardServicesHandle cardServicesHandle = (CardServicesHandle) entityData.getEntityHandle();
    CardHandle cardHandle = (CardHandle) cardServicesHandle.getParentHandle();
    ShelfHandle shelfHandle = (ShelfHandle) cardHandle.getParentHandle();

    shelfId = shelfHandle.getShelfId().getCurrentValueAsString();
    cardId = cardHandle.getCardId().getCurrentValueAsString();
    cardServiceId = cardServicesHandle.getCardServiceId().getCurrentValueAsString();
    cardServiceInstance = cardServicesHandle.getCardServiceInstance().getCurrentValueAsString();
  }

  /**
   * The card id as the direct ancestral parent.
   */
  private String cardId = null;

  /**
   * The Shelf Id
   */
  private String shelfId = null;

  /**
   * The Card Service Id
   */
  private String cardServiceId = null;

  /**
   * The Card Service Instance
   */
  private String cardServiceInstance = null;

}

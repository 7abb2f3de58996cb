package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSImaPhysicalGroupData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWStandAloneCard;
import com.dorvovan.zms.cz.framework.graphics.port.CZFWPortGDelegate;
import com.dorvovan.zms.cz.framework.graphics.port.CZFWPortGDelegateFactory;

/**
 * Base for physical-port model objects; subclasses share the line group lookup, the physical id
 * from the handle and the port graphics setup.
 */
public abstract class CZFWBasePhysical extends CZFWInstance {
	protected CZFWPortGDelegate gDelegate;

	public CZFWBasePhysical(BaseData data, CZFWBaseObject parent) {
		super(data, parent);
	}

    public CZFWBasePhysical() {
    }

    /**
     * Only physical data and IMA physical group data carry a line group id; any other data type
     * yields 0.
     */
    public int getLineGroupId() {
     int lgid = 0;

	  if(getData() instanceof CSPhysicalData){
	  	lgid = ((CSPhysicalData) getData()).getLineGroupId().getCurrentValue();
	  }
	  else if(getData() instanceof CSImaPhysicalGroupData){
		 lgid = ((CSImaPhysicalGroupData) getData()).getLineGroupId().getCurrentValue();
	  }
	  return lgid;
    }

	public String getServiceType() {
		return "Config";
	}


	  /**
	   * The handle must be a PhysicalHandle, otherwise the cast throws ClassCastException.
	   */
	  public int getId(){
		  PhysicalHandle handle = (PhysicalHandle)getHandle();
		return handle.getPhysicalId().getCurrentValue();
	}

	public CZFWPortGDelegate getGDelegate() {
		return gDelegate;
	}

    /**
     * Only objects typed "LinkAgg_Physical" may be deleted; the null check keeps an untyped object
     * from throwing.
     */
    public boolean isDeleteApplicable() {
      // Physical instances on other card types should come up as read only (not to be edited or deleted)
    		// This covers only the physicals on the LinkAgg card (which can be deleted)
    		if (getType() != null && getType().equals("LinkAgg_Physical")) {
    			return true;
    		}
    		
        return false;
    }


	/**
	 * Graphics are built only for "GponOnu_Physical" objects or for objects whose parent is a
	 * stand-alone card. The nearest "Card" ancestor is used first, then the "Device" ancestor.
	 */
	protected void initGraphics() {

		CZFWStandAloneCard card = null;

		// only when card has graphics, we create graphics delegate for physicals
		if(getType().equals("GponOnu_Physical") || getParentInstance() instanceof CZFWStandAloneCard){
			card = (CZFWStandAloneCard)getParentInstance("Card");
			if(card == null)
				card =  (CZFWStandAloneCard)getParentInstance("Device");	// fall back to the device when there is no card
		} else{
			return;
		}

		// A card without its own graphics delegate has nowhere to place the port, so no delegate
		// is created.
		if(card.getCardGDelegate() == null)
		   return;

		gDelegate = CZFWPortGDelegateFactory.instance().create(this,
        		getParentInstance().getFactoryGraphicsType(),
        		getType());
		if (gDelegate == null)
          return;

		// The physical id is both the port number and the key for the port's location on the card
		// face.
		gDelegate.setNumber(getId());
        gDelegate.setLocation(card.getCardGDelegate().getPortLocation(getId()));
		gDelegate.setResidesOnCardFrontFace(
			card.getCardGDelegate().portsResideOnFrontFace());

		setBaseGDelegate(gDelegate);
	}
}

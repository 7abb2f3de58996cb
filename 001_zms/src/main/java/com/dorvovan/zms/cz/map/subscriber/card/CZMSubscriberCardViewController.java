package com.dorvovan.zms.cz.map.subscriber.card;

import com.dorvovan.zms.cz.app.datamgr.CZAppDataMgr;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWGDelegate;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWStandAloneCard;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWPhysical;
import com.dorvovan.zms.cz.map.subscriber.base.CZMSubscriberViewContextUtils;
import com.dorvovan.zms.cz.map.view.CZMAbstractController;

import java.util.List;

/**
 * Controller that fills the card view with one card's images and ports. It registers no contents
 * listeners, so deletions and changes are ignored.
 */
public class CZMSubscriberCardViewController extends CZMAbstractController {
    /** Constructor
     * @param view the view to be linked to this controller */
    public CZMSubscriberCardViewController(CZMSubscriberCardView view) {
	super(view);
	this.view = view;
    }

    /** Overridden method */
    protected void populateView() {
	// Throws if the parent is not a card and the container is empty or its first element is not a
	// CZFWStandAloneCard.
	CZFWStandAloneCard card = getStandAloneCard();

	view.setFrontImage(card.getCardGDelegate().getFrontBgImageParameters());
	view.setBackImage(card.getCardGDelegate().getBackBgImageParameters());

	// The ports come from the card itself when it is a CZFWCard, otherwise from the container.
	addPorts(CZAppDataMgr.instance.listCached(getPortsParent(card)));
    }

    /** Overridden method */
    protected void objectsAdded(List objects) {
	addPorts(objects);
    }

    /** Overridden method */
    protected void objectDeleted(CZFWGDelegate gd) {}

    /** Overridden method */
    protected void objectChanged(CZFWGDelegate gd) {}

    /** Overridden method */
    protected List getObjectContentsListenerSources() {
	// Null means no contents listeners; the empty objectDeleted and objectChanged handlers follow
	// from this.
	return null;
    }

    /** Overridden method */
    protected CZFWBaseObject getObjectContainer(CZFWContext context) {
	// Searches for a container whose type equals the context container's own graphics type,
	// instead of the default subscriber containers.
	return CZMSubscriberViewContextUtils.getObjectContainer(context, context.getContainer().getGraphicsType());
    }

    /** Overridden method */
    protected CZFWBaseObject getParentObject(CZFWContext context) {
	return CZMSubscriberViewContextUtils.getParentObject(context);
    }

    /** Returns the first stand-alone card contained in the configuration of the subscriber
     * @return the first stand-alone card contained in the configuration of the subscriber */
    private CZFWStandAloneCard getStandAloneCard() {
	// Checked first because a card selected as the parent needs no container lookup.
	if (getParentObject() instanceof CZFWStandAloneCard) // Parent object is the card
	    return (CZFWStandAloneCard)getParentObject();

	// Card is contained in the default physical path
	List list = CZAppDataMgr.instance.listCached(getObjectContainer()); // Container is the physical path

	return ((CZFWStandAloneCard)list.get(0)); // If the card is not contained in the current container, this will throw an exception
    }

    /** Returns the object that contains the ports of the given card
     * @param card the card for which to return the ports' container
     * @return the object that contains the ports of the given card */
    private CZFWBaseObject getPortsParent(CZFWStandAloneCard card) {
	if (card instanceof CZFWCard) // Cards have their ports as contents
	    return (CZFWBaseObject)card;
	else
	    return getObjectContainer();
    }

    /** Add the ports contained in the list to the view
     * @param ports the list of ports */
    private void addPorts(List ports) {
	for (int i = 0; i < ports.size(); i++) {
	    view.add(((CZFWPhysical)ports.get(i)).getGDelegate());
	}
    }

    private CZMSubscriberCardView view;
}

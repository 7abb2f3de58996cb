/*
 * Handle for a card service under a card, identified by a service id plus an instance number.
 * appendAttrList writes type, group, id and instance. extractSelfFromAttrList restores group, id
 * and instance, and leaves any field whose key is absent as it is. Unlike card handles, the id and
 * instance keys are the two fixed public constants, with no level suffix.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class CardServicesHandle extends EntityHandle {
    public static final transient String CARD_SERVICE_ID_ATTR = "cardServiceId";
    public static final transient String CARD_SERVICE_INST_ATTR = "cardServiceInstance";
	
	public CardServicesHandle() {
		// Gives group 0, id 0, instance 0 and no parent.
		this(0, 0, 0, null);
	}

	public CardServicesHandle(int groupId, int cardServiceId, int cardServiceInstance, CardHandle parent) {
		super("CardServices", groupId, parent);
		this.cardServiceId = cardServiceId;
		this.cardServiceInstance = cardServiceInstance;
	}

	protected CardServicesHandle(CardServicesHandle handle) {
		super(handle);
		cardServiceId = handle.getHandleId();
		// Both the id and the instance come from the source, so a clone matches it in both.
		cardServiceInstance = handle.getCardServInstance();
	}

	protected Hashtable appendAttrList(Hashtable ht) {
		if (ht == null) { ht = new Hashtable(); }
		ZString s = getType();
		ht.put(s.getAttrName(), s);
		ZInteger i = getGroupId();
		ht.put(i.getAttrName(), i);
		i = getCardServiceId();
		ht.put(i.getAttrName(), i);
		i = getCardServiceInstance();
		ht.put(i.getAttrName(), i);
		return ht;
	}


	public void extractSelfFromAttrList(Hashtable ht) {
		// Group is read from the fixed name CardServices_Group; id and instance are read from the
		// constants declared above.
		ZInteger i = (ZInteger)ht.get("CardServices_Group");
		if (i != null) { groupId = i.getCurrentValue(); }
		
		i = (ZInteger)ht.get(CARD_SERVICE_ID_ATTR);
		if (i != null) { cardServiceId = i.getCurrentValue(); }
		
		i = (ZInteger)ht.get(CARD_SERVICE_INST_ATTR);
		if (i != null) { cardServiceInstance = i.getCurrentValue(); }
	}
	
	public void setCardServiceId(int id) {
		cardServiceId = id;
	}

	public void setCardServiceInstance(int id) {
		cardServiceInstance = id;
	}

	public ZInteger getCardServiceId() {
		ZInteger z = new ZInteger(CARD_SERVICE_ID_ATTR);
		z.setCurrentValue(cardServiceId);
		return z;
	} 

	public ZInteger getCardServiceInstance() {
		ZInteger z = new ZInteger(CARD_SERVICE_INST_ATTR);
		z.setCurrentValue(cardServiceInstance);
		return z;
	} 

	public int getCardServInstance() {
		return cardServiceInstance;
	} 
	
	public ZAnyType getId() {
		return getCardServiceId();
	}

	public int getHandleId() {
		return cardServiceId;
	}

	public void setHandleId(int id) {
		setCardServiceId(id);
	}
	
	public void setParentHandle(CardHandle handle) {
		parent = handle;
	}
	
	public Object clone() {
		return new CardServicesHandle(this);
	}

	private int cardServiceId = 0; 
	private int cardServiceInstance = 0; 
	
	static final long serialVersionUID = -1731964732046792883L;

}

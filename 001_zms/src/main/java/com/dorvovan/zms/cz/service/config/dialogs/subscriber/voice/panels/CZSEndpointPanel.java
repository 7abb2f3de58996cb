/*
 * Base for panels that each edit one endpoint of a subscriber voice connection inside a composite
 * configuration. Setting the endpoint type makes the subclass compute an endpoint number. That
 * number decides applicability (any value above 0) and the panel's position in the composite list
 * (the number minus one).
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWPositionalList;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZCompositeConfigPanel;

import java.util.Map;

public abstract class
CZSEndpointPanel extends CZCompositeConfigPanel {
	
	public
	CZSEndpointPanel(int op, CZFWPanelContainer container, String panelNameKey, 
		Map applicability, String templateName) {
		super(panelNameKey, "properties.subscriber", applicability, op, container);
		this.setTemplateName(templateName);
		// The overridable autoCreateCompositeObject is called before the subclass constructor body
		// runs, so an override must not rely on subclass fields.
		if( this.isAdd() && this.autoCreateCompositeObject() ) {
			this.createCompositeObject();
		}
	}
	
    public boolean
    needsPlatformFiltering() {return true;}
	
	public int
	getEndpointType() {return this.endpointType;}
	
	public void
	setEndpointType(int endpointType) {
		this.endpointType = endpointType;
		this.endpointNo = this.computeEndpointNumber();
	}
	
	public void
	setCompositeData(CZFWPositionalList compObjList) {
		// Takes the first object whose handle type string matches this panel's object type. If
		// nothing matches, the current composite object is left unchanged.
		for(int ii = 0; ii < compObjList.size(); ++ii ) {
			BaseData data = (BaseData)compObjList.get(ii);
			if( data.getHandle().getTypeAsString().equals(this.getEndpointObjectType()) ) {
				this.setCompositeObject(data);
				return;
			}
		}
	}
	
	public int
	getEndpointNumber() {return this.endpointNo;}
	
	public boolean
	isApplicable() {return this.getEndpointNumber() > 0;}
	
	protected abstract int computeEndpointNumber();
	protected abstract String getEndpointObjectType();
	
	/**
	 * Endpoint 1 maps to index 0 and endpoint 2 to index 1. With the default number 0, before any
	 * type is set, the result is -1.
	 */
	protected int
	getCompositeIndex() {return this.endpointNo - 1;}
	
	protected boolean
	autoCreateCompositeObject() {return true;}
	
	private int endpointType;
	private int endpointNo;

}

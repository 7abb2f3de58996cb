package com.dorvovan.zms.css.CssMessage;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseRequestElement;

/**
 * Request element wrapping a BaseData; the handle lives inside the data instead of in this
 * element.
 */
public class CSSRequestElement extends BaseRequestElement {
	static final long serialVersionUID = -7189145513815044078L;

	public CSSRequestElement(BaseData data) {
		this.data = data;
	}
	
	
	/**
	 * constructor for cloning
	 * @param elmt Request Element to be cloned
	 */
	public CSSRequestElement(CSSRequestElement elmt) {
		super(elmt);
		data = (BaseData)elmt.getData().clone();
	} 
	
	/**
	 * Clone this request element
	 * @return   cloned request element
	 */
	public Object clone() {
		return (Object) new CSSRequestElement(this);
	}
	
	/**
	 * Gets the data contained in this request element
	 * 
	 * @return BaseData derived object
	 */
	public BaseData getData() {
		return data;
	}
	
	
	/**
	 * Set the data in this request element
	 * 
	 * @param data object to set this request element
	 */
	public void setData(BaseData data) {
		this.data = data;
	}
	/**
	 * @return the handle associated with this request element
	 */
	public BaseHandle getHandle() {
		return data.getHandle();		
	}
	
	/**
	 * Set the handle 
	 * @param handle
	 */
	public void setHandle(BaseHandle handle) {
		data.setHandle(handle);
	}

	private BaseData data = null;
}

package com.dorvovan.zms.cz.framework.components;

import com.dorvovan.zms.cz.framework.utils.CZFWViewModeIfc;

import java.beans.PropertyChangeListener;

/**
 * Contract shared by linked components. A change made by the user is pushed to clones through
 * textChanged, and attribute listeners are told through propertyChange.
 */
public interface CZFWComponentIfc extends Cloneable, CZFWViewModeIfc
{

	/**
	 * Clone this component and return a new instance. Support crosscomponent
	 * cloned listening method, such as CZFWComboBox listens CZFWConfigOptions.
	 * 
	 * @return Return new clone instance with same map and text.
	 */
	public Object clone();

	/**
	 * Clone this component and return a new instance. Support same componment
	 * cloned listening method, such as CZFWConfigOptions listens
	 * CZFWConfigOptions.
	 * 
	 * @return Return new clone instance with same map and text.
	 */
	public Object sameComponentClone();

	/**
	 * Called from other listened components, do what it should do, Since it is
	 * free of extending CZFWAttributeValueIfc, so text changed is enough. For
	 * example, CZFWList, if it is listened by CZFWConfigOptions, when user
	 * choose different CZBoard in ConfigOptions, listener calls textChanged(),
	 * passing "SV1F1P1Pt4" to that one. CZFWList will switch to the right part
	 * of the tree.
	 * 
	 * @param text
	 *            String.
	 */
	public void textChanged(String text);

	/**
	 * For cloned listeners mainly. Add any other componments listen to this
	 * componment. So when componment's text is changed by user, all the clones
	 * will be notified.
	 * 
	 * @param listener
	 *            CZFWComponentIfc.
	 */
	public void addClonedListener(CZFWComponentIfc listener);

	/**
	 * For attribute change listeners mainly. Since it is free of extending
	 * CZFWAttributeValueIfc, so change a field, like cm will notify it. Method
	 * should be called by the componment. For example, when CZFWList's text is
	 * changed by user, CZFWConfigOptions will be called calling
	 * propertyChange() from to enable or disable some fields.
	 * 
	 * @param listener
	 *            PropertyChangeListener
	 * 
	 * @see java.beans.PropertyChangeListener
	 */
	public void addAttributeChangeListener(PropertyChangeListener listener);

	/**
	 * For clean purpose. Do de-reference and null out everything to kill it.
	 */
	public void dispose();
}

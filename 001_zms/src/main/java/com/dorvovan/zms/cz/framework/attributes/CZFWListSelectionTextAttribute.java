/*
 * Stores a data value while its text field shows a displayable string looked up in a list through
 * the field's translator. The field's list provider holds the current list. A clone of it, the
 * initial list provider, runs list() and delivers the fetched Vector to ListNotificationHandler.
 * processList stores that Vector as the field provider's current list and rewrites the field text
 * from the stored value. Writes translate the other way, from shown text to data, against the same
 * current list.
 */
package com.dorvovan.zms.cz.framework.attributes;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.framework.CZFWCommonConstants;
import com.dorvovan.zms.cz.framework.components.CZFWListSelectionTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.utils.CZFWListProvider;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWTranslator;

import java.awt.event.ActionListener;
import java.util.Vector;

public class CZFWListSelectionTextAttribute extends CZFWBaseAttribute {
    public CZFWListSelectionTextAttribute(ZAnyType type, CZFWListSelectionTextField listSelTF,
        String category, String attrName)
    {
        super(type, listSelTF, category, attrName);
        // Only the clone gets the notification listener. Lists it fetches reach the field's own
        // provider through processList, not by sharing the provider.
        initialListProvider = listSelTF.getListProvider().getClone();
        initialListProvider.addNotificationListener(new ListNotificationHandler());
    }

    public CZFWListSelectionTextAttribute(ZAnyType type, CZFWListSelectionTextField listSelTF,
        String category, String attrName, int access)
    {
        super(type, listSelTF, category, attrName, access);
        initialListProvider = listSelTF.getListProvider().getClone();
        initialListProvider.addNotificationListener(new ListNotificationHandler());
    }
    
    /**
     * This listener will be assigned to the list provider
     *  which will be notified if a new list exists .
     * 
     */
    private class ListNotificationHandler implements CZFWNotifyListener {
        
        public void notify(Object object)
        {
            // The notifier hands the list over as an Object; anything other than a Vector fails
            // this cast.
            processList((Vector) object);
        }
    }
    
    public CZFWListSelectionTextField getListSelectionTextField()
    {
        // Assumes the panel component is the CZFWListSelectionTextField given to the constructor.
        return (CZFWListSelectionTextField) getPanelComponent();
    }

    /** 
     * @see com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute#clone()
     */
    public Object clone()
    {
        return new CZFWListSelectionTextAttribute((ZAnyType) getType().clone(),
            (CZFWListSelectionTextField) ((CZFWListSelectionTextField) getEditableComponent())
                .sameComponentClone(),
            getCategory(), getAttributeName(), getAccess());
    }

    /** 
     * @see com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute#getComponentText()
     */
    public String getComponentText()
    {
        return ((CZFWTextField) getEditableComponent()).getText();
    }
    
    /** 
     * @see com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute#setComponentValueFromAttribute()
     */
    public void setComponentValueFromAttribute()
    {
                
        // Nothing to do without an initial list provider.
        if (getInitialListProvider() == null) return;

        // With listing disabled, an empty list is processed, so the field text is translated
        // against no entries.
        if (getListSelectionTextField().isListingEnabled()) {
            // A list already held by the field's provider is used at once. Otherwise the initial
            // provider is asked to list, and the field text changes only when that provider
            // notifies the handler.
            if (getListProvider().isListAvailable()) {
                processList(getListProvider().getCurrentList());
            } 
            
            else {
                // If the list isn't already in memory, take the initial
                // list provider and list it.
                getInitialListProvider().list();
            }
        }
        
        else {
            /* 
             * Just put an empty vector in here to mimic the list provider.
             */
            processList(new Vector(0));
        }
    }

    /** 
     * @see com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute#setAttributeValueFromComponent()
     */
    public void setAttributeValueFromComponent()
    {
        CZFWTextField tf = (CZFWTextField) getEditableComponent();
        // The shown text is mapped back to data using the provider's current list; with no
        // translator the text is stored as it stands.
        setValue(translateDisplayableToData(tf.getText(), getListProvider().getCurrentList()));
    }
    
    public void setAttributeValueFromComponent(boolean fireEvent)
    {
        CZFWTextField tf = (CZFWTextField) getEditableComponent();
        setValue(translateDisplayableToData(tf.getText(), 
            getListProvider().getCurrentList()), fireEvent);
    }
    
    public void setValue(String value)
    {
        // CLEAR_TEXT is never stored. It marks the attribute invalid and leaves the previous value
        // in place. A null value throws NullPointerException here.
        if (value.equals(CZFWCommonConstants.CLEAR_TEXT)) {
            isValid = false;
        }
        
        else {
            super.setValue(value);
        }
    }
    
    
    public void setValue(String value, boolean fireEvent)
    {
        // Same CLEAR_TEXT rule as the one-argument form, with fireEvent passed on only when a real
        // value is stored.
        if (value.equals(CZFWCommonConstants.CLEAR_TEXT)) {
            isValid = false;
        }
        
        else {
            super.setValue(value, fireEvent);
        }
    }

    public void addActionListener(ActionListener listener)
    {
        CZFWTextField tf = (CZFWTextField) getEditableComponent();
        tf.addActionListener(listener);
    }

    public void removeActionListener(ActionListener listener)
    {
        CZFWTextField tf = (CZFWTextField) getEditableComponent();
        tf.removeActionListener(listener);
    }
    
    /**
     * Propagates the list() call down to the initial list provider.
     */
    public void list()
    {
        // Listing through the initial provider leads, by way of its notification, to processList
        // and a refreshed field.
        initialListProvider.list();
    }

    /**
     * Propagates setParent() to the initial list provider.
     */
    public void setParentHandle(BaseHandle parent)
    {
        // Only the initial provider gets the parent; the field's own provider is left as it is.
        initialListProvider.setParent(parent);
    }
    
    /** 
     * The text of this attribute is derived from the list, so no property changed
     * event is fired on a type set.
     * 
     * @see com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute#isPropertyChangedEventFiredOnTypeSet
     */
    protected boolean isPropertyChangedEventFiredOnTypeSet()
    {
        return false;
    }

    private CZFWListProvider getInitialListProvider()
    {
        return this.initialListProvider;
    }

    private CZFWListProvider getListProvider()
    {
        // Returns null when there is no field. processList checks for that case before using the
        // provider.
        if (getListSelectionTextField() == null) return null;
        return getListSelectionTextField().getListProvider();
    }

    private CZFWTranslator getTranslator()
    {
        if (getListSelectionTextField() == null) return null;
        return getListSelectionTextField().getTranslator();
    }

    /**
     * Called once a list provider has its list set.
     */
    private void setTranslatedComponentValueFromAttribute(Vector dataList)
    {
        CZFWTextField tf = (CZFWTextField) getEditableComponent();
        // The stored value is translated against the list passed in, which processList has just
        // made the provider's current list.
        tf.setText(translateDataToDisplayable(getValue(), dataList));
    }
    
    private String translateDisplayableToData(String toTranslate, Vector dataList)
    {
        // No translator == no translation.
        if (getTranslator() == null) return toTranslate;
        // Data is looked up from the shown text within dataList. For example, a shown name yields
        // whatever data entry the translator pairs with it in that list.
        return getTranslator().getData(toTranslate, dataList);
    }

    private String translateDataToDisplayable(String toTranslate, Vector dataList)
    {
        // No translator == no translation.
        if (getTranslator() == null) return toTranslate;
        return getTranslator().getDisplayable(toTranslate, dataList);
    }
    
    private void processList(Vector dataList)
    {
        // Without a field provider the list is dropped and the field text stays unchanged.
        if (getListProvider() != null) {
            // The list is stored before translating, so later writes from the field translate
            // against the same list the text was built from.
            getListProvider().setCurrentList(dataList);
            setTranslatedComponentValueFromAttribute(dataList);
        }
    }

    // Instance variables
    private CZFWListProvider initialListProvider;

}

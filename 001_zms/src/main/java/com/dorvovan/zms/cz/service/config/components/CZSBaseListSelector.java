/*
 * Pairs a CZSListDelegate, which lists objects of one type under a handle, with a list-selection
 * text field that uses the delegate as its list provider, and wraps that field in a
 * CZFWListSelectionTextAttribute. Callers read the field or the attribute, move all three to a new
 * parent with setParentHandle, narrow the listing with setFilter, trigger it with list, and finish
 * with dispose.
 */
package com.dorvovan.zms.cz.service.config.components;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.framework.attributes.CZFWListSelectionTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWListSelectionTextField;
import com.dorvovan.zms.cz.framework.utils.CZFWTranslator;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSBaseListSelector
{
    private CZFWListSelectionTextAttribute attribute;
    private CZSListDelegate listDelegate;

    /**
     * Both constructors do the same wiring; they differ only in whether the parent window is a
     * JDialog or a JFrame.
     */
    public CZSBaseListSelector(
      BaseHandle handle,
      String objectType,
      String selectionType,
      JDialog parentDialog,
      int textFieldLength,
      int textFieldMaxLength,
      ZAnyType type,
      String category,
      String attributeName,
      CZFWTranslator translator)

    {
        listDelegate = new CZSListDelegate(handle, objectType);
        listDelegate.setComponent(parentDialog);

        CZFWListSelectionTextField lstf =
          new CZFWListSelectionTextField(
            parentDialog,
            selectionType,
            textFieldLength,
            textFieldMaxLength);

        lstf.setListProvider(listDelegate);
        lstf.setTranslator(translator);
        attribute =
          new CZFWListSelectionTextAttribute(type, lstf, category, attributeName);
    }
    public CZSBaseListSelector(
      BaseHandle handle,
      String objectType,
      String selectionType,
      JFrame parentDialog,
      int textFieldLength,
      int textFieldMaxLength,
      ZAnyType type,
      String category,
      String attributeName,
      CZFWTranslator translator)

    {
        listDelegate = new CZSListDelegate(handle, objectType);
        listDelegate.setComponent(parentDialog);

        CZFWListSelectionTextField lstf =
          new CZFWListSelectionTextField(
            parentDialog,
            selectionType,
            textFieldLength,
            textFieldMaxLength);

        lstf.setListProvider(listDelegate);
        lstf.setTranslator(translator);
        attribute =
          new CZFWListSelectionTextAttribute(type, lstf, category, attributeName);
    }
    public CZFWListSelectionTextField getComponent()
    {
        return attribute.getListSelectionTextField();
    }
    public CZFWListSelectionTextAttribute getAttribute()
    {
        return attribute;
    }

    /**
     * The new parent goes to the delegate, the attribute and the text field together, so all three
     * refer to the same parent.
     */
    public void setParentHandle(BaseHandle handle)
    {
        listDelegate.setParent(handle);
        attribute.setParentHandle(handle);
        attribute.getListSelectionTextField().setParentHandle(handle);
    }
    /**
     * Only the delegate is filtered; the attribute and the text field are left unchanged.
     */
    public void setFilter(BaseFilter filter)
    {
        listDelegate.setFilter(filter);
    }
    public void list()
    {
        listDelegate.list();
    }
    /**
     * Both fields are null afterwards, so any other method called after dispose throws
     * NullPointerException, and so does a second dispose.
     */
    public void dispose()
    {
        attribute = null;
        listDelegate.dispose();
        listDelegate = null;
    }
}

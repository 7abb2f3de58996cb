/*
 * Adds a delete button to a tree-selection text field, next to the tree button, which serves as
 * the add button. setSelectedObject keeps the two buttons opposite: add is enabled only while
 * nothing is selected, and delete only while something is. Pressing delete asks a yes/no question
 * and then passes the subclass's getObjectToDelete to a CZSDeleteDelegate. When the delegate
 * notifies its listener, processDelete clears the selection, which re-enables add. Subclasses
 * supply the object to delete, the prompt and both tooltips.
 */
package com.dorvovan.zms.cz.framework.components;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.service.config.utils.CZSDeleteDelegate;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * A base class for a text box with "Add from tree" and "Delete" button.
 * The tree action launches dialog(subclass) for the obj type to be added.
 * <p>
 */
public abstract class CZFWAddDeleteTreeSelectionTextField extends CZFWTreeSelectionTextField {

    public CZFWAddDeleteTreeSelectionTextField(CZFWComponentContainer parent, int attrLength, int attrMaxLength,
        CZFWBaseObject obj, CZTTreeSelectionFilter filter, CZFWModelHierarchy hierarchy, String dlgTitle) {
        // Uses zero for both description lengths.
        this(parent, attrLength, attrMaxLength, 0, 0, obj, filter, hierarchy, dlgTitle);
    }

    public CZFWAddDeleteTreeSelectionTextField(CZFWComponentContainer parent, int attrLength, int attrMaxLength,
        int descripLength, int descripMaxLength, CZFWBaseObject obj, CZTTreeSelectionFilter filter,
        CZFWModelHierarchy hierarchy, String dlgTitle) {
        // The dialog title moves to second place so that this call reaches the private constructor
        // rather than the public one with the same types.
        this(parent, dlgTitle, attrLength, attrMaxLength, descripLength, descripMaxLength, obj, filter, hierarchy);
    }

    // private constructor
    private CZFWAddDeleteTreeSelectionTextField(CZFWComponentContainer parent, String dlgTitle, int attrLength,
        int attrMaxLength, int descripLength, int descripMaxLength, CZFWBaseObject obj,
        CZTTreeSelectionFilter filter, CZFWModelHierarchy hierarchy) {
       
        // The parent's dialog is read here, so parent must not be null.
        super(parent.getParentDialog(), dlgTitle, attrLength, attrMaxLength, descripLength, descripMaxLength, obj, filter,
            hierarchy);

        // Later used as the request container for the delete delegate.
        this.componentContainer = parent;
        getTreeButton().setToolTipText(getAddTooltip());
        // getDeleteButton must already return the button created in layoutComponent at this point,
        // or this call fails.
        getDeleteButton().setToolTipText(getDeleteTooltip());
    }

    public void setSelectedObject(Object o) {
        super.setSelectedObject(o);
        // null means nothing is selected, and processDelete passes null after a delete.
        if (o == null) {
            // enable the add button and disable the delete button
            disableAddButton(false);
            disableDeleteButton(true);
        } else {
            // disable the add button and enable the delete button
            disableAddButton(true);
            disableDeleteButton(false);
        }
    }
    
    public CZFWComponentContainer getComponentContainer() {
        return componentContainer;
    }

    public void setReadOnly(boolean readOnly) {
    	super.setReadOnly(readOnly);
        // A read-only field drops the delete button from its container; leaving read-only adds it
        // back at the end.
        if (readOnly)
            remove(deleteBtn);
        else
            add(deleteBtn);
    }

    protected abstract BaseData getObjectToDelete();
    protected abstract String getDeletePrompt();
    protected abstract String getAddTooltip();
    protected abstract String getDeleteTooltip();

    /**
     * The delete button is placed after whatever the superclass lays out. It starts disabled until
     * an object is selected.
     */
    protected void layoutComponent() {
    	super.layoutComponent();
        
        //create delete button
        ImageIcon ic = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "delSym.gif");
        deleteBtn = createTreeButton(ic);
        addDeleteButtonActionListener();
        add(deleteBtn);
        
        disableDeleteButton(true);
    }

    protected void addDeleteButtonActionListener() {
        deleteBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                handleDelete();
            }
        });
    }

    private void handleDelete() {
        // Nothing is deleted unless the user answers yes.
        if (CZFWOptionDialog.showYesNo(this, getDeletePrompt())) {
            // Each confirmed delete creates a new delegate, which replaces any earlier one held in
            // del.
            del = new CZSDeleteDelegate();
            del.setRequestContainer(getComponentContainer());
            // The listener runs processDelete when the delegate reports back.
            del.addNotificationListener(new deleteRequestListener());
            del.delete(getObjectToDelete());
        }
    }

    /**
     * Subclasses may override this; the default clears the selection.
     */
    protected void processDelete() {
        setSelectedObject(null);
    }

    public JButton getAddButton() {
        return getTreeButton();
    }

    public JButton getDeleteButton() {
        return deleteBtn;
    }

    /**
     * Passing true disables the button. The null check covers any time before the tree button
     * exists.
     */
    public void disableAddButton(boolean b) {
        if (getAddButton() != null)
            getAddButton().setEnabled(!b);
    }

    public void disableDeleteButton(boolean b) {
        // deleteBtn is null before layoutComponent runs and after dispose.
        if (deleteBtn != null)
            deleteBtn.setEnabled(!b);
    }

    protected JButton createTreeButton() {
        ImageIcon ic = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "addSym.gif");
        return createTreeButton(ic);
    }

    /**
     * Both add and delete buttons use this: no margins, height 4 pixels below the natural
     * preferred height, and maximum size fixed to that preferred size so a layout cannot stretch
     * them.
     */
    protected JButton createTreeButton(ImageIcon icon) {

        JButton btn = new JButton(icon);
        Insets insets = new Insets(0, 0, 0, 0);
        btn.setMargin(insets);

        // reduce the preferred height by 4 pixels
        Dimension d = new Dimension(btn.getPreferredSize().width, btn.getPreferredSize().height - 4);
        btn.setPreferredSize(d);
        btn.setMaximumSize(btn.getPreferredSize());
        return btn;
    }

    /**
     * Detaches the delete button and drops the references this class holds, then lets the
     * superclass dispose.
     */
    public void dispose() {
    	if (deleteBtn != null) {
          remove(deleteBtn);
          deleteBtn.removeAll();
          deleteBtn = null;
    	}
          componentContainer = null;
          object = null;
          del = null;
    	
          super.dispose();
    }
    
    /**
     * Notification from the delete delegate, whatever the object passed, ends in processDelete.
     */
    private class deleteRequestListener implements CZFWNotifyListener {

        public void notify(Object obj) {
            processDelete();
        }
    };
    
    private JButton deleteBtn;
    private Object object;
    private CZFWComponentContainer componentContainer;
    private CZSDeleteDelegate del;
}

/*
 * A text field that lets the user pick several tree nodes at once and shows the choice as text.
 * Every constructor ends in the superclass, either directly or through the protected constructor
 * that takes any Component parent. createTreeSelectionDialog builds a multi-select dialog on the
 * field's JDialog or JFrame parent. notify takes the chosen objects as a Vector, stores them, and
 * refreshes both the display field and the attribute field, the latter holding the node names
 * joined by DELIM.
 */
package com.dorvovan.zms.cz.framework.components;

import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.dialog.CZFWTreeSelectionDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;

import java.awt.Component;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZFWMultiNodeTreeSelectionField extends CZFWTreeSelectionTextField
{


    public CZFWMultiNodeTreeSelectionField(JDialog parent, int attrLength,
            int attrMaxLength, CZFWBaseObject treeRoot, String dlgTitle)
    {
        // Delegates with zero description length and maximum, so only the attribute sizes come
        // from the caller.
        this(parent, attrLength, attrMaxLength, 0, 0, treeRoot, dlgTitle);
    }


    public CZFWMultiNodeTreeSelectionField(JDialog parent, int attrLength,
                       int attrMaxLength, int descripLength,
                       int descripMaxLength, CZFWBaseObject obj,
                       String dlgTitle)
    {
        super(parent, attrLength, attrMaxLength, descripLength,
              descripMaxLength, obj, dlgTitle);
    }


    public CZFWMultiNodeTreeSelectionField(JFrame parent, int attrLength,
            int attrMaxLength, CZFWBaseObject treeRoot,
            String dlgTitle)
    {
        this(parent, attrLength, attrMaxLength, 0, 0, treeRoot, dlgTitle);
    }


    public CZFWMultiNodeTreeSelectionField(JFrame parent, int attrLength,
                       int attrMaxLength, int descripLength,
                       int descripMaxLength, CZFWBaseObject obj,
                       String dlgTitle)
    {
        super(parent, attrLength, attrMaxLength, descripLength,
              descripMaxLength, obj, dlgTitle);
    }


    /**
    *	a filter should be included
    */
    public CZFWMultiNodeTreeSelectionField(JDialog parent, int attrLength,
            int attrMaxLength, CZFWBaseObject obj,
            CZTTreeSelectionFilter filter,
            CZFWModelHierarchy hierarchy,
            String dlgTitle)
    {
        this(parent, attrLength, attrMaxLength, 0, 0, obj, filter,
             hierarchy, dlgTitle);
    }


    /**
    *	a filter should be included
    */
    public CZFWMultiNodeTreeSelectionField(JDialog parent, int attrLength,
                       int attrMaxLength, int descripLength,
                       int descripMaxLength, CZFWBaseObject obj,
                       CZTTreeSelectionFilter filter,
                       CZFWModelHierarchy hierarchy,
                       String dlgTitle)
    {
        // Reorders the arguments, with the title second, to reach the protected constructor that
        // accepts any Component parent; that is how the filter and hierarchy reach the superclass.
        this(parent, dlgTitle, attrLength, attrMaxLength, descripLength,
             descripMaxLength, obj, filter, hierarchy);
    }


    /**
    *	a filter should be included
    */
    public CZFWMultiNodeTreeSelectionField(JFrame parent, int attrLength,
                       int attrMaxLength, int descripLength,
                       int descripMaxLength, CZFWBaseObject obj,
                       CZTTreeSelectionFilter filter,
                       CZFWModelHierarchy hierarchy,
                       String dlgTitle)
    {
        // Same routing as the JDialog variant; the parent's type is only checked later, when the
        // selection dialog is built.
        this(parent, dlgTitle, attrLength, attrMaxLength, descripLength,
             descripMaxLength, obj, filter, hierarchy);
    }


    public CZFWMultiNodeTreeSelectionField(CZFWMultiNodeTreeSelectionField that)
    {
        super(that);
    }


    public void notify(Object obj)
    {
        Vector selections = (Vector)obj;

        // The selections are stored before either text field is updated, and the Vector must hold
        // CZFWBaseObject items for the cast in getAttrString to succeed.
        setSelectedObjects((Vector)obj);
        getDisplayTextField().setText(getDisplayString(selections));
        getTextField().setText(getAttrString(selections));
    }


    public void setSelectedObjects(Vector objects)
    {
        // The reference is kept as given rather than copied; when it is null, clear() is also
        // called on the field.
        this.objects = objects;

        if (objects == null)
        {
            clear();
        }
    }


    public Vector getSelectedObjects()
    {
        return objects;
    }


    /**
     * Appends each object's name followed by DELIM, so a trailing delimiter is always present:
     * names A and B give "A,B,", and an empty Vector gives an empty string.
     */
    protected String getAttrString(Object obj)
    {
        Vector vec = (Vector)obj;

        StringBuffer sbuf = new StringBuffer();

        for (int i = 0; i < vec.size(); i++)
        {
            CZFWBaseObject baseObj = (CZFWBaseObject)vec.elementAt(i);

            sbuf.append(baseObj.getName());
            sbuf.append(DELIM);
        }

        return sbuf.toString();
    }


    protected CZFWTreeSelectionDialog createTreeSelectionDialog()
    {
        CZFWTreeSelectionDialog dialog = null;

        // The parent's runtime type picks the dialog constructor; both branches pass this field,
        // the root, the hierarchy and the filter in the same order.
        if (getMyParent() instanceof JDialog)
        {
            dialog = new CZFWTreeSelectionDialog(
                                            (JDialog)getMyParent(),
                                            getDlgTitle(),
                                            true,
                                            this,
                                            getRoot(),
                                            getHierarchy(),
                                            getTreeFilter(),
                                            false);
        }
        else if (getMyParent() instanceof JFrame)
        {
            dialog = new CZFWTreeSelectionDialog(
                                            (JFrame)getMyParent(),
                                            getDlgTitle(),
                                            true,
                                            this,
                                            getRoot(),
                                            getHierarchy(),
                                            getTreeFilter(),
                                            false);
        }

        // Multiple selection is turned on after construction, in both branches.
        dialog.setMultipleSelections(true);

        return dialog;
    }


    /**
     * Shared target of the public constructors that take a filter; accepting a Component lets one
     * body serve both JDialog and JFrame parents.
     */
    protected CZFWMultiNodeTreeSelectionField(Component parent, String dlgTitle,
            int attrLength, int attrMaxLength, int descripLength,
            int descripMaxLength, CZFWBaseObject obj,
            CZTTreeSelectionFilter filter,
            CZFWModelHierarchy hierarchy)
    {
        super(parent, dlgTitle, attrLength, attrMaxLength, descripLength,
              descripMaxLength, obj, filter, hierarchy);
    }


    private Vector objects;
    /**
     * Shared by every instance, so changing it alters how all attribute strings are joined.
     */
    public static String DELIM = ",";
}

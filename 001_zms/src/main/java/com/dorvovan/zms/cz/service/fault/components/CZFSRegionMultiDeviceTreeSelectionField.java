/*
 * Gives a tree-backed field for picking several devices under the region hierarchy. Each
 * constructor builds a Root to region hierarchy, extends it with regions and subregions, and
 * installs a filter that accepts only the Device and GigaMux_Device supertypes. It also hides the
 * root and leaves the text field editable. getAttrString then turns the selected nodes into one
 * delimited text of their names.
 */
package com.dorvovan.zms.cz.service.fault.components;

import com.dorvovan.zms.cz.framework.components.CZFWMultiNodeTreeSelectionField;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWDefaultHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWGM6400Container;
import com.dorvovan.zms.cz.framework.model.CZFWGigaMuxContainer;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZFSRegionMultiDeviceTreeSelectionField extends CZFWMultiNodeTreeSelectionField {
    public CZFSRegionMultiDeviceTreeSelectionField(JDialog parent, CZFWBaseObject treeRoot) {
        // getTitle is static because it runs inside the super(...) argument list, where no
        // instance method may be called yet; TITLE is already set by class initialization at that
        // point.
        super(parent, 25, 25, treeRoot, getTitle());
        setHierarchy(createHierarchy());
        setFilter(new FindFilter());
        setRootVisible(false);
        getTextField().setEditable(true);
    }

    /**
     * Repeats the set-up of the dialog constructor for a frame parent, so both parent kinds end
     * with the same hierarchy, filter, hidden root and editable text.
     */
    public CZFSRegionMultiDeviceTreeSelectionField(JFrame parent, CZFWBaseObject treeRoot) {
        super(parent, 25, 25, treeRoot, getTitle());
        setHierarchy(createHierarchy());
        setFilter(new FindFilter());
        setRootVisible(false);
        getTextField().setEditable(true);
    }

    /**
     * Expects the selection as a Vector, and the cast fails on anything else. For each device,
     * GM6400 container or GigaMux container it appends createName() plus DELIM, in vector order,
     * and skips every other element. For example, a device named A followed by a GigaMux container
     * named B gives A, DELIM, B once the trailing delimiter is dropped.
     */
    protected String getAttrString(Object obj) {
        Vector vec = (Vector) obj;
        StringBuffer sbuf = new StringBuffer();
        for (int i = 0; i < vec.size(); i++) {
            if (vec.elementAt(i) instanceof CZFWBaseDevice) {
                CZFWBaseDevice devObj = (CZFWBaseDevice) vec.elementAt(i);
                sbuf.append(devObj.createName());
                sbuf.append(DELIM);
            } else if (vec.elementAt(i) instanceof CZFWGM6400Container) {
                CZFWGM6400Container regObj = (CZFWGM6400Container) vec.elementAt(i);
                sbuf.append(regObj.createName());
                sbuf.append(DELIM);
            } else if(vec.elementAt(i) instanceof CZFWGigaMuxContainer) {
            	CZFWGigaMuxContainer regObj = (CZFWGigaMuxContainer) vec.elementAt(i);
                sbuf.append(regObj.createName());
                sbuf.append(DELIM); 
            }
        }
        // Drops the trailing DELIM. If nothing in the vector matched, the buffer is empty and
        // an empty string is returned.
        if (sbuf.length() > 0) {
            sbuf.deleteCharAt(sbuf.length() - 1);
        }
        return sbuf.toString();
    }

    /**
     * Creates the device hierarchy tree for this component
     */
    private CZFWModelHierarchy createHierarchy() {
        // Builds a fresh hierarchy for each instance, starting from a Root with a region child,
        // before CZFWDefaultHierarchy adds the region and subregion levels.
        CZFWModelHierarchy hierarchy = new CZFWModelHierarchy();
        hierarchy.addChildContainer("Root", "region");
        CZFWDefaultHierarchy.initRegions(hierarchy);
        CZFWDefaultHierarchy.initSubRegions(hierarchy);
        return hierarchy;
    }


	/**
	 * Limits what the tree lets the user pick to nodes whose supertype is Device or
	 * GigaMux_Device; it reads no state of the outer field.
	 */
	private class FindFilter extends CZTTreeSelectionFilter {
        FindFilter() {
            super();
            addValidSuperType("Device");
            addValidSuperType("GigaMux_Device");
        }
    }

    private static String getTitle() {
        return TITLE;
    }

    /**
     * Looked up once, from the alarm receipt dialog bundle under the key Select_Device, and passed
     * as the selection title in both constructors.
     */
    private static final String TITLE       = CZRResBundle.getString("com.dorvovan.zms.cz.service.fault.",
                                                    "properties.alarmreceiptdialog", "Select_Device");

}

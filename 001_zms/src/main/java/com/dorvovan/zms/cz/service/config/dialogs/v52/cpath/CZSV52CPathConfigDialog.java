package com.dorvovan.zms.cz.service.config.dialogs.v52.cpath;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.V52CPathHandle;
import com.dorvovan.zms.common.handles.V52IgHandle;
import com.dorvovan.zms.cs.CsData.CSV52CPathData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.v52.cpath.panels.CZSIdentityPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;

import javax.swing.JFrame;

/**
 * Configuration dialog for a single V5.2 C-Path; it shows one identity panel and builds its handle
 * from the current selection.
 */
public class CZSV52CPathConfigDialog extends CZConfigDialog
{

    /**
     * Constructs a new CommunicationService CPath dialog using the
     * specified context and displaying it as a child of the specified
     * <code>JFrame</code> in the specified dialog mode.
     *
     * @param context <code>CZFWContext</code> used to perform context-sensitive actions.
     * @param frame <code>JFrame</code> of which the dialog is a child.
     * @param op <code>int</code> specifies the dialog mode using one of
     *           several flags defined in <code>CZFWBaseDialog</code>.
     */
    public CZSV52CPathConfigDialog(CZFWContext context, JFrame frame, int op) {
        super(context, frame, op, "properties.v52CPath");
        // The template button is disabled for this dialog whatever the mode.
        templateButton.setEnabled(false);
    }

    /**
     * Creates a "fake" Data object filled with sample values.
     *
     * @return <code>BaseData</code> object that was created.
     */
    public BaseData createFakeData() {
        CSV52CPathData cpath = new CSV52CPathData(new V52CPathHandle());
        // Sample values only; nothing checks them against the real ranges of a C-Path.
        cpath.setId(48);
        cpath.setIgName("George Bush's IG");
        cpath.setLogicalChannelId(5);
        cpath.setType(6);
        return cpath;
    }

    /**
     * Creates and returns a hierarchy containing a single top level panel,
     * <code>CZSIdentityPanel</code> using the specified attribute list.
     *
     * @param attrList <code>Map</code> containing <code>CZFWAttribute</code>
     *                 objects for which <code>CZFWPanel</code> are built.
     *
     * @return <code>CZFWHierarchy</code> object containing the hierarchy
     *         of panels that are part of the Tabbed Panel location.
     */
    protected CZFWHierarchy getHierarchy(Map attrList) {
        CZFWHierarchy h = new CZFWHierarchy();
        // add the top level identity panel
        h.addChild(CZFWHierarchy.root, new CZSIdentityPanel(attrList, getDialogType(), getContext(), this));
        return h;
    }

    /**
     * Creates the data object based on the type of dialog (Add, Edit, View, etc.)
     *
     * @return BaseData object
     */
    protected BaseData createDataObject() {
		// The handle comes from createHandle, so the data object follows the same mode rule.
		return new CSV52CPathData((V52CPathHandle)createHandle());
	}

    /**
     * Creates a BaseHandle object based on the type of dialog (Add, Edit, etc.)
     *
     * @return BaseHandle object
     */
    protected BaseHandle createHandle() {
        V52CPathHandle handle;
		// Mode 1 builds a fresh handle under the selection's parent interface group, with index 0,
		// in the user's current group; every other mode reuses the selected object's own handle.
		if (getDialogType() == CZFWBaseDialog.ADD) {
			// Assumes selection 0 exists, has a parent, and that parent's handle is a V52IgHandle;
			// otherwise this throws.
			V52IgHandle interfaceGroupHandle = (V52IgHandle) context.getSelection(0).getParent().getHandle();
			handle = new V52CPathHandle(CZUser.instance.getCurrentGroup(), 0, interfaceGroupHandle);
        } else {
			// The cast fails if the selected object is not a C-Path.
			handle = (V52CPathHandle) context.getSelection(0).getHandle();
        }
        return handle;
    }

    /**
     * Returns the number of panels that are part of this dialog.
     *
     * @return number of contained panels.
     */
    protected int getNumberOfPanels() {
        // Must match the number of panels added in getHierarchy.
        return 1;       // just the Identity Panel
    }

    ///////TEST only /////
    public static void main(String[] args)
	{
	   // A null context leaves nothing for createHandle to use, so anything that reads the
	   // selection will throw.
	   new CZSV52CPathConfigDialog(null,new JFrame(),1);
    }

}

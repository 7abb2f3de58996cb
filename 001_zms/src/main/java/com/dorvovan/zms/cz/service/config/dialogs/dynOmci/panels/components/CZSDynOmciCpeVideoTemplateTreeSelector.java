/*
 * Provides a text field whose tree dialog lets the user choose CPE video templates. The tree is a
 * model hierarchy from the template model factory, with the container CpeVideoTemplates under
 * Root. The root is hidden, and no attribute text is shown, so each template appears only by its
 * display string.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components;

import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWRoot;
import com.dorvovan.zms.cz.service.config.dialogs.template.CZSTemplateModelFactory;

import javax.swing.JDialog;

public class CZSDynOmciCpeVideoTemplateTreeSelector extends CZFWTreeSelectionTextField {

    public CZSDynOmciCpeVideoTemplateTreeSelector(JDialog parent) {
        super(parent, 10, 60, 10, 60, new CZFWRoot(), new CZTTreeSelectionFilter(), null, "");

        setHierarchy(createHierarchy());
        setRootVisible(false);
        showActionsOnTree(true);
        setTitle("Select Templates");
    }

    protected boolean hideAttrField() {
        return true;
    }

    /**
     * Always empty, since the attribute field is hidden.
     */
    protected String getAttrString(Object obj) {
        return "";
    }

    /**
     * A template is displayed by its toString() text.
     */
    protected String getDisplayString(Object obj) {
        return obj.toString();
    }

    private CZFWModelHierarchy createHierarchy() {
        CZFWModelHierarchy hier = new CZFWModelHierarchy(new CZSTemplateModelFactory());

        hier.addChildContainer("Root", "CpeVideoTemplates");

        return hier;
    }
}

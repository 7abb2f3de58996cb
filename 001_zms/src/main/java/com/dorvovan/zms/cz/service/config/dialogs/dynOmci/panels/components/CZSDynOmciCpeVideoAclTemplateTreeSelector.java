/*
 * Provides a text field whose tree dialog lets the user pick CPE video ACL templates. The tree
 * comes from a model hierarchy built by the template model factory, under the container
 * CpeVideoAclTemplates. The root node is hidden, and the attribute part is suppressed, so only the
 * template's display string is shown.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components;

import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWRoot;
import com.dorvovan.zms.cz.service.config.dialogs.template.CZSTemplateModelFactory;

import javax.swing.JDialog;

public class CZSDynOmciCpeVideoAclTemplateTreeSelector extends CZFWTreeSelectionTextField {

    public CZSDynOmciCpeVideoAclTemplateTreeSelector(JDialog parent) {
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
     * Always empty, in line with the hidden attribute field.
     */
    protected String getAttrString(Object obj) {
        return "";
    }

    /**
     * A template is shown by its toString() text.
     */
    protected String getDisplayString(Object obj) {
        return obj.toString();
    }

    private CZFWModelHierarchy createHierarchy() {
        CZFWModelHierarchy hier = new CZFWModelHierarchy(new CZSTemplateModelFactory());

        hier.addChildContainer("Root", "CpeVideoAclTemplates");

        return hier;
    }
}

/*
 * Provides a text field whose picker tree lists only CPE VOIP server templates. After the base
 * constructor sets sizes, an empty root and a filter, it replaces the hierarchy with one made by
 * the template model factory. That hierarchy holds a single "CpeVoipServerTemplates" container
 * under a hidden root. Tree actions are shown, the attribute part is hidden, and each node is
 * labelled with its toString text.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components;

import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWRoot;
import com.dorvovan.zms.cz.service.config.dialogs.template.CZSTemplateModelFactory;

import javax.swing.JDialog;

public class CZSDynOmciCpeVoipServerTemplateTreeSelector extends CZFWTreeSelectionTextField {

    public CZSDynOmciCpeVoipServerTemplateTreeSelector(JDialog parent) {
        super( parent, //JDialog parent,
                10, //int width,
                60, //int maxWidth,
                10, //int depth (in number of nodes),
                60, //int maxDepth (in number of nodes),
                new CZFWRoot(), //TreeNode rootNode,
                new CZTTreeSelectionFilter(), // filter
                null, //String containerNames[],
                "");//String title);

        setHierarchy(createHierarchy());
        // Hides the root so the template container appears at the top level.
        setRootVisible(false);

        showActionsOnTree(true);
        setTitle("Select Templates");
    }

    @Override
    protected boolean hideAttrField() {
        // Hidden field, consistent with getAttrString returning an empty string for every object.
        return true;
    }

    @Override
    protected String getAttrString(Object o) {
        return "";
    }

    @Override
    protected String getDisplayString(Object o) {
        return o.toString();
    }

    private CZFWModelHierarchy createHierarchy() {
        CZFWModelHierarchy hier = new CZFWModelHierarchy(new CZSTemplateModelFactory());
        // The only container added, which limits the tree to server templates.
        hier.addChildContainer("Root", "CpeVoipServerTemplates");
        return hier;
    }
}

/*
 * Provides a tree-selection text field for picking a template of one type, and hands the chosen
 * template's full data to a CZSTemplateListIfc. Picking a node calls notify, which asks a
 * CZSTemplateRetriever for that template's data; the reply comes back through a
 * TemplateDataListener into dataReceived and then to the listener. retrieveDefaultTemplate takes
 * the same route without user input: it lists the templates under the root, and listReceived picks
 * one, requests its data and shows its name.
 */
package com.dorvovan.zms.cz.service.config.components;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWRoot;
import com.dorvovan.zms.cz.framework.model.templates.CZFWTemplateContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.base.template.CZSTemplateListIfc;
import com.dorvovan.zms.cz.service.base.template.CZSTemplateRetriever;
import com.dorvovan.zms.cz.service.config.dialogs.template.CZSTemplateModelFactory;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.util.List;
import java.util.Vector;

import javax.swing.JDialog;

public class CZFWTemplateTreeSelectionDialog extends CZFWTreeSelectionTextField
{
    private CZFWContext context;
    private String templateType;
    private CZSTemplateListIfc templateListener;
    private CZFWComponentContainer componentContainer;
    private final static String TITLE = "Select Template";

    /**
     * Delegates to the five-argument constructor, passing null as the tree filter.
     */
    public CZFWTemplateTreeSelectionDialog(
      CZFWComponentContainer componentContainer,
      String templateType,
      CZFWContext context,
      CZSTemplateListIfc templateListener)
    {

        this(componentContainer, templateType, context, templateListener, null);
    }
    public CZFWTemplateTreeSelectionDialog(
      CZFWComponentContainer componentContainer,
      String templateType,
      CZFWContext context,
      CZSTemplateListIfc templateListener,
      CZTTreeSelectionFilter filter)

    {
        // componentContainer is cast to JDialog here, so it must be a JDialog or construction
        // throws ClassCastException; the tree root is a new template container for templateType,
        // and retrieveDefaultTemplate later casts getRoot() back to that container type.
        super(
          (JDialog)componentContainer,
          30,
          50,
          30,
          50,
          new CZFWTemplateContainer(new CZFWRoot(), templateType),
          filter,
          null,
          CZFWTemplateTreeSelectionDialog.TITLE);

        this.componentContainer = componentContainer;

        this.templateListener = templateListener;
        this.templateType = templateType;
        this.context = context;

        // The hierarchy uses the template model factory; it can only be set after super returns
        // because createHierarchy is an instance method.
        CZFWModelHierarchy hierarchy = createHierarchy();
        setHierarchy(hierarchy);
        showActionsOnTree(true);
        hidAttrField(true);
        this.setRootVisible(false);

    }

    /**
     * The picked node must be a CZFWBaseObject whose data is a CSTemplateData, or the casts throw;
     * the base handling runs first, then a new retriever requests the template's full data and
     * passes componentContainer along with the request.
     */
    public void notify(Object obj)
    {
        super.notify(obj);
        CZFWBaseObject baseObj = (CZFWBaseObject)obj;

        CZSTemplateRetriever retriever = new CZSTemplateRetriever();
        retriever.getDataForTemplate(
          (CSTemplateData)baseObj.getData(),
          new TemplateDataListener(),
          componentContainer);

    }

    /**
     * With no listener set, the fetched data is dropped; otherwise the listener gets the data
     * together with its object name.
     */
    private void dataReceived(BaseData data)
    {
        if (templateListener != null)
        {
            templateListener.processTemplateObject(data, data.getObjectName());
        }
    }

    /**
     * An inner, non-static class, so each instance reaches the enclosing field's dataReceived and
     * through it that field's templateListener.
     */
    class TemplateDataListener implements CZFWNotifyListener
    {
        public void notify(Object obj)
        {
            dataReceived((BaseData)obj);
        }
    }
    /**
     * The attribute text and the display text are both the node's name.
     */
    protected String getAttrString(Object obj)
    {

        return ((CZFWBaseObject)obj).getName();
    }

    protected String getDisplayString(Object obj)
    {
        return ((CZFWBaseObject)obj).getName();
    }

    private CZFWModelHierarchy createHierarchy()
    {
        return new CZFWModelHierarchy(new CZSTemplateModelFactory());
    }

    /**
     * A null list, an empty list or a null first element ends here, with no request and no change
     * to the shown text. Example: for [A category 1, B category 0, C category 0] with no filter, B
     * is picked; if every category is nonzero, A is used.
     */
    protected void listReceived(Vector dataList)
    {

        if (dataList == null || dataList.size() <= 0 || dataList.get(0) == null)
            return;

        CSTemplateData template = (CSTemplateData)dataList.get(0);

        // Prefer the first template accepted by the filter whose category is 0; otherwise keep the first one
        for (int i = 0; i < dataList.size(); i++)
        {

            CSTemplateData temp = (CSTemplateData)dataList.get(i);
            if (getTreeFilter() == null || getTreeFilter().validateObject(temp))
            {
                if (temp.getTemplateCategory().getCurrentValue() == 0)
                {
                    template = temp;
                    break;
                }
            }

        }

        CZSTemplateRetriever retriever = new CZSTemplateRetriever();
        retriever.getDataForTemplate(template, new TemplateDataListener(), componentContainer);

        // The name is shown as soon as the request is made, before any data comes back.
        setDisplayText(template.getTemplateName().getCurrentValue());

    }
    /**
     * Lists the templates under the root's handle using the root container's filter; the answer
     * reaches listReceived through the anonymous listener below.
     */
    public void retrieveDefaultTemplate()
    {

        CZSListDelegate listDelegate =
          new CZSListDelegate(
            getRoot().getHandle(),
            ((CZFWTemplateContainer)getRoot()).getFilter());

        listDelegate.setRequestContainer(componentContainer);

        listDelegate.addNotificationListener(new CZFWNotifyListener()
        {
            public void notify(Object obj)
            {
                // The notification object must be a List; it is copied into a Vector because
                // listReceived takes one.
                listReceived(new Vector((List)obj));
            }
        });

        listDelegate.list();

    }
}

package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.resources.CZRImageLoader;

import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * CZFWInterfaceGroupContainer - Base class which represents a container of
 * Interface Group objects.
 * 
 * 
 */
public abstract class CZFWInterfaceGroupContainer extends CZFWContainer
{
    /**
     * Constructor.
     * 
     * @param type String Type of container.
     * @param parent Parent of this container.
     */
    public CZFWInterfaceGroupContainer(String type, CZFWBaseObject parent)
    {
        super(type, parent);
    }

    /**
     * Instantiates an instance of the model object CZFWInterfaceGroup.
     * 
     * @param data BaseData instance for the new instance.
     * @return CZFWBaseObject for new instance.
     */
    public CZFWBaseObject createInstance(BaseData data)
    {
        // Every subclass creates plain CZFWInterfaceGroup instances. Only the template, the name,
        // and the card checks differ between them.
        final CZFWInterfaceGroup ig = new CZFWInterfaceGroup(data, this);
        return (ig);
    }

    /**
     * getTemplateType
     * 
     * @return the name of the configuration dialog template
     */
    public abstract String getTemplateType();

    /**
     * createName - Updates the cache. This method can be called externally to
     * force an update to the name cache. It will update and return to to the
     * new name.
     * 
     * @return String The name of this object.
     */
    public abstract String createName();

    /**
     * Get the key that should be used to check permissions for this Node.
     * 
     * @return String key
     */
    public String getPermissionKey()
    {
        return ("Ig");
    }

    /*
     * (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#getNotificationTypeString()
     */
    public String getNotificationTypeString()
    {
        return "Ig";
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvovan.zms.cz.framework.model.CZFWNode#initSmallIcon()
     */
    protected ImageIcon initSmallIcon()
    {
        final ImageIcon icon = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "ig.gif");
        return (icon);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvovan.zms.cz.framework.model.CZFWNode#initLargeIcon()
     */
    protected ImageIcon initLargeIcon()
    {
        final ImageIcon icon = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "ig32.gif");
        return (icon);
    }

    /**
     * This method checks for V5.2 or Gr303 cards.
     * 
     * @param cardList
     *            Vector
     * @return boolean
     */
    protected abstract boolean validateCardList(Vector cardList);

    /**
     * This method returns the error string if there are no V52 or Gr303
     * cards
     * 
     * @return String
     */
    protected abstract String getNoCardErrorString();

    /* 
     * Overriding this method add check for adding V52/GR303 IG
     * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#popupAddDlg(CZFWContext)
     */
    public CZFWBaseDialog popupAddDlg(final CZFWContext context)
    {
        // The card check runs only on BAN devices. On every other device the add dialog opens
        // directly.
        if (CZFWModelUtils.isBAN(getParentInstance("Device").getData()))
        {
            final Vector vec = getSiblings();
            boolean cardContainer = false;
            if (!(vec.size() == 0))
            {
                for (int i = 0; i < vec.size(); i++)
                {
                    final CZFWBaseObject obj = (CZFWBaseObject)vec.get(i);

                    // The check is done for each sibling card container: the add dialog opens if
                    // the card list is valid, and an information message is shown if it is not.
                    if (obj instanceof CZFWCardContainer)
                    {
                        cardContainer = true;
                        final CZFWCardContainer cardCon = ((CZFWCardContainer)obj);
                        final Vector cardDatas = cardCon.getChildDatas();

                        if (this.validateCardList(cardDatas))
                            super.popupAddDlg(context);
                        else
                            CZFWOptionDialog.showInfo(null, this.getNoCardErrorString());

                    }

                }
                // When no sibling is a card container, the add dialog opens without any card
                // check.
                if (cardContainer == false)
                    super.popupAddDlg(context);

            }
            else
            {
                super.popupAddDlg(context);
            }
        }
        else
            super.popupAddDlg(context);
        // The dialog built by the superclass is not returned, so callers always get null.
        return null;
    }
}

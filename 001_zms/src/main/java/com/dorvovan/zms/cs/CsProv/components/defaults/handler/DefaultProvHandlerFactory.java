package com.dorvovan.zms.cs.CsProv.components.defaults.handler;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsProv.common.ProvHandler;
import com.dorvovan.zms.cs.CsProv.common.ProvHandlerFactory;
import com.dorvovan.zms.cs.CsProv.exceptions.InternalErrorException;
import com.dorvovan.zms.cs.CsProv.meta.ProvHandlerMeta;

/**
 * This is the default handler factory.
 */
public class DefaultProvHandlerFactory implements ProvHandlerFactory {

    /**
     * Single instance of this factory.
     */
    private static DefaultProvHandlerFactory instance = new DefaultProvHandlerFactory();

    /**
     * The handlers meta information.
     */
    private ProvHandlerMeta meta;

    /**
     * Constuctor.
     */
    private DefaultProvHandlerFactory() {

        // Database only metas.

        ProvHandlerMeta.Handler[] dsList =
                {new ProvHandlerMeta.Handler(ZMSRequestTypes.ADD, new DsAddHandler()),
                        new ProvHandlerMeta.Handler(ZMSRequestTypes.DELETE, new DsDeleteHandler()),
                        new ProvHandlerMeta.Handler(ZMSRequestTypes.MODIFY, new DsModifyHandler()),
                        new ProvHandlerMeta.Handler(ZMSRequestTypes.GET, new GetHandler()),
                        new ProvHandlerMeta.Handler(ZMSRequestTypes.LIST, new ListHandler())};

        // Normal metas.

        ProvHandlerMeta.Handler[] list =
                {new ProvHandlerMeta.Handler(ZMSRequestTypes.ADD, new AddHandler()),
                        new ProvHandlerMeta.Handler(ZMSRequestTypes.DELETE, new DeleteHandler()),
                        new ProvHandlerMeta.Handler(ZMSRequestTypes.MODIFY, new ModifyHandler()),
                        new ProvHandlerMeta.Handler(ZMSRequestTypes.GET, new GetHandler()),
                        new ProvHandlerMeta.Handler(ZMSRequestTypes.LIST, new ListHandler())};

        // Types 93 and 94 map to the same get and list handlers in both tables, since those only
        // read the database.
        meta = new ProvHandlerMeta("Default", dsList, list);
    }

    /**
     * Create handler for Entity.
     *
     * @param data        Entity data.
     * @param handlerType Handler type.
     * @param isDbOnly    is for database only operation.
     * @return A handler which is used to execute operation.
     */
    public ProvHandler createProvHandler(CSEntityData data, byte handlerType, boolean isDbOnly) throws InternalErrorException {
        // The handler comes from the shared meta tables, and the entity data argument is not used
        // to choose it.
        return meta.getProvHandler(handlerType, isDbOnly);
    }

    /**
     * Create handler for Entity.
     *
     * @param elem        Request elem from server.
     * @param handlerType Handler type.
     * @param isDbOnly    is for database only operation.
     * @return A handler which is used to execute operation.
     */
    public ProvHandler createProvHandler(CommonRequestElement elem, byte handlerType, boolean isDbOnly) throws InternalErrorException {
        // The element's data must be a CSEntityData, or the cast fails with ClassCastException.
        return createProvHandler((CSEntityData) elem.getData(), handlerType, isDbOnly);
    }

    /**
     * Get instance of the handler factory.
     *
     * @return Single instance of this factory.
     */
    public static DefaultProvHandlerFactory getInstance() {
        return instance;
    }
}

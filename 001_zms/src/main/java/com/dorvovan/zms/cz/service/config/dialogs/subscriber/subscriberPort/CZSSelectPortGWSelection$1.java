package com.dorvovan.zms.cz.service.config.dialogs.subscriber.subscriberPort;

/**
 * Empty class with no members.
 */
class CZSSelectPortGWSelection$1 {
}

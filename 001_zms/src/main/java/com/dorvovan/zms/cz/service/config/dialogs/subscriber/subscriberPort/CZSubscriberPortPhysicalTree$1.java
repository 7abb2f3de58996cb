/*
 * Declares an empty package-private class with no fields, methods or constructors.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.subscriberPort;

class CZSubscriberPortPhysicalTree$1 {}

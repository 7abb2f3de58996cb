/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.dorvovan.zms.cz.service.config.dialogs.common;

class CZPeerConfigPanel$1
{

}

/*
 * Holds one ContextHolder, exposed as the read-only deepLink property.
 */
package app.deeplink

import androidcontext.ContextHolder

class DeepLinkHolder (val deepLink: ContextHolder)

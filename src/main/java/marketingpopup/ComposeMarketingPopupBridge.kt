package marketingpopup

import app.events4.DismissListener

/**
 * A screen that hosts marketing popups in Compose content. A popup that closes its screen calls
 * [dismiss], which the screen implements with its own navigation.
 */
interface ComposeMarketingPopupBridge : DismissListener

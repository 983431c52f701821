package items

import norsara.com.annotations.annotations.GencyclerModel

/** A list's last row while its next page loads (item_loading, LoadingItemViewHolder). */
class LoadingItem : GencyclerModel

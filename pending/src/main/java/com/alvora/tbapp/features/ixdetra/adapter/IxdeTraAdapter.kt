/*
 * Shows marketing banners as an endless carousel. The adapter copies the given list and reports a
 * huge item count when there is more than one banner. It then maps each adapter position back onto
 * a real banner with a modulo. Each bound row fills its title, body and image through the nested
 * holder. It also gets a click listener built from this adapter, the banner and the banner's real
 * index.
 */
package com.alvora.tbapp.features.ixdetra.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.internal.location.c_2
import com.alvora.tbapp.R
import com.alvora.tbapp.features.ixdetra.models.IxdeTra

import clicks.BannerClick

import bannerclicks.BannerClickListener

import norsara.com.core.views.inflate

import relays.Relay

import imageloading.ImageLoader

class IxdeTraAdapter(
    bannerList: List<IxdeTra>,
    private val helper: Relay<BannerClick>
) : RecyclerView.Adapter<IxdeTraAdapter.BannerViewHolder>() {

    val banners: ArrayList<IxdeTra>

    init {
        banners = ArrayList(bannerList)
    }

    override fun getItemCount(): Int {
        // With two or more banners the count is Int.MAX_VALUE, so scrolling never reaches an end.
        // A single banner or an empty list reports its true size, so nothing repeats.
        return if (banners.size > 1) Int.MAX_VALUE else banners.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val ixdeTraItem = parent.inflate(R.layout.item_marketing_banner, false)
        return BannerViewHolder(ixdeTraItem)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        if (banners.size > 0) {
            // Wraps the position onto the list. With 3 banners, position 7 maps to 7 % 3 = 1. The
            // size check above keeps this from dividing by zero.
            val realPosition = position % banners.size
            val banner = banners[realPosition]
            holder.bind(banner)
            holder.itemView.setOnClickListener(BannerClickListener(this, banner, realPosition))
        }
    }

    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var bannerImage: ImageView = itemView.findViewById(R.id.marketing_banner_item_image)
        private var bannerTitle: TextView = itemView.findViewById(R.id.marketing_banner_item_title)
        private var bannerMessage: TextView = itemView.findViewById(R.id.marketing_banner_item_body)

        fun bind(banner: IxdeTra?) {
            banner?.let {
                // Title and body are each hidden when blank after trimming, so whitespace-only
                // text takes no space in the row.
                bannerTitle.visibility = if (banner.header.trim().isNotBlank()) View.VISIBLE else View.GONE
                bannerTitle.text = banner.header.trim()
                bannerMessage.visibility = if (banner.body.trim().isBlank()) View.GONE else View.VISIBLE
                bannerMessage.text = banner.body.trim()
                if (c_2.u(itemView.context)) {
                    ImageLoader.with(itemView.context).load(banner.imageUrl).placeholder(R.drawable.ic_placeholder_banner).into(bannerImage)
                }
            } ?: run {
                bannerTitle.text = ""
                bannerMessage.text = ""
                bannerImage.setImageDrawable(null)
            }
        }
    }
}

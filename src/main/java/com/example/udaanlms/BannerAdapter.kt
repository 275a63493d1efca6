/*
 * Shows a list of Banner images in a RecyclerView, with one item_banner row per banner and each
 * image loaded from its URL.
 */
package com.example.udaanlms

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.example.udaanlms.models.Banner

class BannerAdapter(

    private val banners: List<Banner>

) : RecyclerView.Adapter<BannerAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val imageView: ImageView = view.findViewById(R.id.imgBanner)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {

        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_banner, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {

        // Glide fetches image_url asynchronously. Targeting the same recycled ImageView replaces
        // its earlier request, so an image for a banner scrolled out of view does not land in the
        // wrong row.
        Glide.with(holder.itemView.context)
            .load(banners[position].image_url)
            .into(holder.imageView)
    }

    override fun getItemCount(): Int {

        return banners.size
    }
}

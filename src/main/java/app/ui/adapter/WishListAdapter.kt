/*
 * Lists wish list items in a RecyclerView for MyWishListActivity, with one data-bound row per
 * item. onCreateViewHolder inflates the wish list item layout and binds it in the holder.
 * onBindViewHolder gives the binding the row's position, its item and a WishListHolder on the
 * activity, then flushes it.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.MyWishListActivity
import com.lorvilia.mobikul.models.user.WishListItem

import app.databinding.ItemMyWishListBinding
import app.ui.handlers.WishListHolder

import java.util.ArrayList

class WishListAdapter(private val mContext: MyWishListActivity, private val mListData: ArrayList<WishListItem>) :
    RecyclerView.Adapter<WishListAdapter.WishListViewHolder>() {
    override fun getItemCount(): Int = mListData.size


    override fun onBindViewHolder(holder: WishListViewHolder, position: Int) {
        val data = mListData[position]
        holder.binding?.position = position
        holder.binding?.wishListItem = data
        // Each bind makes a new WishListHolder on the activity, so rows do not share one handler.
        holder.binding?.handler = WishListHolder(mContext)
        holder.binding?.executePendingBindings()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WishListViewHolder {
        val itemView = LayoutInflater.from(mContext).inflate(
            R.layout.item_my_wish_list, parent,
            false
        )
        return WishListViewHolder(itemView)
    }

    class WishListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = DataBindingUtil.bind<ItemMyWishListBinding>(itemView)
    }
}

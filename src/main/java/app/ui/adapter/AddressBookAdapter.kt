/*
 * Lists saved addresses in a RecyclerView, with each row bound to one address and to a navigator
 * built on the owning AddressBookActivity. Rows are inflated and bound once in onCreateViewHolder
 * and filled per position in onBindViewHolder. They are styled again each time they are attached
 * to the window.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.AddressBookActivity
import com.lorvilia.mobikul.helpers.BindingAdapterUtils
import com.lorvilia.mobikul.models.user.AddressData

import app.databinding.AddressBinding
import app.ui.handlers.AddressBookNavigator

import java.util.ArrayList

class AddressBookAdapter(private val mContext: AddressBookActivity, private val mListData: ArrayList<AddressData>) : RecyclerView.Adapter<AddressBookAdapter.AddressViewHolder>() {
    override fun getItemCount(): Int = mListData.size
    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        val data = mListData[position]
        holder.binding?.setAddress(data)
        // A new navigator is made on every bind, and each one holds the activity, so row actions
        // can reach it.
        holder.binding?.setHandler(AddressBookNavigator(mContext))
        holder.binding?.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_additional_address, parent, false)
        return AddressViewHolder(itemView)
    }


    override fun onViewAttachedToWindow(holder: AddressViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Runs on every attach, so recycled rows get the style applied again. A null binding or
        // text view skips it.
        holder.binding?.addressText?.let {
            BindingAdapterUtils.setAppThem(it, 12)
        }
    }

    class AddressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = DataBindingUtil.bind<AddressBinding>(itemView)
    }
}

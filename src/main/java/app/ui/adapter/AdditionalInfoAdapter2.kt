/*
 * Shows a list of additional-info attribute entries in a RecyclerView, with one data-bound row per
 * entry. onCreateViewHolder inflates a row and binds it once in the holder. onBindViewHolder then
 * sets that row's value text visibility and its attributes for the entry at the position, so the
 * list's size and order decide what appears.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.kgpedidos.android.R
import com.lorvilia.mobikul.models.user.AddInfoAttributesList

import app.databinding.AddInfoBinding

import java.util.ArrayList

class AdditionalInfoAdapter2(private val mContext: Context, private val mListData: ArrayList<AddInfoAttributesList>) : RecyclerView.Adapter<AdditionalInfoAdapter2.AdditionalInfoViewHolder>() {
    override fun getItemCount(): Int =
        mListData.size

    override fun onBindViewHolder(holder: AdditionalInfoViewHolder, position: Int) {
        val addInfoData = mListData[position]
        // Only a value exactly equal to this string, with the same case, hides the value text;
        // every other value shows it.
        if (mListData[position].value == "5444")
            holder.binding?.valueText?.visibility = View.GONE
        else
            holder.binding?.valueText?.visibility = View.VISIBLE

        holder.binding?.setAttributes(addInfoData)
        // Flushes the binding now so the row shows this entry when it is drawn, not data left over
        // from a recycled row.
        holder.binding?.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdditionalInfoViewHolder {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_additional_text, parent, false)
        return AdditionalInfoViewHolder(itemView)
    }

    class AdditionalInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = DataBindingUtil.bind<AddInfoBinding>(itemView)
    }
}

/*
 * Shows a shipment's tracking entries in a dialog. newInstance writes the list as JSON into the
 * fragment arguments with the shared object mapper. onCreateView reads the JSON back into
 * TrackingData, binds a TrackShipmentDialogHolder over this fragment as the layout's item, and
 * gives the entries to a private adapter that binds one row per entry.
 */
package app.ui.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TrackingDetailsBindingBase
import app.databinding.TrackingBinding
import app.ui.handlers.TrackShipmentDialogHolder
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.models.user.TrackingData

/** The tracking numbers of a shipment, each with its carrier, in a dialog (fragment_track_shipment_dialog). */
class TrackShipmentDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<TrackingDetailsBindingBase>(inflater, R.layout.fragment_track_shipment_dialog, container, false)
        // requireArguments throws when no arguments were set, so the fragment has to be created
        // through newInstance. The JSON is read as an array and then turned into a list.
        val tracks = BaseActivity.mObjectMapper.readValue(requireArguments().getString(TRACKING), Array<TrackingData>::class.java).toList()
        binding.setItem(TrackShipmentDialogHolder(this))
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = TrackingAdapter(tracks)
        return binding.root
    }

    private class TrackingAdapter(private val tracks: List<TrackingData>) : RecyclerView.Adapter<TrackingAdapter.ViewHolder>() {

        override fun getItemCount(): Int = tracks.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_shipment_tracking_details, parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.binding.setTracking(tracks[position])
            // Applies the binding at once, so a recycled row shows its new entry before it is
            // drawn instead of a frame later.
            holder.binding.executePendingBindings()
        }

        class ViewHolder(val binding: TrackingBinding) : RecyclerView.ViewHolder(binding.root)
    }

    companion object {
        private const val TRACKING = "tracking"

        fun newInstance(tracks: List<TrackingData>): TrackShipmentDialogFragment = TrackShipmentDialogFragment().apply {
            // The list is kept as a string in the arguments, so it survives the fragment being
            // recreated from them.
            arguments = Bundle().apply { putString(TRACKING, BaseActivity.mObjectMapper.writeValueAsString(tracks)) }
        }
    }
}

/*
 * Reacts to a pick in the country dropdown of the sign-up form. It stores the chosen country in
 * the binding and resets the region dropdown to an empty list backed by the host's
 * pendingSelections. It then copies the country id into the form model and, when that country has
 * states, asks the host to fill them in. The clicked position is used directly as an index into
 * the form model's country list, so the dropdown's items must be in the same order as that list.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.models.user.AddressFieldListData;
import com.lorvilia.mobikul.models.user.CountryData;
import com.lorvilia.mobikul.models.user.SignUpFormModel;

import java.util.ArrayList;

import app.databinding.SignUpFormBinding;

/**
 * Listens for country selections and populates
 * the associated states.
 */
public final class CountrySelectListener
        implements AdapterView.OnItemClickListener
{
    /**
     * The host fragment.
     */
    public final SignUpBottomSheetFragment host;

    public CountrySelectListener(SignUpBottomSheetFragment signUpBottomSheet)
    {
        this.host = signUpBottomSheet;
    }

    /**
     * Handle each country selection
     */
    @Override
    public final void onItemClick(final AdapterView parent,
                                  final View view, final int index, final long id)
    {
        SignUpBottomSheetFragment signUpBottomSheet = this.host;
        SignUpFormBinding signUpFormBinding = signUpBottomSheet.getBinding();
        SignUpFormModel signUpFormModel = signUpBottomSheet.getBinding().getFormModel();
        AddressFieldListData addressFieldsList;
        ArrayList<CountryData> data;
        // The country list is reached through two nullable steps, the form model and its address
        // field list; either missing yields no list.
        if (signUpFormModel != null
                && (addressFieldsList = signUpFormModel.getAddressFieldsList()) != null)
            data = addressFieldsList.getCountryData();
        else
            data = null;

        // The position in the dropdown selects the country, for example a click on the third entry
        // takes element 2 of the list.
        signUpFormBinding.setCountryData(data.get(index));
        // Clearing before building the adapter means the region dropdown starts empty, so a
        // country without states leaves no stale regions from the previous pick.
        signUpBottomSheet.pendingSelections
                .clear();

        ArrayAdapter adapter = new ArrayAdapter<>(signUpBottomSheet
                .requireContext(), R.layout.custom_spinner_item, signUpBottomSheet
                .pendingSelections);
        signUpBottomSheet.getBinding().regionField.setAdapter(adapter);
        // The false flag sets the text without running the dropdown's filter, so blanking the
        // region does not pop up a suggestion list.
        signUpBottomSheet.getBinding().regionField.setText("", false);

        SignUpFormModel formModel = signUpBottomSheet.getBinding().getFormModel();
        CountryData countryData = signUpBottomSheet.getBinding().getCountryData();
        // Read back from the binding, which was just set above; a null country clears the id in
        // the form model.
        formModel.setCountryId(countryData == null ? null :
                countryData.getCountry_id());

        formModel = signUpBottomSheet.getBinding().getFormModel();
        if (formModel != null
                && (addressFieldsList = formModel.getAddressFieldsList()) != null)
            data = addressFieldsList.getCountryData();
        else
            data = null;

        // Populate the states when the selected country has any
        if(data.get(index).getStates().size() > 0)
        {
            formModel = signUpBottomSheet.getBinding().getFormModel();
            ArrayList<CountryData> countryDataArray = null;
            if (formModel != null)
            {
                AddressFieldListData fieldsList = formModel.getAddressFieldsList();
                if (fieldsList != null)
                    countryDataArray = fieldsList.getCountryData();
            }
            // The list is looked up again through the form model before the states are handed to
            // the host.
            signUpBottomSheet.populateStates(countryDataArray.get(index).getStates());
        }
    }


}

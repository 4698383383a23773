/*
 * Handles a selection change in one bundle option's radio group on the product page. It reads the
 * chosen value's index from the checked button's tag and sets the quantity field from that value's
 * default quantity. It then enables or disables two other text views depending on whether that
 * value's quantity is user-defined, and finally notifies the activity. $i picks which bundle
 * option in the page model this group belongs to. An exception at any step is printed, and the
 * remaining steps are skipped.
 */
package app.listeners;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorvilia.mobikul.activities.ProductDetailsActivity;
import com.lorvilia.mobikul.models.product.ProductDetailsPageModel;

import kotlin.jvm.internal.Intrinsics;

public final class BundleOptionChangeListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Constructor.
     */
    public BundleOptionChangeListener(final AppCompatTextView $qty,
                                      final ProductDetailsActivity $activity,
                                      final int $i,
                                      final AppCompatTextView $li,
                                      final AppCompatTextView $cbColorPrimary) {
        this.$qty = $qty;
        this.$activity = $activity;
        this.$i = $i;
        this.$li = $li;
        this.$cbColorPrimary = $cbColorPrimary;
    }

    public final AppCompatTextView $qty;

    public final ProductDetailsActivity $activity;

    public final int $i;

    public final AppCompatTextView $li;

    public final AppCompatTextView $cbColorPrimary;

    @Override
    public final void onCheckedChanged(final RadioGroup group, final int id) {
        AppCompatTextView $qty = BundleOptionChangeListener.this.$qty;
        ProductDetailsActivity $activity = BundleOptionChangeListener.this.$activity;
        int $i = BundleOptionChangeListener.this.$i;
        AppCompatTextView $li = BundleOptionChangeListener.this.$li;
        AppCompatTextView $cbColorPrimary = BundleOptionChangeListener.this.$cbColorPrimary;
        // RadioGroup reports -1 when the selection is cleared, and in that case nothing is
        // updated.
        if (id != -1) {
            try {
                // the checked button's tag holds the index of the selected option value
                RadioButton temp = group.findViewById(group.getCheckedRadioButtonId());
                String string = temp.getTag().toString();
                int i = 0;
                // An empty tag is the choice with no option value: the quantity field is disabled
                // and set to 0, and because i stays 0 both views below are disabled too.
                if (string.length() == 0) {
                    $qty.setEnabled(false);
                    $qty.setText("0");
                } else {
                    ProductDetailsPageModel model = $activity.getBinding().getProductDetails();
                    Intrinsics.checkNotNull(model);
                    // The tag is parsed as an index into this bundle option's values, so tag "2"
                    // reads the third value; the default quantity is cast to int.
                    int defaultQty = (int) model.getBundleOptions().get($i).getOptionValues().get(Integer.parseInt(string)).getDefaultQty();
                    // A default quantity of 0 falls back to showing 1.
                    if (defaultQty != 0) {
                        $qty.setText(String.valueOf(defaultQty));
                    } else {
                        $qty.setText("1");
                    }

                }

                ProductDetailsPageModel pageModel = $activity.getBinding().getProductDetails();
                Intrinsics.checkNotNull(pageModel);
                if (string.length() != 0) {
                    i = pageModel.getBundleOptions().get($i).getOptionValues().get(Integer.parseInt(string)).isQtyUserDefined();
                }

                // isQtyUserDefined yields an int flag, and only the value 1 enables the view.
                $li.setEnabled(i == 1);

                pageModel = $activity.getBinding().getProductDetails();
                Intrinsics.checkNotNull(pageModel);
                if (string.length() != 0) {
                    i = pageModel.getBundleOptions().get($i).getOptionValues().get(Integer.parseInt(string)).isQtyUserDefined();
                }
                $cbColorPrimary.setEnabled(i == 1);

                // This runs last so the activity sees the quantity text and enabled states already
                // updated.
                $activity.onBundleOptionChanged();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

    }
}

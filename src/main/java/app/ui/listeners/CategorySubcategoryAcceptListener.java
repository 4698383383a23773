/*
 * RxJava consumer that takes a JSON string, parses it with the shared Jackson ObjectMapper into a
 * SubCategoryResponseModel, and passes the result to the CategoryFragment through
 * updateSubCategories.
 */
package app.ui.listeners;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.lorvilia.mobikul.activities.BaseActivity;
import com.lorvilia.mobikul.models.catalog.SubCategoryResponseModel;

public final class CategorySubcategoryAcceptListener implements io.reactivex.functions.Consumer {
    public final CategoryFragment fragment;

    public CategorySubcategoryAcceptListener(CategoryFragment categoryFragment) {
        this.fragment = categoryFragment;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) throws JsonProcessingException {
        // The cast expects the stream to emit Strings, and any other type throws
        // ClassCastException.
        String response = (String) obj;
        // A blank response is skipped and the sub-categories stay as they were.
        if (!kotlin.text.StringsKt.isBlank(response)) {
            // Malformed JSON makes readValue throw JsonProcessingException, which accept declares,
            // so the fragment is not updated.
            fragment.updateSubCategories(BaseActivity.Companion.getMObjectMapper().readValue(response, SubCategoryResponseModel.class));
        }
    }
}

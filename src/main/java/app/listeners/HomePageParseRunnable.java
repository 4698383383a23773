/*
 * Task that parses a home page JSON response with a new Jackson ObjectMapper into a
 * HomePageDataModel and hands the result to SplashScreenActivity.setHomePageData.
 */
package app.listeners;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.lorvilia.mobikul.activities.SplashScreenActivity;
import com.lorvilia.mobikul.models.homepage.HomePageDataModel;

public final class HomePageParseRunnable implements Runnable {
    public final SplashScreenActivity activity;
    public final String response;
    
    public HomePageParseRunnable(final String response, final SplashScreenActivity activity) {
        this.response = response;
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        try {
            final String response = this.response;
            final SplashScreenActivity activity = this.activity;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "$response");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
            // readValue throws if the response cannot be mapped to HomePageDataModel, and nothing
            // here catches that. setHomePageData is therefore reached only with a parsed model.
            final HomePageDataModel value = new ObjectMapper().readValue(response, HomePageDataModel.class);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "objectMapper.readValue(response, HomePageDataModel::class.java)");
            activity.setHomePageData(value);
        } catch (Throwable thrown) {
            // Any throwable, including Jackson's checked IOException types, leaves run()
            // unchanged, even though Runnable.run declares no checked exceptions.
            throw rethrow(thrown);
        }
    }
    
    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}

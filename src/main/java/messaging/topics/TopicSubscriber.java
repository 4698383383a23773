package messaging.topics;

import com.google.firebase.messaging.FirebaseMessaging;
import com.lorvilia.mobikul.firebase.FCMMessageReceiverService;
import com.lorvilia.mobikul.helpers.ApplicationConstants;
import com.lorvilia.mobikul.helpers.Utils;

import com.google.firebase.FirebaseApp;

/**
 * Subscribes to the default FCM topics and sends the
 * registration token to the server.
 */
public final class TopicSubscriber implements Runnable
{
    /**
     * The messaging service.
     */
    public final FCMMessageReceiverService service;

    /**
     * The device registration token.
     */
    public final String token;

    /**
     * Keeps the service and token for run(); nothing is subscribed or sent until run executes.
     */
    public TopicSubscriber(FCMMessageReceiverService service, String token)
    {
        this.service = service;
        this.token = token;
    }

    /**
     * Subscribes to every default topic first, then sends the token to the server; an empty topic
     * list goes straight to sending the token.
     */
    @Override
    public final void run()
    {
        final FCMMessageReceiverService service = this.service;
        final String token = this.token;
        FirebaseMessaging fbm;
        synchronized (FirebaseMessaging.class)
        {
            fbm = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
        }

        // Subscribe to supported FCM Topics
        for(final String topic : ApplicationConstants
                .INSTANCE.getDEFAULT_FCM_TOPICS())
            fbm.subscribeToTopic(topic);

        // Register the token on the server end.
        Utils.Companion.sendRegistrationTokenToServer(service, token);
    }
}

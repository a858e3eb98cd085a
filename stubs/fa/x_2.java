// Stand-in for Firebase Messaging's subscribe-to-topic continuation under its shrunk name: subscribes the TopicsSubscriber it is given to the topic.
package fa;

import com.google.firebase.messaging.TopicsSubscriber;

import x6.SuccessContinuation;
import x6.q_2;

public final class x_2 implements SuccessContinuation {
    public final String topic;

    public x_2(String topic) {
        this.topic = topic;
    }

    @Override
    public q_2 then(Object subscriber) {
        return ((TopicsSubscriber) subscriber).subscribeToTopic(topic);
    }
}

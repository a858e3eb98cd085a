// Stand-in for Firebase Messaging's TopicsSubscriber: a subscription is checked and recorded in FirebaseMessaging.subscribedTopics (no server is told).
package com.google.firebase.messaging;

import java.util.regex.Pattern;

import x6.j_2;
import x6.q_2;

public class TopicsSubscriber {
    private static final Pattern TOPIC_NAME = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");

    /** Strips a "/topics/" prefix; an invalid name throws IllegalArgumentException. */
    public q_2 subscribeToTopic(String topic) {
        String name = topic != null && topic.startsWith("/topics/") ? topic.substring("/topics/".length()) : topic;
        if (name == null || !TOPIC_NAME.matcher(name).matches()) {
            throw new IllegalArgumentException("Invalid topic name: " + topic
                    + " does not match the allowed format [a-zA-Z0-9-_.~%]{1,900}.");
        }
        FirebaseMessaging.subscribedTopics.add(name);
        j_2 done = new j_2();
        // The returned task has already succeeded, whereas the SDK's task waits for the server and
        // can fail.
        done.b(null);
        return done.task;
    }
}

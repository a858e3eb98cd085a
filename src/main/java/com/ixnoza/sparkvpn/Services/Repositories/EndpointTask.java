/*
 * Runnable that LinkEndpoint schedules after a failed or empty fetch. It polls the owner's next
 * pending link and starts fetching it; once the queue is empty, poll returns null and
 * startLinkFetch reports null to the callback.
 */
package com.ixnoza.sparkvpn.Services.Repositories;

import providers.ResultCallback;

public final class EndpointTask implements Runnable {
    public final ResultCallback callback;
    public final LinkEndpoint endpoint;
    public final int kind;

    public EndpointTask(LinkEndpoint meta, ResultCallback cb, int i) {
        this.kind = i;
        this.endpoint = meta;
        this.callback = cb;
    }

    @Override
    public final void run() {
        ResultCallback cb = callback;
        int i = kind;
        LinkEndpoint mb = endpoint;
        // Kind 0 (error) and kind 1 (empty response) take identical paths.
        switch (i) {
            case 0: {
                DynamicDataProvider link = mb.owner;
                link.startLinkFetch(cb, (String) link.pendingLinks.poll());
                return;
            }
            default: {
                DynamicDataProvider link = mb.owner;
                link.startLinkFetch(cb, (String) link.pendingLinks.poll());
                return;
            }
        }
    }
}

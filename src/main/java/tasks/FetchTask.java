/*
 * Runs one fetch under the repository's fetchLock. On the cached path it delivers and releases the
 * lock itself. On the fetch path it returns still holding the lock, and the started Http2Handler
 * goes on with the callback.
 */
package tasks;

import com.ixnoza.sparkvpn.CrossCutting.AppConfig;
import com.ixnoza.sparkvpn.Services.Repositories.DataRepository;

import http2.Http2Handler;
import providers.ResultCallback;

/**
 * Fetches the server data for a DataRepository, one fetch at a time. Data already held is handed
 * over as it is unless a fresh fetch is forced; otherwise the providers run, and the first that
 * brings data wins. The repository's fetch lock is held until the data has been delivered.
 */
public final class FetchTask implements Runnable {
    public final int kind;
    public final DataRepository repository;
    public final ResultCallback callback;
    public final boolean forceFresh;

    public FetchTask(int kind, DataRepository repository, ResultCallback callback, boolean forceFresh) {
        this.kind = kind;
        this.repository = repository;
        this.callback = callback;
        this.forceFresh = forceFresh;
    }

    @Override
    public void run() {
        // Waits through interrupts, so interrupting the thread cannot cancel a queued fetch.
        repository.fetchLock.acquireUninterruptibly();
        if (!forceFresh && repository.data != null) {
            repository.deliverData(callback, false);
            repository.fetchLock.release();
            return;
        }
        // The lock stays held past this point; whatever finishes this handler has to release it,
        // or every later fetch waits forever.
        repository.loader.runCommand(new Http2Handler(repository, 4, callback), AppConfig.DataHandlerTimeoutInMillis, 1, 1);
    }
}

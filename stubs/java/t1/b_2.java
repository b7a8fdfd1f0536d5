// Stand-in for the Play Integrity manager; with no integrity service it refuses every request.
package t1;

import java.util.concurrent.CompletableFuture;

public final class b_2 {
    public CompletableFuture<i> a(h_2 request) {
        return CompletableFuture.failedFuture(new IllegalStateException("Integrity service unavailable"));
    }
}

// Stand-in for Compose UI's LocalConfiguration.
package platform;

import runtime.LocalKey;

public final class AndroidLocals {
    public static final LocalKey configuration = new LocalKey(null);

    private AndroidLocals() { }
}

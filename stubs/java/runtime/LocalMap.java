// Stand-in for the Compose runtime's CompositionLocalMap.
package runtime;

import java.util.HashMap;

public final class LocalMap extends HashMap<LocalKey, Object> {
}

// Stand-in for Kotlin's listOf and lastIndex.
package collections;

import java.util.Arrays;
import java.util.List;

public final class ListUtils {
    private ListUtils() { }

    @SafeVarargs
    public static <T> List<T> of(T... items) {
        return Arrays.asList(items);
    }

    public static int lastIndex(List<?> list) {
        return list.size() - 1;
    }
}

/*
 * Adapts a java.lang.ref.Cleaner.Cleanable to the UniffiCleaner.Cleanable interface. clean
 * forwards to it, and the JDK runs the registered action at most once, however often clean is
 * called.
 */
package uniffi.sdk;

import java.lang.ref.Cleaner;

import kotlin.jvm.internal.Intrinsics;

final class JavaLangRefCleanable implements UniffiCleaner.Cleanable {
   private final Cleaner.Cleanable cleanable;

   public JavaLangRefCleanable(Cleaner.Cleanable cleanable) {
      Intrinsics.checkNotNullParameter(cleanable, "cleanable");
      this.cleanable = cleanable;
   }

   public final Cleaner.Cleanable getCleanable() {
      return this.cleanable;
   }

   @Override
   public void clean() {
      this.cleanable.clean();
   }
}

/*
 * Implements UniffiCleaner on top of java.lang.ref.Cleaner. register attaches a task that runs
 * once, either when clean is called on the returned handle or after the value becomes phantom
 * reachable.
 */
package uniffi.sdk;

import java.lang.ref.Cleaner;

import kotlin.jvm.internal.Intrinsics;

final class JavaLangRefCleaner implements UniffiCleaner {
   /**
    * Cleaner.create starts a separate cleaner thread for each instance of this class.
    */
   private final Cleaner cleaner = Cleaner.create();

   public JavaLangRefCleaner() {
   }

   public final Cleaner getCleaner() {
      return this.cleaner;
   }

   @Override
   public UniffiCleaner.Cleanable register(Object value, Runnable cleanUpTask) {
      Intrinsics.checkNotNullParameter(value, "value");
      Intrinsics.checkNotNullParameter(cleanUpTask, "cleanUpTask");
      // The task must not hold a reference to value; if it does, value never becomes unreachable
      // and the task runs only through an explicit clean.
      Cleaner.Cleanable cleanable = this.cleaner.register(value, cleanUpTask);
      Intrinsics.checkNotNullExpressionValue(cleanable, "register(...)");
      return new JavaLangRefCleanable(cleanable);
   }
}

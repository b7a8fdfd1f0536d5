/*
 * Hides which cleaner is used behind register, which returns a handle whose clean() runs the task
 * on demand.
 */
package uniffi.sdk;

/**
 * Runs a clean-up task once its object is unreachable: the JDK Cleaner where it exists, else JNA's.
 */
public interface UniffiCleaner {
   Cleanable register(Object value, Runnable cleanUpTask);

   interface Cleanable {
      void clean();
   }

   final class Companion {
      private Companion() {
      }

      static UniffiCleaner create() {
         try {
            // Probing by name picks the JDK Cleaner where the class exists, without linking to it
            // where it doesn't.
            Class.forName("java.lang.ref.Cleaner");
            return new JavaLangRefCleaner();
         } catch (ClassNotFoundException e) {
            // The method reference turns JNA's cleanable into this interface's Cleanable.
            return (value, task) -> com.sun.jna.internal.Cleaner.getCleaner().register(value, task)::clean;
         }
      }
   }
}
